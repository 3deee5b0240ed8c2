/*
 * Part of the backend stand-in (see BackendServer): the in-memory data, seeded from the plain
 * data files in stubs/server/data.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class Store {
    static final Path DATA = Paths.get("stubs", "server", "data");

    public final List<JsonObject> notices = load("notices.json");
    public final List<JsonObject> about = load("about.json");
    public final JsonObject version = JsonParser.parseString(read("version.json")).getAsJsonObject();
    public final List<JsonObject> leads = dated(load("leads.json"));
    public final List<JsonObject> users = load("dealers.json");
    public final List<JsonObject> markets = load("markets.json");
    public final List<JsonObject> brands = load("brands.json");
    public final JsonObject wmi = JsonParser.parseString(read("wmi.json")).getAsJsonObject();
    /** The cars of every dealer, each with its userId. */
    public final List<JsonObject> cars = new ArrayList<>();
    public final Map<String, JsonObject> tokens = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    /** userId:leadId of collected (followed) leads, and of bought ones. */
    public final Set<String> collects = new HashSet<>();
    public final Set<String> purchases = new HashSet<>();
    /** userId:type:id of likes. */
    public final Set<String> thumbUps = new HashSet<>();
    public final List<JsonObject> comments = new ArrayList<>();
    public final List<JsonObject> amountLogs = new ArrayList<>();
    public final List<JsonObject> spreads = new ArrayList<>();
    public final List<JsonObject> calls = new ArrayList<>();
    public final Map<String, byte[]> files = new HashMap<>();
    private int mNextId = 5000;

    Store() {
        try (DirectoryStream<Path> seeds = Files.newDirectoryStream(DATA.resolve("files"))) {
            for (Path seed : seeds) {
                files.put(seed.getFileName().toString(), Files.readAllBytes(seed));
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the seed files", e);
        }
        for (JsonObject user : users) {
            for (JsonObject car : dated(asList(user.remove("cars").getAsJsonArray()))) {
                addCar(user, car);
            }
        }
    }

    int nextId() {
        return mNextId++;
    }

    public JsonObject addCar(JsonObject user, JsonObject car) {
        car.addProperty("id", nextId());
        car.addProperty("userId", user.get("userId").getAsInt());
        if (!car.has("createTime")) {
            car.addProperty("createTime", time(System.currentTimeMillis()));
        }
        car.addProperty("dropStatus", 0);
        car.addProperty("matched", false);
        if (!car.has("photosList")) {
            car.add("photosList", new JsonArray());
        }
        // a car saved without a remark answers it as ""
        if (!car.has("sellerSaid")) {
            car.addProperty("sellerSaid", "");
        }
        cars.add(car);
        return car;
    }

    /**
     * Credits (a positive value) or charges (a negative one) the dealer's balance, and logs it
     * under the type code the app's balance log names; a charge the balance can't cover is
     * refused.
     */
    public void changeBalance(JsonObject user, double value, int type) throws BackendServer.Refusal {
        double amount = user.get("amount").getAsDouble();
        if (amount + value < 0) {
            throw new BackendServer.Refusal("云币余额不足，请先充值");
        }
        user.addProperty("amount", Math.round((amount + value) * 100) / 100.0);
        JsonObject log = new JsonObject();
        log.addProperty("userId", user.get("userId").getAsInt());
        log.addProperty("type", type);
        log.addProperty("value", String.format(Locale.US, "%.2f", value));
        log.addProperty("addTime", time(System.currentTimeMillis()));
        amountLogs.add(log);
    }

    public JsonObject userByMobile(String mobile) {
        for (JsonObject user : users) {
            if (user.get("mobile").getAsString().equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    /**
     * The dealer the request's token belongs to; a missing or unknown token is refused.
     */
    JsonObject user(Request request) throws BackendServer.Refusal {
        JsonObject user = tokens.get(request.token());
        if (user == null) {
            throw new BackendServer.Refusal("请先登录");
        }
        return user;
    }

    JsonObject lead(int id) throws BackendServer.Refusal {
        for (JsonObject lead : leads) {
            if (lead.get("id").getAsInt() == id) {
                return lead;
            }
        }
        throw new BackendServer.Refusal("客户不存在");
    }

    JsonObject car(JsonObject user, int id) throws BackendServer.Refusal {
        for (JsonObject car : cars) {
            if (car.get("id").getAsInt() == id && (user == null || car.get("userId").equals(user.get("userId")))) {
                return car;
            }
        }
        throw new BackendServer.Refusal("车辆不存在");
    }

    static String read(String file) {
        try {
            return new String(Files.readAllBytes(DATA.resolve(file)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + DATA.resolve(file), e);
        }
    }

    /**
     * Seed records say how many days ago they were made; they get a createTime counted back
     * from now, so lead ages stay the same whenever the stand-in runs.
     */
    static List<JsonObject> dated(List<JsonObject> records) {
        for (JsonObject record : records) {
            if (record.has("daysAgo")) {
                record.addProperty("createTime", time(System.currentTimeMillis() - record.get("daysAgo").getAsLong() * DAY));
            }
            for (String child : new String[]{"followUps"}) {
                if (record.has(child)) {
                    dated(asList(record.getAsJsonArray(child)));
                }
            }
        }
        return records;
    }

    static final long DAY = 24L * 3600 * 1000;

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(time);
        }
    }

    static List<JsonObject> asList(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    static List<JsonObject> load(String file) {
        return asList(JsonParser.parseString(read(file)).getAsJsonArray());
    }
}
