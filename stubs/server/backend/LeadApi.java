/*
 * Part of the backend stand-in (see BackendServer): leads ("商机"), their filters and sorting.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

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
        // the dealer's bought leads, with the same filters and sorting, and "type" as a column
        server.route("customer/myCustomer", request -> {
            List<JsonObject> rows = filter(AccountApi.owned(store, store.purchases, store.user(request)), request, null);
            JsonObject data = new JsonObject();
            data.add("list", BackendServer.GSON.toJsonTree(rows(BackendServer.slice(request, rows))));
            data.addProperty("totalCount", String.valueOf(rows.size()));
            return BackendServer.ok("查询成功", data);
        });
        server.route("collect/list", request -> BackendServer.page(request,
                rows(AccountApi.owned(store, store.collects, store.user(request)))));
        server.route("customer/insertOrDeleteCollect", request -> {
            JsonObject user = store.user(request);
            return toggle(store.collects, key(user, store.lead(request.getInt("customerId", 0))), "取消收藏成功", "收藏成功");
        });
        server.route("customer/getDetails", request -> {
            JsonObject user = store.user(request);
            JsonObject lead = store.lead(request.getInt("id", 0));
            lead.addProperty("viewCount", lead.get("viewCount").getAsInt() + 1);
            JsonObject customer = new JsonObject();
            for (String field : new String[]{"id", "name", "phone", "model", "brand", "series", "ageCar", "buyPrice", "type", "remark", "source", "duration", "viewCount"}) {
                customer.add(field, lead.get(field));
            }
            customer.addProperty("money", String.valueOf(lead.get("money").getAsDouble()));
            customer.addProperty("owner", GarageApi.url(lead.get("owner").getAsString()));
            customer.addProperty("phoneVisible", "1");
            customer.addProperty("buyStatus", store.purchases.contains(key(user, lead)) ? 1 : 0);
            customer.addProperty("collectCount", count(store.collects, ":" + lead.get("id").getAsInt()));
            customer.addProperty("follow", store.collects.contains(key(user, lead)) ? 1 : 0);
            customer.addProperty("thumbUpCount", count(store.thumbUps, ":1:" + lead.get("id").getAsInt()));
            customer.addProperty("thumbUp", store.thumbUps.contains(user.get("userId").getAsInt() + ":1:" + lead.get("id").getAsInt()) ? 1 : 0);
            JsonArray records = new JsonArray();
            for (JsonElement element : lead.getAsJsonArray("followUps")) {
                JsonObject record = element.getAsJsonObject().deepCopy();
                record.addProperty("status", "正在跟踪");
                record.addProperty("attach", GarageApi.url(record.get("attach").getAsString()));
                record.addProperty("avatar", "");
                String likeKey = ":2:" + record.get("id").getAsInt();
                record.addProperty("thumbUpCount", count(store.thumbUps, likeKey));
                record.addProperty("thumbUp", store.thumbUps.contains(user.get("userId").getAsInt() + likeKey) ? 1 : 0);
                record.add("commentList", BackendServer.GSON.toJsonTree(comments(store, user, record.get("id").getAsInt())));
                records.add(record);
            }
            JsonArray matched = new JsonArray();
            for (JsonObject car : GarageApi.matchingCars(store, user, lead)) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"id", "vendor", "brand", "style", "mileage", "regDate", "photosList"}) {
                    row.add(field, car.get(field));
                }
                row.addProperty("spreadPrice", "5.00");
                row.addProperty("spreadScore", String.valueOf(GarageApi.score(car, lead)));
                matched.add(row);
            }
            JsonObject reply = BackendServer.ok("查询成功", records);
            reply.add("customer", customer);
            reply.add("spreadInventoryList", matched);
            return reply;
        });
        // contacting a lead costs round(budget / 2 * 6) 云币, or 30 without a budget; it binds a
        // relay number for the call
        server.route("sysUser/contact", request -> {
            JsonObject user = store.user(request);
            JsonObject lead = store.lead(request.getInt("id", 0));
            double money = lead.get("money").getAsDouble();
            store.changeBalance(user, -(money == 0 ? 30 : Math.round(money / 2 * 6)), 6);
            JsonObject call = new JsonObject();
            call.addProperty("userId", user.get("userId").getAsInt());
            call.addProperty("callType", 0);
            call.add("calleeId", lead.get("id"));
            call.addProperty("relationNum", "1710000" + String.format("%04d", store.nextId() % 10000));
            call.addProperty("bindTime", Store.time(System.currentTimeMillis()));
            call.add("beginTime", null);
            call.addProperty("callStatus", 0);
            store.calls.add(0, call);
            JsonObject data = new JsonObject();
            data.add("relationNum", call.get("relationNum"));
            return BackendServer.ok("绑定成功", data);
        });
        server.route("sysUser/purchase", request -> {
            JsonObject user = store.user(request);
            JsonObject lead = store.lead(request.getInt("id", 0));
            if (store.purchases.contains(key(user, lead))) {
                throw new BackendServer.Refusal("您已购买该商机");
            }
            store.changeBalance(user, -Double.parseDouble(lead.get("buyPrice").getAsString()), 1);
            store.purchases.add(key(user, lead));
            return BackendServer.ok("购买成功", null);
        });
        server.route("sysUser/customerDelete", request -> {
            JsonObject user = store.user(request);
            if (!store.purchases.remove(key(user, store.lead(request.getInt("customerId", 0))))) {
                throw new BackendServer.Refusal("只能删除已购买的商机");
            }
            return BackendServer.ok("删除成功", null);
        });
        // type 1 a lead, 2 a follow-up record, 3 a comment
        server.route("customer/insertOrDeleteThumbUps", request -> {
            JsonObject user = store.user(request);
            String key = user.get("userId").getAsInt() + ":" + request.getInt("type", 0) + ":" + request.getInt("valueId", 0);
            return toggle(store.thumbUps, key, "取消点赞成功", "点赞成功");
        });
        server.route("comment/insertComment", request -> {
            JsonObject user = store.user(request);
            if (request.get("content").isEmpty()) {
                throw new BackendServer.Refusal("请输入评论观点！");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("id", store.nextId());
            comment.addProperty("followId", request.getInt("followId", 0));
            comment.add("userName", user.get("legalPerson"));
            comment.add("company", user.get("company"));
            comment.add("avatar", user.get("avatar"));
            comment.addProperty("content", request.get("content"));
            comment.addProperty("addTime", Store.time(System.currentTimeMillis()));
            store.comments.add(comment);
            return BackendServer.ok("评论成功", null);
        });
        server.route("comment/list", request -> {
            List<JsonObject> rows = comments(store, store.user(request), request.getInt("followId", 0));
            JsonObject reply = BackendServer.ok("查询成功", null);
            reply.add("rows", BackendServer.GSON.toJsonTree(rows));
            reply.addProperty("total", rows.size());
            return reply;
        });
    }

    static String key(JsonObject user, JsonObject lead) {
        return user.get("userId").getAsInt() + ":" + lead.get("id").getAsInt();
    }

    /**
     * Takes the key out of the set if it is there, else puts it in, and says which it did.
     */
    private static JsonObject toggle(Set<String> keys, String key, String removed, String added) {
        if (keys.remove(key)) {
            return BackendServer.ok(removed, null);
        }
        keys.add(key);
        return BackendServer.ok(added, null);
    }

    private static int count(Set<String> keys, String suffix) {
        int count = 0;
        for (String key : keys) {
            count += key.endsWith(suffix) && key.indexOf(':') == key.length() - suffix.length() ? 1 : 0;
        }
        return count;
    }

    private static List<JsonObject> comments(Store store, JsonObject user, int followId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject comment : store.comments) {
            if (comment.get("followId").getAsInt() == followId) {
                JsonObject row = comment.deepCopy();
                String likeKey = ":3:" + comment.get("id").getAsInt();
                row.addProperty("thumbUpCount", count(store.thumbUps, likeKey));
                row.addProperty("thumbUp", store.thumbUps.contains(user.get("userId").getAsInt() + likeKey) ? 1 : 0);
                rows.add(row);
            }
        }
        return rows;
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
                : column.equals("gender") || column.equals("type") ? Comparator.comparing(l -> l.get(column).getAsString())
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
