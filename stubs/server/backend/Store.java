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
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Store {
    static final Path DATA = Paths.get("stubs", "server", "data");

    public final List<JsonObject> notices = load("notices.json");
    public final List<JsonObject> leads = dated(load("leads.json"));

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
        try {
            return asList(JsonParser.parseString(new String(Files.readAllBytes(DATA.resolve(file)), StandardCharsets.UTF_8)).getAsJsonArray());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + DATA.resolve(file), e);
        }
    }
}
