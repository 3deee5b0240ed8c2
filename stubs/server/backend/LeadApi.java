/*
 * Part of the backend stand-in (see BackendServer): leads ("商机"), their filters and sorting.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class LeadApi {

    static void register(BackendServer server) {
        Store store = server.store;
        // type 1: people who buy (or trade in) a car; type 4: people who sell (or trade in) one
        server.route("customer/list", request -> {
            List<JsonObject> rows = filter(store.leads, request, request.get("type").equals("4") ? "买车" : "卖车");
            JsonObject data = new JsonObject();
            data.add("list", BackendServer.GSON.toJsonTree(rows(BackendServer.slice(request, rows))));
            data.addProperty("totalCount", rows.size());
            return BackendServer.ok("查询成功", data);
        });
    }

    /**
     * The leads that match every filter sent, sorted as asked. "全部" and "不限" mean no filter.
     */
    static List<JsonObject> filter(List<JsonObject> leads, Request request, String leaveOutType) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject lead : leads) {
            if (lead.get("type").getAsString().equals(leaveOutType)
                    || !matches(request, lead, "gender", "model", "brand", "series", "ageCar", "volume", "color")) {
                continue;
            }
            double money = lead.get("money").getAsDouble();
            if (!request.get("moneyMin").isEmpty() && money < Double.parseDouble(request.get("moneyMin"))
                    || !request.get("moneyMax").isEmpty() && money > Double.parseDouble(request.get("moneyMax"))) {
                continue;
            }
            int days = request.getInt("age", 0);
            if (days > 0 && Store.millis(lead.get("createTime").getAsString()) < System.currentTimeMillis() - days * Store.DAY) {
                continue;
            }
            rows.add(lead);
        }
        String column = request.get("orderByColumn");
        Comparator<JsonObject> order = column.equals("money") ? Comparator.comparingDouble(l -> l.get("money").getAsDouble())
                : column.equals("gender") ? Comparator.comparing(l -> l.get("gender").getAsString())
                : Comparator.comparing(l -> l.get("createTime").getAsString());
        // newest first unless a sort is asked for
        rows.sort(column.isEmpty() || request.get("isAsc").equals("desc") ? order.reversed() : order);
        return rows;
    }

    private static boolean matches(Request request, JsonObject lead, String... fields) {
        for (String field : fields) {
            String wanted = request.get(field);
            if (!wanted.isEmpty() && !wanted.equals("全部") && !wanted.equals("不限") && !wanted.equals(lead.get(field).getAsString())) {
                return false;
            }
        }
        return true;
    }

    /**
     * The list row of each lead.
     */
    static List<JsonObject> rows(List<?> leads) {
        List<JsonObject> rows = new ArrayList<>();
        for (Object item : leads) {
            JsonObject lead = (JsonObject) item;
            JsonObject row = new JsonObject();
            for (String field : new String[]{"id", "model", "brand", "series", "ageCar", "money", "type", "gender", "createTime"}) {
                row.add(field, lead.get(field));
            }
            String type = lead.get("type").getAsString();
            row.addProperty("status", type.equals("买车") ? 0 : type.equals("卖车") ? 1 : 2);
            rows.add(row);
        }
        return rows;
    }
}
