package com.zaldavan.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Endpoints of the server stand-in for the 我的 tab: orders, payment, messages. The order
 * lists (road API side orders, the page of shared-space orders) are ShellApi's; roadside orders
 * are the records of roadOrders (UPPER_CASE fields), shared-space orders those of
 * parkingSharingOrders.
 */
class MyApi {

    static void register(StubServer s) {
        s.route("/road/v1/comment/tips", r -> StubServer.road(s.db.all("roadTips")));
        // Each comment with its tags (TAG; none for comments made without tags, e.g. the hub's).
        s.route("/road/v1/comment/list", r -> {
            JSONArray comments = new JSONArray();
            for (JSONObject c : s.db.where("roadComments", c -> c.getString("ORDER_NUMBER").equals(r.get("orderNumber")))) {
                JSONObject comment = new JSONObject(true);
                comment.putAll(c);
                comment.putIfAbsent("TAG", new JSONArray());
                comments.add(comment);
            }
            return StubServer.road(comments);
        });
        // codes: the chosen tips' TAG_CODEs, "3,7,".
        s.route("/road/v1/comment/add", r -> {
            if (s.db.find("roadOrders", "ORDER_NUMBER", r.get("orderNumber")) == null) {
                return StubServer.roadFail("订单不存在");
            }
            JSONArray tags = new JSONArray();
            for (String code : r.get("codes", "").split(",")) {
                JSONObject tip = code.isEmpty() ? null : s.db.find("roadTips", "TAG_CODE", code);
                if (tip != null) {
                    JSONObject tag = new JSONObject(true);
                    tag.put("TAG_CODE", tip.get("TAG_CODE"));
                    tag.put("TAG", tip.get("TAG"));
                    tags.add(tag);
                }
            }
            JSONObject comment = new JSONObject(true);
            comment.put("CODE", Integer.parseInt(s.db.newId()));
            comment.put("ORDER_NUMBER", r.get("orderNumber"));
            comment.put("USER_CODE", r.get("userCode"));
            comment.put("STAR", r.getInt("star", 0));
            comment.put("CONTENT", r.get("content"));
            comment.put("TIXING", r.get("tixing"));
            comment.put("TAG", tags);
            s.db.all("roadComments").add(comment);
            return StubServer.road(null);
        });

        s.route("/public/v1/parkingSharingOrder/detail", r -> {
            JSONObject order = s.db.find("parkingSharingOrders", "id", r.get("id"));
            return order == null ? StubServer.fail("404", "订单不存在") : StubServer.ok(withSharing(s, TingcheApi.withAmounts(s.db, order)));
        });

        // Pays an order (orderType "3" shared by id, "4" roadside by order number). The balance part
        // is paid from the account after the pay password, and the order becomes paid; WeChat is a
        // billing service this stand-in does not reach: its part is recorded and left unpaid.
        s.route("/public/v1/parkingSharingOrder/pay", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return StubServer.unauthorized();
            }
            boolean road = "4".equals(r.get("orderType"));
            JSONObject order = road ? s.db.find("roadOrders", "ORDER_NUMBER", r.get("orderId"))
                    : s.db.find("parkingSharingOrders", "id", r.get("orderId"));
            if (order == null) {
                return StubServer.fail("404", "订单不存在");
            }
            BigDecimal balance = amount(r.get("balance"));
            if (balance.signum() > 0) {
                JSONObject account = s.db.find("accounts", "userId", user.getString("id"));
                if (!account.getString("payPassword").equals(r.get("password"))) {
                    return StubServer.fail("409", "支付密码错误");
                }
                BigDecimal own = amount(account.getString("balance"));
                BigDecimal grants = amount(account.getString("grants"));
                if (own.add(grants).compareTo(balance) < 0) {
                    return StubServer.fail("400", "余额不足");
                }
                // The balance goes first, grants cover the rest.
                BigDecimal fromOwn = own.min(balance);
                account.put("balance", own.subtract(fromOwn).setScale(2, RoundingMode.HALF_UP).toPlainString());
                account.put("grants", grants.subtract(balance.subtract(fromOwn)).setScale(2, RoundingMode.HALF_UP).toPlainString());
                if (road) {
                    order.put("CODE_SIDEORDER_STATUS", 26);
                    order.put("CODE_SIDEORDER_STATUS_NAME", "已完成");
                    order.put("PAY_COUNT", 0);
                } else {
                    order.put("defrayalStatus", "1");
                }
                String serviceType = road ? "5" : "2".equals(order.getString("orderRentType")) ? "2" : "1";
                WalletApi.record(s, account, serviceType, balance.negate(), (road ? "路边停车-" : "共享停车-")
                        + (road ? order.getString("PLATE") : order.getString("plateNumber")));
            }
            JSONObject payment = new JSONObject(true);
            for (String key : new String[]{"orderId", "orderType", "wechat", "balance", "payAll", "userId"}) {
                payment.put(key, r.get(key));
            }
            payment.put("paid", balance.signum() > 0 && amount(r.get("wechat")).signum() == 0);
            s.db.insert("payments", "id", payment);
            JSONObject data = new JSONObject(true);
            data.put("id", payment.getString("id"));
            return StubServer.ok(data);
        });

        // Messages to a user, of the listed types, newest first.
        s.route("/public/v1/message/page", r -> {
            List<String> types = Arrays.asList(r.get("messageTypes", "").split(","));
            List<JSONObject> found = s.db.where("messages", m -> m.getString("toId").equals(r.get("toId"))
                    && (types.get(0).isEmpty() || types.contains(m.getJSONObject("message").getString("type"))));
            found.sort(Comparator.comparing((JSONObject m) -> new BigDecimal(m.getString("id"))).reversed());
            return StubServer.ok(Db.page(found, r.getInt("pageNum", 1), r.getInt("pageSize", 10)));
        });
    }

    /**
     * The order with parkingSharingInfo, JSON text {"parkingSharing": the shared space}: as the order
     * keeps it, else from the order's space.
     */
    private static JSONObject withSharing(StubServer s, JSONObject order) {
        JSONObject shown = new JSONObject(true);
        shown.putAll(order);
        if (order.getString("parkingSharingInfo") == null) {
            JSONObject info = new JSONObject(true);
            info.put("parkingSharing", s.db.find("parkingSharings", "id", order.getString("parkingSharingId")));
            shown.put("parkingSharingInfo", JSON.toJSONString(info));
        }
        return shown;
    }

    static BigDecimal amount(String value) {
        return value == null || value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
    }
}
