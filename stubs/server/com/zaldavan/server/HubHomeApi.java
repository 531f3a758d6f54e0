package com.zaldavan.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * Endpoints of the server stand-in for the hub: welcome, home, about.
 */
class HubHomeApi {

    /** Statuses of the orders the home cards show: roadside 25 (parked) and 27 (owing), rental 1842, 1843, 1930. */
    private static final List<String> CURRENT = Arrays.asList("25", "27", "1842", "1843", "1930");

    static void register(StubServer s) {
        s.route("/public/v1/advertisement/read/list", r -> StubServer.ok(s.db.where("banners",
                b -> b.getString("advertisingPlaceId").equals(r.get("advertisingPlaceId")))));
        StubServer.Handler communities = r -> {
            JSONObject user = r.user();
            if (user == null) {
                return StubServer.hub(false, "请先登录");
            }
            return s.db.where("userCommunities", c -> user.getString("id").equals(c.getString("userId")));
        };
        s.route("/zcw/userCommunity/queryList", communities);
        s.route("/userCommunity/queryList", communities);
        StubServer.Handler account = r -> {
            JSONObject user = r.user();
            if (user == null) {
                return StubServer.hub(false, "请先登录");
            }
            JSONObject info = new JSONObject(true);
            info.put("CODE", user.get("CODE"));
            info.put("LOGIN_NAME", user.get("LOGIN_NAME"));
            return info;
        };
        s.route("/zcw/base/buser/queryBySessionCode", account);
        s.route("/base/buser/queryBySessionCode", account);
        // The user's current orders: roadside orders of the user's plates, then the user's rental orders.
        s.route("/zcw/trad/order/queryPlateOrder", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return StubServer.hub(false, "请先登录");
            }
            String id = user.getString("id");
            JSONArray info = new JSONArray();
            for (JSONObject o : s.db.where("roadOrders", o -> CURRENT.contains(o.getString("CODE_SIDEORDER_STATUS"))
                    && s.db.where("plates", p -> id.equals(p.getString("userId"))
                    && p.getString("plateNumber").equals(o.getString("PLATE"))).size() > 0)) {
                info.add(card("1", o.getString("CODE_SIDEORDER_STATUS"), o.getString("CODE"), o.getString("ORDER_NUMBER"),
                        o.getString("SIDE_NAME"), o.getString("PLATE"), o.getString("PAY_COUNT"),
                        o.getString("IN_TIME"), o.getString("OUT_TIME")));
            }
            for (JSONObject o : s.db.where("tradOrders", o -> id.equals(o.getString("USER_ID"))
                    && CURRENT.contains(o.getString("CODE_ORDER_STATUS")))) {
                info.add(card("2", o.getString("CODE_ORDER_STATUS"), o.getString("CODE"), o.getString("CODE"),
                        o.getString("PARK_ADDRESS"), o.getString("PLATE"), o.getString("MONEY"),
                        o.getString("BEGIN_TIME"), o.getString("END_TIME")));
            }
            return StubServer.hub(true, info);
        });
    }

    private static JSONObject card(String type, String status, String code, String number, String name, String plate,
                                   String money, String in, String out) {
        JSONObject card = new JSONObject(true);
        card.put("TYPE", type);
        card.put("CODE_STATUS", status);
        card.put("CODE", code);
        card.put("NUMBER", number);
        card.put("NAME", name);
        card.put("PLATE", plate);
        card.put("MONEY", money);
        card.put("INTIME", in);
        card.put("OUTTIME", out);
        return card;
    }
}
