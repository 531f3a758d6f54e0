package com.zaldavan.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Endpoints of the server stand-in for the hub: find, view and rent a space.
 * Data: releaseParks (private spaces, reviewed ones are PARK_IS_PASS 1828), businessParks
 * (communities and business lots; a lot is one with prices), tradOrders (rental orders: 1842
 * 待支付, 1843 待结算 once paid, 1930 超停补缴), tradCounts (hub balance MONEY per userId),
 * uploads (inCode, PATH), comments (PARK_CODE: a space's comments), distributionMaps, sideParks.
 */
class HubRentApi {

    /** Spaces and lots within this many metres of the caller's position are listed. */
    static final double NEAR = 5000;

    static void register(StubServer s) {
        s.route("/base/breleasepark/queryNearby", r -> nearby(s.db.where("releaseParks",
                p -> "1828".equals(p.getString("PARK_IS_PASS"))), r));
        s.route("/base/bbusinesspark/queryNearby", r -> nearby(s.db.where("businessParks",
                p -> p.get("ALLOW_HOUR") != null), r));
        s.route("/base/breleasepark/info", r -> s.db.find("releaseParks", "CODE", r.get("code")));
        s.route("/base/bbusinesspark/info", r -> s.db.find("businessParks", "CODE", r.get("code")));
        s.route("/bside/parkingInfo", r -> new JSONObject(true).fluentPut("status", true)
                .fluentPut("data", s.db.find("sideParks", "CODE", r.get("code"))));
        s.route("/base/buploadin/queryList", r -> new JSONArray(new ArrayList<>(
                s.db.where("uploads", u -> u.getString("inCode").equals(r.get("inCode"))))));
        s.route("/base/bcomment/queryParkList", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject c : s.db.where("comments", c -> r.get("parkCode").equals(c.getString("PARK_CODE")))) {
                JSONObject row = (JSONObject) c.clone();
                JSONObject author = s.db.find("users", "id", c.getString("CREATED_BY"));
                if (author != null) {
                    row.put("LOGIN_NAME", StubServer.masked(author.getString("LOGIN_NAME")));
                }
                list.add(row);
            }
            return list;
        });
        s.route("/Community-Web-Server/public/v1/parkingDistributionMap/read/list", r -> StubServer.ok(Db.page(
                s.db.where("distributionMaps", m -> m.getString("parkingLotId").equals(r.get("parkingLotId"))
                        && m.getString("parkingLotType").equals(r.get("parkingLotType"))), 1, 100)));
        s.route("/base/buserplate/queryList", r -> {
            JSONArray list = new JSONArray();
            JSONObject user = r.user();
            if (user != null) {
                for (JSONObject p : s.db.where("plates", p -> user.getString("id").equals(p.getString("userId")))) {
                    String number = p.getString("plateNumber");
                    list.add(new JSONObject(true).fluentPut("CODE", p.getString("id"))
                            .fluentPut("PLATE1", number.substring(0, 1)).fluentPut("PLATE2", number.substring(1, 2))
                            .fluentPut("PLATE3", number.substring(2)).fluentPut("SORT", list.isEmpty() ? "1" : "0"));
                }
            }
            return list;
        });
        s.route("/trad/order/add", r -> rent(s, r, s.db.find("releaseParks", "CODE", r.get("ReleaseParkCode")), "0"));
        s.route("/trad/order/addSy", r -> rent(s, r, s.db.find("businessParks", "CODE", r.get("ReleaseParkCode")), "1"));
        s.route("/zcw/trad/order/queryByCode", r -> {
            JSONObject user = r.user();
            JSONObject order = s.db.find("tradOrders", "CODE", r.get("code"));
            if (user == null || order == null || !user.getString("id").equals(order.getString("USER_ID"))) {
                return StubServer.hub(false, "订单不存在");
            }
            return order;
        });
        s.route("/zcw/trad/tradcount/queryCount", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return StubServer.hub(false, "请先登录");
            }
            return account(s, user);
        });
        s.route("/zcw/trad/order/pay", r -> {
            JSONObject user = r.user();
            JSONObject order = s.db.find("tradOrders", "CODE", r.get("orderCode"));
            if (user == null) {
                return StubServer.hub(false, "请先登录");
            }
            if (order == null || !user.getString("id").equals(order.getString("USER_ID"))) {
                return StubServer.hub(false, "订单不存在");
            }
            BigDecimal due = new BigDecimal(order.getString("PAY_MONEY"));
            if (due.signum() == 0) {
                return StubServer.hub(false, "订单无需支付");
            }
            if (!"yue".equals(r.get("payType"))) {
                // The WeChat billing service is not here: the order stays unpaid.
                return StubServer.hub(false, "微信支付未完成");
            }
            JSONObject account = account(s, user);
            BigDecimal balance = new BigDecimal(account.getString("MONEY"));
            if (balance.compareTo(due) < 0) {
                return StubServer.hub(false, "余额不足");
            }
            account.put("MONEY", balance.subtract(due).setScale(2).toPlainString());
            order.put("PAYED_MONEY", new BigDecimal(order.getString("PAYED_MONEY")).add(due).setScale(2).toPlainString());
            order.put("PAY_MONEY", "0.00");
            order.put("CODE_ORDER_STATUS", "1843");
            order.put("CODE_ORDER_STATUS_NAME", "待结算");
            return StubServer.hub(true, "支付成功");
        });
    }

    /** The spaces within NEAR of lon/lat, nearest first, each with its DISTANCE text. */
    static JSONArray nearby(List<JSONObject> spaces, Req r) {
        double lon = Double.parseDouble(r.get("lon"));
        double lat = Double.parseDouble(r.get("lat"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject space : spaces) {
            double d = distance(lat, lon, space.getDoubleValue("POSITION_Y"), space.getDoubleValue("POSITION_X"));
            if (d <= NEAR) {
                JSONObject row = new JSONObject(true);
                row.putAll(space);
                row.put("METRES", d);
                row.put("DISTANCE", d < 1000 ? Math.round(d) + "m" : String.format(Locale.ROOT, "%.1fkm", d / 1000));
                found.add(row);
            }
        }
        found.sort(Comparator.comparingDouble(o -> o.getDoubleValue("METRES")));
        for (JSONObject row : found) {
            row.remove("METRES");
        }
        return new JSONArray(new ArrayList<>(found));
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A CODE the collection does not hold yet (the seed's codes share the number range). */
    static String newCode(StubServer s, String collection, String prefix) {
        String code;
        do {
            code = prefix + s.db.newId();
        } while (s.db.find(collection, "CODE", code) != null);
        return code;
    }

    /** The user's hub balance record, made with 0.00 when missing. */
    static JSONObject account(StubServer s, JSONObject user) {
        JSONObject account = s.db.find("tradCounts", "userId", user.getString("id"));
        if (account == null) {
            account = s.db.insert("tradCounts", "id", new JSONObject(true)
                    .fluentPut("userId", user.getString("id")).fluentPut("MONEY", "0.00"));
        }
        return account;
    }

    /** A rental order of the space (flag 0 private, 1 business lot), unpaid. */
    static JSONObject rent(StubServer s, Req r, JSONObject space, String flag) throws Exception {
        JSONObject user = r.user();
        if (user == null) {
            return StubServer.hub(false, "请先登录");
        }
        if (space == null) {
            return StubServer.hub(false, "车位不存在");
        }
        boolean hourly = "1848".equals(r.get("CodeRentType"));
        if (!"1".equals(space.getString(hourly ? "ALLOW_HOUR" : "ALLOW_MONTH"))) {
            return StubServer.hub(false, hourly ? "该车位不支持时租" : "该车位不支持月租");
        }
        String plate = r.get("PlateNumber", "");
        int count = r.getInt("RentNumber", 0);
        if (plate.isEmpty() || count < 1) {
            return StubServer.hub(false, "请选择车牌和租用数量");
        }
        SimpleDateFormat format = new SimpleDateFormat(hourly ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd", Locale.ROOT);
        Date begin = format.parse(r.get("BeginTime"));
        Calendar end = Calendar.getInstance();
        end.setTime(begin);
        end.add(hourly ? Calendar.HOUR_OF_DAY : Calendar.MONTH, count);
        BigDecimal price = new BigDecimal(space.getString(hourly ? "PRICE_HOUR" : "PRICE_MONTH"));
        String money = price.multiply(BigDecimal.valueOf(count)).setScale(2).toPlainString();
        JSONObject order = new JSONObject(true);
        order.put("CODE", newCode(s, "tradOrders", "TO"));
        order.put("CREATED_BY", user.getString("id"));
        order.put("USER_ID", user.getString("id"));
        order.put("OWNER_ID", space.getString("OWNER_ID"));
        order.put("RELEASE_PARK_CODE", space.getString("CODE"));
        order.put("PARK_FLAG", flag);
        order.put("PARK_ADDRESS", space.getString("0".equals(flag) ? "PARK_ADDRESS" : "CAR_PARK_NAME"));
        order.put("PARK_NUMBER", space.getOrDefault("PARK_NUMBER", ""));
        order.put("PLATE", plate);
        order.put("PLATE_NUMBER", plate);
        order.put("CODE_RENT_TYPE", hourly ? "1848" : "1849");
        order.put("CODE_RENT_TYPE_NAME", hourly ? "时租" : "月租");
        order.put("RENT_NUMBER", String.valueOf(count));
        order.put("PRICE", price.setScale(2).toPlainString());
        order.put("BEGIN_TIME", format.format(begin));
        order.put("END_TIME", format.format(end.getTime()));
        order.put("MONEY", money);
        order.put("PAYED_MONEY", "0.00");
        order.put("PAY_MONEY", money);
        order.put("CODE_ORDER_STATUS", "1842");
        order.put("CODE_ORDER_STATUS_NAME", "待支付");
        order.put("CREATE_TIME", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
        s.db.insert("tradOrders", "CODE", order);
        return StubServer.hub(true, order.getString("CODE"));
    }
}
