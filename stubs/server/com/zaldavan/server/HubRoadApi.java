package com.zaldavan.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Endpoints of the server stand-in for the hub: roadside orders, payment, toll-collector ratings.
 * The hub reads the roadside orders of the road API (roadOrders, also read by the 停车 app) as plain
 * maps of text: this interface writes an empty text for a missing value, 0 for a missing amount, and
 * an order's STAR is the rating of the order in roadComments (shared with the 停车 app's road comments).
 * A user's orders are those of the user's plates. The toll collector of an order is its CREATED_BY.
 * Balance payments use the hub balance (tradCounts: MONEY, PAY_PWD); the WeChat path is a billing
 * service that is not here, so it leaves the order unpaid.
 */
class HubRoadApi {

    private static final String[] FIELDS = {"ORDER_NUMBER", "SIDE_NAME", "PARK_NUMBER", "PLATE", "IN_TIME",
            "OUT_TIME", "SELF_TIME", "STAY_TIME", "CODE_SIDEORDER_STATUS", "CODE_SIDEORDER_STATUS_NAME", "CREATED_BY"};
    private static final String[] AMOUNTS = {"PRICE_COUNT", "ADVANCE_COUNT", "SELF_COUNT", "PAY_COUNT"};

    static void register(StubServer s) {
        s.route("/interface/parking/querySideOrderList", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return StubServer.hub(false, "请先登录");
            }
            List<JSONObject> orders = s.db.where("roadOrders", o -> !s.db.where("plates",
                    p -> user.getString("id").equals(p.getString("userId"))
                            && p.getString("plateNumber").equals(o.getString("PLATE"))).isEmpty());
            orders.sort(Comparator.comparing((JSONObject o) -> o.getString("IN_TIME")).reversed());
            JSONArray rows = new JSONArray();
            for (JSONObject order : orders) {
                rows.add(row(s, order));
            }
            return rows;
        });
        s.route("/zcw/interface/parking/querySideOrder", r -> {
            if (r.user() == null) {
                return StubServer.hub(false, "请先登录");
            }
            JSONObject order = s.db.find("roadOrders", "ORDER_NUMBER", r.get("orderNumber"));
            return order == null ? StubServer.hub(false, "订单不存在") : row(s, order);
        });
        s.route("/interface/parking/userSideComment", r -> {
            JSONObject user = r.user();
            JSONObject order = s.db.find("roadOrders", "ORDER_NUMBER", r.get("orderNumber"));
            if (user == null) {
                return StubServer.hub(false, "请先登录");
            }
            if (order == null || !"26".equals(order.getString("CODE_SIDEORDER_STATUS"))) {
                return StubServer.hub(false, "订单未完成缴费");
            }
            if (s.db.find("roadComments", "ORDER_NUMBER", order.getString("ORDER_NUMBER")) != null) {
                return StubServer.hub(false, "该订单已评价");
            }
            JSONObject comment = new JSONObject(true);
            comment.put("ORDER_NUMBER", order.getString("ORDER_NUMBER"));
            comment.put("USER_CODE", user.getString("id"));
            comment.put("STAR", r.getInt("star", 0));
            comment.put("CONTENT", r.get("content"));
            comment.put("CREATED_DATE", now());
            s.db.insert("roadComments", "CODE", comment);
            return StubServer.hub(true, "评价成功");
        });
        s.route("/zcw/tollCollectorComment/queryTollCollectorStarRank", r -> {
            JSONObject collector = s.db.find("tollCollectors", "CODE", r.get("tollCollectorCode"));
            if (r.user() == null || collector == null) {
                return StubServer.hub(false, r.user() == null ? "请先登录" : "收费员不存在");
            }
            double sum = 0;
            List<JSONObject> comments = comments(s, r.get("tollCollectorCode"));
            for (JSONObject comment : comments) {
                sum += comment.getDoubleValue("STAR");
            }
            JSONObject data = new JSONObject(true);
            data.put("REAL_NAME", collector.getString("REAL_NAME"));
            data.put("STAR", String.format(Locale.ROOT, "%.1f", comments.isEmpty() ? 0 : sum / comments.size()));
            return new JSONObject(true).fluentPut("status", true).fluentPut("data", data);
        });
        s.route("/zcw/tollCollectorComment/queryTollCollectorCommentList", r -> {
            if (r.user() == null) {
                return StubServer.hub(false, "请先登录");
            }
            List<JSONObject> comments = comments(s, r.get("tollCollectorCode"));
            comments.sort(Comparator.comparing((JSONObject c) -> c.getString("CREATED_DATE")).reversed());
            JSONArray rows = new JSONArray();
            for (JSONObject comment : comments) {
                JSONObject author = s.db.find("users", "id", comment.getString("USER_CODE"));
                String phone = author == null ? null : author.getString("telephone");
                JSONObject row = new JSONObject(true);
                row.put("LOGIN_NAME", phone == null ? "匿名用户" : StubServer.masked(phone));
                row.put("STAR", comment.getString("STAR"));
                row.put("CONTENT", comment.getString("CONTENT"));
                row.put("CREATED_DATE", comment.getString("CREATED_DATE"));
                rows.add(row);
            }
            return rows;
        });
        s.route("/zcw/trad/chit/queryByUser", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return StubServer.hub(false, "请先登录");
            }
            BigDecimal due = new BigDecimal(r.get("payMoney", "0"));
            return s.db.where("userVouchers", v -> user.getString("id").equals(v.getString("USER_ID"))
                    && !"1".equals(v.getString("USED")) && v.getBigDecimal("MINIMUM_MONEY").compareTo(due) <= 0);
        });
        s.route("/zcw/trad/order/paySide", r -> {
            JSONObject user = r.user();
            JSONObject order = s.db.find("roadOrders", "ORDER_NUMBER", r.get("orderNumber"));
            if (user == null) {
                return StubServer.hub(false, "请先登录");
            }
            if (order == null || "26".equals(order.getString("CODE_SIDEORDER_STATUS"))) {
                return StubServer.hub(false, order == null ? "订单不存在" : "订单已缴费");
            }
            BigDecimal due = amount(order, "PAY_COUNT");
            JSONObject voucher = null;
            if (!"0".equals(r.get("chitCode", "0"))) {
                voucher = s.db.find("userVouchers", "CODE", r.get("chitCode"));
                if (voucher == null || !user.getString("id").equals(voucher.getString("USER_ID"))
                        || "1".equals(voucher.getString("USED")) || voucher.getBigDecimal("MINIMUM_MONEY").compareTo(due) > 0) {
                    return StubServer.hub(false, "代金券不可用");
                }
                due = due.subtract(voucher.getBigDecimal("MONEY")).max(BigDecimal.ZERO);
            }
            String password = r.get("PayPwd", "");
            JSONObject account = s.db.find("tradCounts", "userId", user.getString("id"));
            if (due.signum() > 0 && password.isEmpty()) {
                return new JSONObject(true).fluentPut("status", true).fluentPut("payFlag", "true");
            }
            if (due.signum() > 0) {
                if (account == null || !password.equals(account.getString("PAY_PWD"))) {
                    return StubServer.hub(false, "支付密码错误");
                }
                BigDecimal balance = account.getBigDecimal("MONEY");
                if (balance.compareTo(due) < 0) {
                    // the rest is paid by WeChat on the H5 page
                    return new JSONObject(true).fluentPut("status", true).fluentPut("payFlag", "true");
                }
                account.put("MONEY", balance.subtract(due).setScale(2).toPlainString());
            }
            if (voucher != null) {
                voucher.put("USED", "1");
            }
            order.put("SELF_COUNT", amount(order, "SELF_COUNT").add(amount(order, "PAY_COUNT")));
            order.put("PAY_COUNT", 0);
            order.put("CODE_SIDEORDER_STATUS", 26);
            order.put("CODE_SIDEORDER_STATUS_NAME", "已缴费");
            if (order.getString("OUT_TIME") == null || order.getString("OUT_TIME").isEmpty()) {
                order.put("OUT_TIME", now());
            }
            return new JSONObject(true).fluentPut("status", true).fluentPut("payFlag", "false").fluentPut("info", "支付成功");
        });
        s.route("/zcw/trad/order/payAPPH5", r -> "<html><body><p>订单 " + r.get("orderNumber")
                + " 请在微信中完成支付</p></body></html>");
    }

    /** The order as the hub reads it. */
    private static JSONObject row(StubServer s, JSONObject order) {
        JSONObject row = new JSONObject(true);
        for (String field : FIELDS) {
            row.put(field, order.get(field) == null ? "" : order.getString(field));
        }
        row.put("NAME", order.getString("SIDE_NAME"));
        for (String field : AMOUNTS) {
            row.put(field, amount(order, field).toPlainString());
        }
        JSONObject comment = s.db.find("roadComments", "ORDER_NUMBER", order.getString("ORDER_NUMBER"));
        row.put("STAR", comment == null ? "" : comment.getString("STAR"));
        return row;
    }

    private static BigDecimal amount(JSONObject order, String field) {
        return order.get(field) == null ? BigDecimal.ZERO : order.getBigDecimal(field);
    }

    /** The comments on the orders this toll collector took. */
    private static List<JSONObject> comments(StubServer s, String collector) {
        return s.db.where("roadComments", c -> {
            JSONObject order = s.db.find("roadOrders", "ORDER_NUMBER", c.getString("ORDER_NUMBER"));
            return order != null && String.valueOf(order.get("CREATED_BY")).equals(collector);
        });
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
