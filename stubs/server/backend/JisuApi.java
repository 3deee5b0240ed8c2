/*
 * Part of the backend stand-in (see BackendServer): the VIN and driving-licence web API the app
 * calls through JiSuApiManager. A VIN is decoded from what it encodes itself (ISO 3779: the
 * maker's code, the check digit, the model year); a licence photo is read by Debian's
 * tesseract-ocr, which finds the 17-character frame number on it. status 0 is success.
 */
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

class JisuApi {
    private static final Pattern VIN = Pattern.compile("[A-HJ-NPR-Z0-9]{17}");
    private static final String YEARS = "ABCDEFGHJKLMNPRSTVWXY123456789";
    private static final String LETTERS = "ABCDEFGHJKLMNPRSTUVWXYZ";
    private static final int[] LETTER_VALUES = {1, 2, 3, 4, 5, 6, 7, 8, 1, 2, 3, 4, 5, 7, 9, 2, 3, 4, 5, 6, 7, 8, 9};
    private static final int[] WEIGHTS = {8, 7, 6, 5, 4, 3, 2, 10, 0, 9, 8, 7, 6, 5, 4, 3, 2};
    private static final String[] VIN_RESULT = {"typename", "name", "bodytype", "seatnum", "environmentalstandards", "fueltype", "displacement",
            "geartype", "drivemode", "comfuelconsumption", "fuelgrade", "weight"};
    private static final String[] LICENCE_RESULT = {"lsprefix", "lsnum", "lstype", "lstypename", "realname", "address", "cartype", "engineno",
            "regdate", "issuedate", "usetype"};

    static void handle(Store store, HttpExchange exchange) throws IOException {
        Request request = new Request(exchange, exchange.getRequestURI().getPath());
        JsonObject reply = request.path.endsWith("/vin/query") ? vin(store, request.get("vin"))
                : request.path.endsWith("/recognize") ? licence(request.get("pic")) : status(101, "接口不存在");
        BackendServer.send(exchange, 200, "application/json;charset=utf-8", BackendServer.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    static JsonObject vin(Store store, String vin) {
        vin = vin.trim().toUpperCase();
        if (!VIN.matcher(vin).matches() || checkDigit(vin) != vin.charAt(8)) {
            return status(210, "VIN不正确");
        }
        if (!store.wmi.has(vin.substring(0, 3))) {
            return status(211, "没有查询到该车辆信息");
        }
        JsonObject result = new JsonObject();
        result.addProperty("vin", vin);
        result.addProperty("brand", store.wmi.get(vin.substring(0, 3)).getAsString());
        for (String field : VIN_RESULT) {
            result.addProperty(field, "");
        }
        // vehicles made for China carry a maker code starting with L
        result.addProperty("isimport", vin.charAt(0) == 'L' ? "0" : "1");
        result.addProperty("listdate", String.valueOf(modelYear(vin.charAt(9))));
        JsonObject reply = status(0, "ok");
        reply.add("result", result);
        return reply;
    }

    static char checkDigit(String vin) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char c = vin.charAt(i);
            int value = Character.isDigit(c) ? c - '0' : LETTER_VALUES[LETTERS.indexOf(c)];
            sum += value * WEIGHTS[i];
        }
        return sum % 11 == 10 ? 'X' : (char) ('0' + sum % 11);
    }

    /**
     * The latest year the code stands for that is not after next year (codes repeat every 30).
     */
    static int modelYear(char code) {
        int year = 1980 + YEARS.indexOf(code);
        int latest = Calendar.getInstance().get(Calendar.YEAR) + 1;
        while (year + 30 <= latest) {
            year += 30;
        }
        return year;
    }

    static JsonObject licence(String pic) {
        String text;
        File image = null;
        try {
            image = File.createTempFile("licence", ".jpg");
            Files.write(image.toPath(), Base64.getDecoder().decode(pic));
            Process process = new ProcessBuilder("tesseract", image.getAbsolutePath(), "stdout").redirectErrorStream(false).start();
            text = new String(Request.readAll(process.getInputStream()), StandardCharsets.UTF_8);
            process.waitFor(60, TimeUnit.SECONDS);
        } catch (IOException | IllegalArgumentException | InterruptedException e) {
            return status(202, "图片无法识别");
        } finally {
            if (image != null) {
                image.delete();
            }
        }
        // A VIN never holds I, O or Q, so read as 1, 0 and 0 they are what OCR took a digit for;
        // a candidate whose check digit holds wins.
        String frameNo = null;
        for (String word : text.toUpperCase().split("\\s+")) {
            String candidate = word.replaceAll("[^A-Z0-9]", "").replace('I', '1').replace('O', '0').replace('Q', '0');
            if (VIN.matcher(candidate).matches() && (frameNo == null || checkDigit(candidate) == candidate.charAt(8))) {
                frameNo = candidate;
            }
        }
        if (frameNo == null) {
            return status(203, "未识别到车辆识别代号");
        }
        JsonObject result = new JsonObject();
        for (String field : LICENCE_RESULT) {
            result.addProperty(field, "");
        }
        result.addProperty("frameno", frameNo);
        JsonObject reply = status(0, "ok");
        reply.add("result", result);
        return reply;
    }

    private static JsonObject status(int status, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("msg", msg);
        return reply;
    }
}
