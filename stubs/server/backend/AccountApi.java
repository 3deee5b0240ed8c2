/*
 * Part of the backend stand-in (see BackendServer): sign-in, registration, the dealer's account,
 * settings, balance and recharge orders.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Registers the account routes on the server, and they share its Store: sendSms keeps a six-digit
 * code per mobile, which a loginType 1 login must match and which is removed after the first
 * successful login with it. Each login maps a new random token to the user in store.tokens.
 * register refuses a mobile that is already stored and a cheshi that matches no market's cId, and
 * gives the new user a userId one above the user count, all four pushes on and both match values
 * at 60. settings, changePassword and uploadAvatar change the stored user object in place, while
 * recharge builds an order but never changes amount.
 */
class AccountApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("sysUser/sendSms", request -> {
            String mobile = request.get("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new BackendServer.Refusal("请输入正确的手机号");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            store.smsCodes.put(mobile, code);
            JsonObject data = new JsonObject();
            data.addProperty("smsCode", code);
            return BackendServer.ok("验证码已发送", data);
        });
        // loginType 1: code is the SMS code sent to the mobile; loginType 2: code is the password
        server.route("sysUser/login", request -> {
            String mobile = request.get("mobile");
            String code = request.get("code");
            JsonObject user = store.userByMobile(mobile);
            if (request.get("loginType").equals("1")) {
                if (code.isEmpty() || !code.equals(store.smsCodes.get(mobile))) {
                    throw new BackendServer.Refusal("验证码错误");
                }
                if (user == null) {
                    throw new BackendServer.Refusal("该手机号未注册");
                }
                store.smsCodes.remove(mobile);
            } else if (user == null || !user.get("password").getAsString().equals(code)) {
                throw new BackendServer.Refusal("手机号或密码错误");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            store.tokens.put(token, user);
            JsonObject info = new JsonObject();
            info.add("userId", user.get("userId"));
            info.add("phonenumber", user.get("mobile"));
            JsonObject data = new JsonObject();
            data.addProperty("token", token);
            data.add("user", info);
            return BackendServer.ok("登录成功", data);
        });
        server.route("sysUser/register", request -> {
            for (String field : new String[]{"province", "city", "num", "cheshi", "company", "creditCode", "legalPerson", "legalPersonIdcard", "mobile", "password"}) {
                if (request.get(field).isEmpty()) {
                    throw new BackendServer.Refusal("请完善信息");
                }
            }
            if (store.userByMobile(request.get("mobile")) != null) {
                throw new BackendServer.Refusal("该手机号已注册");
            }
            JsonObject market = null;
            for (JsonObject candidate : store.markets) {
                if (candidate.get("cId").getAsString().equals(request.get("cheshi"))) {
                    market = candidate;
                }
            }
            if (market == null) {
                throw new BackendServer.Refusal("所选市场不存在");
            }
            JsonObject user = new JsonObject();
            user.addProperty("userId", store.users.size() + 1);
            for (String field : new String[]{"mobile", "password", "legalPerson", "company", "province", "city", "creditCode", "legalPersonIdcard", "masterId"}) {
                user.addProperty(field, request.get(field));
            }
            user.add("market", market.get("companyName"));
            user.addProperty("amount", 0.0);
            user.addProperty("avatar", "");
            JsonObject settings = new JsonObject();
            for (String push : new String[]{"systemMessagePush", "newBusinessPush", "automatchPush", "automaticBuyPush"}) {
                settings.addProperty(push, 1);
            }
            settings.addProperty("myCarMatchesFraction", 60);
            settings.addProperty("businessOpportunityMatchMyVehicleSettings", 60);
            user.add("settings", settings);
            store.users.add(user);
            return BackendServer.ok("注册成功", null);
        });
        server.route("sysUser/autoMarketList", request -> {
            JsonArray list = new JsonArray();
            for (JsonObject market : store.markets) {
                if (market.get("province").getAsString().equals(request.get("province"))
                        && market.get("city").getAsString().equals(request.get("city"))) {
                    list.add(market);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return BackendServer.ok("查询成功", data);
        });
        server.route("sysUser/userInfo", request -> {
            JsonObject user = store.user(request);
            JsonObject info = user.getAsJsonObject("settings").deepCopy();
            info.addProperty("amount", String.format("%.2f", user.get("amount").getAsDouble()));
            info.add("avatar", user.get("avatar"));
            info.add("legalPerson", user.get("legalPerson"));
            info.addProperty("myCustomerCount", String.valueOf(owned(store, store.purchases, user).size()));
            info.addProperty("collectCount", String.valueOf(owned(store, store.collects, user).size()));
            int cars = 0;
            for (JsonObject car : store.cars) {
                cars += car.get("userId").equals(user.get("userId")) ? 1 : 0;
            }
            info.addProperty("myCarCount", String.valueOf(cars));
            JsonObject data = new JsonObject();
            data.add("userInfo", info);
            data.add("versionInfo", store.version);
            return BackendServer.ok("查询成功", data);
        });
        server.route("sysUser/settings", request -> {
            JsonObject settings = store.user(request).getAsJsonObject("settings");
            for (String field : new String[]{"systemMessagePush", "newBusinessPush", "automatchPush", "automaticBuyPush", "myCarMatchesFraction", "businessOpportunityMatchMyVehicleSettings"}) {
                settings.addProperty(field, Integer.parseInt(request.get(field)));
            }
            return BackendServer.ok("设置成功", null);
        });
        server.route("sysUser/changePassword", request -> {
            JsonObject user = store.user(request);
            if (!user.get("password").getAsString().equals(request.get("oldPassword"))) {
                throw new BackendServer.Refusal("原密码错误");
            }
            if (request.get("newPassword").length() < 6) {
                throw new BackendServer.Refusal("新密码不能少于6位");
            }
            user.addProperty("password", request.get("newPassword"));
            return BackendServer.ok("修改成功", null);
        });
        server.route("sysUser/uploadAvatar", request -> {
            JsonObject user = store.user(request);
            if (request.uploads.isEmpty()) {
                throw new BackendServer.Refusal("请选择图片");
            }
            String url = GarageApi.saveFile(store, request.uploads.get(0));
            user.addProperty("avatar", url);
            JsonObject reply = BackendServer.ok("上传成功", null);
            reply.addProperty("url", url);
            return reply;
        });
        // type 0 WeChat: the app hands the order to the WeChat SDK; type 1 Alipay: the order
        // string travels in msg. Nothing is credited here: a payment would be confirmed later by
        // the payment service, which this stand-in does not have.
        server.route("sysUser/recharge", request -> {
            JsonObject user = store.user(request);
            double amount;
            try {
                amount = Double.parseDouble(request.get("amount"));
            } catch (NumberFormatException e) {
                throw new BackendServer.Refusal("请输入充值金额！");
            }
            if (amount <= 0) {
                throw new BackendServer.Refusal("请输入充值金额！");
            }
            String orderNo = "R" + System.currentTimeMillis() + user.get("userId").getAsInt();
            if (request.get("type").equals("0")) {
                JsonObject order = new JsonObject();
                order.addProperty("appid", "wx0000000000000000");
                order.addProperty("partnerId", "1900000109");
                order.addProperty("prepayId", "wx" + orderNo);
                order.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
                order.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                order.addProperty("sign", Integer.toHexString(order.toString().hashCode()));
                return BackendServer.ok("下单成功", order);
            }
            return BackendServer.ok("app_id=2021000000000000&biz_content={\"out_trade_no\":\"" + orderNo
                    + "\",\"total_amount\":\"" + String.format("%.2f", amount) + "\"}&method=alipay.trade.app.pay", null);
        });
        // month "yyyy-MM"; newest first
        server.route("sysUser/amountLog", request -> {
            JsonObject user = store.user(request);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject log : store.amountLogs) {
                if (log.get("userId").equals(user.get("userId")) && log.get("addTime").getAsString().startsWith(request.get("month"))) {
                    rows.add(0, log);
                }
            }
            JsonObject list = new JsonObject();
            list.add("rows", BackendServer.GSON.toJsonTree(BackendServer.slice(request, rows)));
            JsonObject data = new JsonObject();
            data.addProperty("consumeCount", rows.size());
            data.add("list", list);
            return BackendServer.ok("查询成功", data);
        });
    }

    /**
     * The leads whose "userId:leadId" key of the set belongs to the dealer.
     */
    static List<JsonObject> owned(Store store, java.util.Set<String> keys, JsonObject user) {
        List<JsonObject> leads = new ArrayList<>();
        for (JsonObject lead : store.leads) {
            if (keys.contains(user.get("userId").getAsInt() + ":" + lead.get("id").getAsInt())) {
                leads.add(lead);
            }
        }
        return leads;
    }
}
