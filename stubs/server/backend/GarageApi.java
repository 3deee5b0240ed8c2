/*
 * Part of the backend stand-in (see BackendServer): the dealer's cars, their photos, matching
 * them with leads, promotions and the call log.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class GarageApi {
    static final String FILE_HOST = "http://crm.cloud.example";
    static final double MATCH_PRICE = 5.00;
    static final double SPREAD_PRICE = 5.00;
    private static final String[] CAR_FIELDS = {"licensePlate", "vendor", "brand", "style", "extraStyle", "price", "newPrice", "mileage", "color",
            "transferCount", "regDate", "yearCarefulPeriod", "jqx", "purchaseDate", "insuranceExpire", "carFuel", "carCountry", "province", "city",
            "carCapability", "carEmission", "carEmissionAmount", "displacement", "driveType", "gearShift", "numberOfGears", "carAge", "sellerSaid",
            "carType", "spreadStatus"};

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("inventory/list", request -> {
            JsonObject user = store.user(request);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject car : store.cars) {
                if (car.get("userId").equals(user.get("userId"))) {
                    rows.add(car);
                }
            }
            String column = request.get("orderByColumn");
            String field = column.equals("reg_date") ? "regDate" : column.equals("create_time") || column.isEmpty() ? "createTime" : column;
            Comparator<JsonObject> order = field.equals("price") ? Comparator.comparingDouble(c -> Double.parseDouble(c.get("price").getAsString()))
                    : Comparator.comparing(c -> c.get(field).getAsString());
            rows.sort(column.isEmpty() || request.get("isAsc").equals("desc") ? order.reversed() : order);
            return BackendServer.page(request, rows);
        });
        server.route("inventory/add", request -> {
            JsonObject user = store.user(request);
            if (request.get("regDate").isEmpty()) {
                throw new BackendServer.Refusal("请选择上牌日期");
            }
            JsonObject car = new JsonObject();
            fill(car, request);
            store.addCar(user, car);
            return BackendServer.ok("添加成功", null);
        });
        server.route("inventory/edit", request -> {
            fill(store.car(store.user(request), request.getInt("id", 0)), request);
            return BackendServer.ok("修改成功", null);
        });
        // the car's fields at the top level of the reply
        server.route("inventory/details", request -> {
            JsonObject reply = store.car(null, request.getInt("id", 0)).deepCopy();
            reply.addProperty("code", 200);
            reply.addProperty("msg", "查询成功");
            return reply;
        });
        server.route("inventory/multiUploadPhoto", request -> {
            store.user(request);
            JsonArray names = new JsonArray();
            JsonArray urls = new JsonArray();
            for (Request.Upload upload : request.uploads) {
                names.add(upload.fileName);
                urls.add(saveFile(store, upload));
            }
            if (names.size() == 0) {
                throw new BackendServer.Refusal("请选择图片");
            }
            JsonObject reply = BackendServer.ok("上传成功", null);
            reply.add("fileNames", names);
            reply.add("urls", urls);
            return reply;
        });
        server.route("inventory/uploadPhoto", request -> {
            store.user(request);
            if (request.uploads.isEmpty()) {
                throw new BackendServer.Refusal("请选择图片");
            }
            JsonObject reply = BackendServer.ok("上传成功", null);
            reply.addProperty("url", saveFile(store, request.uploads.get(0)));
            return reply;
        });
        // status 1 takes the car off sale, 0 puts it back
        server.route("inventory/dropStatus", request -> {
            JsonObject car = store.car(store.user(request), request.getInt("inventoryId", 0));
            car.addProperty("dropStatus", request.getInt("status", 0));
            return BackendServer.ok(request.getInt("status", 0) == 1 ? "下架成功" : "上架成功", null);
        });
        // the leads that match the car are counted; they are listed once the match is paid for
        server.route("customer/matchingCustomer", request -> {
            JsonObject car = store.car(store.user(request), request.getInt("inventoryId", 0));
            List<JsonObject> leads = matchingLeads(store, car);
            JsonArray list = new JsonArray();
            if (car.get("matched").getAsBoolean()) {
                for (JsonObject lead : leads) {
                    JsonObject row = new JsonObject();
                    for (String field : new String[]{"id", "name", "phone", "gender", "money", "brand", "ageCar", "series", "type"}) {
                        row.add(field, lead.get(field));
                    }
                    row.addProperty("buyScore", String.valueOf(score(car, lead)));
                    list.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("inventoryInfo", car);
            data.addProperty("spreadCustomerCount", leads.size());
            data.add("spreadCustomerList", list);
            return BackendServer.ok("查询成功", data);
        });
        server.route("sysUser/matchBusiness", request -> {
            JsonObject user = store.user(request);
            JsonObject car = store.car(user, request.getInt("inventoryId", 0));
            if (car.get("matched").getAsBoolean()) {
                throw new BackendServer.Refusal("该车辆已匹配商机");
            }
            store.changeBalance(user, -MATCH_PRICE, 3);
            car.addProperty("matched", true);
            return BackendServer.ok("匹配成功", null);
        });
        // Promoting a car to one lead reaches it at once; promoting it without a lead waits for
        // the platform to push it to each lead that matches it.
        server.route("sysUser/spread", request -> {
            JsonObject user = store.user(request);
            JsonObject car = store.car(user, request.getInt("inventoryId", 0));
            List<JsonObject> leads = new ArrayList<>();
            if (!request.get("customerId").isEmpty()) {
                leads.add(store.lead(request.getInt("customerId", 0)));
            } else {
                leads.addAll(matchingLeads(store, car));
            }
            if (leads.isEmpty()) {
                throw new BackendServer.Refusal("暂无匹配的商机，无法推广");
            }
            store.changeBalance(user, -(request.get("spreadPrice").isEmpty() ? SPREAD_PRICE : Double.parseDouble(request.get("spreadPrice"))), 2);
            boolean reached = !request.get("customerId").isEmpty();
            for (JsonObject lead : leads) {
                JsonObject spread = new JsonObject();
                spread.add("userId", user.get("userId"));
                spread.add("id", car.get("id"));
                for (String field : new String[]{"vendor", "brand", "style", "photosList"}) {
                    spread.add(field, car.get(field));
                }
                spread.add("customerId", lead.get("id"));
                spread.add("customerType", lead.get("type"));
                spread.add("customerBrand", lead.get("brand"));
                spread.add("customerSeries", lead.get("series"));
                spread.add("customerGender", lead.get("gender"));
                spread.addProperty("bspreadType", 2);
                spread.addProperty("bspreadStatus", reached ? 2 : 1);
                spread.addProperty("addTime", Store.time(System.currentTimeMillis()));
                spread.addProperty("spreadCompletionTime", reached ? Store.time(System.currentTimeMillis()) : null);
                store.spreads.add(0, spread);
            }
            car.addProperty("spreadStatus", "1");
            return BackendServer.ok("推广成功", null);
        });
        server.route("sysUser/mySpread", request -> BackendServer.page(request,
                recordsOf(store.spreads, store.user(request), "bspreadStatus", request.get("spreadStatus"))));
        server.route("sysUser/callHistory", request -> BackendServer.page(request,
                recordsOf(store.calls, store.user(request), "callType", request.get("type"))));
    }

    /**
     * The user's records whose field holds the value the request asks for.
     */
    private static List<JsonObject> recordsOf(List<JsonObject> records, JsonObject user, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : records) {
            if (record.get("userId").equals(user.get("userId")) && record.get(field).getAsString().equals(value)) {
                rows.add(record);
            }
        }
        return rows;
    }

    /**
     * Copies the car's fields sent; imgUrls and photosName become its photos, in order.
     */
    private static void fill(JsonObject car, Request request) {
        for (String field : CAR_FIELDS) {
            if (request.params.containsKey(field)) {
                car.addProperty(field, request.get(field));
            }
        }
        // dates are stored and read back as date-times
        for (String date : new String[]{"regDate", "yearCarefulPeriod", "jqx", "purchaseDate", "insuranceExpire"}) {
            if (car.has(date) && car.get(date).getAsString().length() == 10) {
                car.addProperty(date, car.get(date).getAsString() + " 00:00:00");
            }
        }
        JsonArray photos = new JsonArray();
        String[] urls = request.get("imgUrls").split(",");
        String[] names = request.get("photosName").split(",");
        for (int i = 0; i < urls.length; i++) {
            if (!urls[i].isEmpty()) {
                JsonObject photo = new JsonObject();
                photo.addProperty("photo", urls[i]);
                photo.addProperty("name", i < names.length ? names[i] : "车辆图片-" + (i + 1));
                photos.add(photo);
            }
        }
        car.add("photosList", photos);
    }

    /**
     * The leads wanting a car of the car's make; a car saved without one matches none.
     */
    static List<JsonObject> matchingLeads(Store store, JsonObject car) {
        List<JsonObject> leads = new ArrayList<>();
        for (JsonObject lead : store.leads) {
            if (car.has("vendor") && !lead.get("type").getAsString().equals("卖车") && lead.get("brand").getAsString().equals(car.get("vendor").getAsString())) {
                leads.add(lead);
            }
        }
        return leads;
    }

    /**
     * The dealer's cars on sale whose make the lead wants.
     */
    static List<JsonObject> matchingCars(Store store, JsonObject user, JsonObject lead) {
        List<JsonObject> cars = new ArrayList<>();
        for (JsonObject car : store.cars) {
            if (car.get("userId").equals(user.get("userId")) && car.get("dropStatus").getAsInt() == 0
                    && matchingLeads(store, car).contains(lead)) {
                cars.add(car);
            }
        }
        return cars;
    }

    /**
     * 100 when the series matches too, 80 for the make alone.
     */
    static int score(JsonObject car, JsonObject lead) {
        return lead.get("series").getAsString().equals(car.get("brand").getAsString()) ? 100 : 80;
    }

    static String saveFile(Store store, Request.Upload upload) {
        String extension = upload.fileName.contains(".") ? upload.fileName.substring(upload.fileName.lastIndexOf('.')) : ".jpg";
        String name = "upload_" + store.nextId() + extension;
        store.files.put(name, upload.bytes);
        return url("/files/" + name);
    }

    static String url(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : FILE_HOST + path;
    }
}
