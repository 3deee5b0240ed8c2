/*
 * Part of the backend stand-in (see BackendServer): the car catalogue of brands, series and
 * styles.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class CarConfigApi {

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("carConfig/selectBrand", request -> {
            JsonArray hotList = new JsonArray();
            JsonArray list = new JsonArray();
            for (JsonObject brand : store.brands) {
                JsonObject row = new JsonObject();
                row.add("brandName", brand.get("brandName"));
                row.addProperty("brandUrl", "");
                list.add(row);
                if (brand.get("hot").getAsBoolean()) {
                    hotList.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("hotList", hotList);
            data.add("list", list);
            return BackendServer.ok("查询成功", data);
        });
        server.route("carConfig/selectCx", request -> {
            JsonArray list = new JsonArray();
            for (JsonObject brand : store.brands) {
                if (brand.get("brandName").getAsString().equals(request.get("brandName"))) {
                    for (String series : brand.getAsJsonObject("series").keySet()) {
                        list.add(series);
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return BackendServer.ok("查询成功", data);
        });
        server.route("carConfig/selectCk", request -> {
            for (JsonObject brand : store.brands) {
                for (Map.Entry<String, JsonElement> series : brand.getAsJsonObject("series").entrySet()) {
                    if (series.getKey().equals(request.get("cx_name"))) {
                        return BackendServer.ok("查询成功", series.getValue());
                    }
                }
            }
            return BackendServer.ok("查询成功", new JsonArray());
        });
    }
}
