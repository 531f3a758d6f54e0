package com.zaldavan.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Endpoints of the server stand-in for the 停车 shell and 缴费 tab: the road API's side
 * orders (list and detail). The banner is HubHomeApi's, the page of shared-space orders TingcheApi's.
 */
class ShellApi {

    static void register(StubServer s) {
        // Road API: the orders of the given plates ("A,B"), filtered by args, sorted and paged.
        s.route("/road/v1/sideOrder/list", r -> {
            List<String> plates = Arrays.asList(r.get("plate", "").split(","));
            List<JSONObject> rows = s.db.where("roadOrders", o -> plates.contains(o.getString("PLATE")) && matches(o, r.get("args", "")));
            return StubServer.road(roadPage(rows, r));
        });
        s.route("/road/v1/sideOrder/detail", r -> {
            JSONObject order = s.db.find("roadOrders", "ORDER_NUMBER", r.get("orderNumber"));
            return order == null ? StubServer.roadFail("订单不存在") : StubServer.road(order);
        });
    }

    /** Road API conditions: "FIELD=v1;v2,FIELD2=v3" (names in any case; empty matches all). */
    static boolean matches(JSONObject record, String args) {
        for (String condition : args.split(",")) {
            int eq = condition.indexOf('=');
            if (eq < 0) {
                continue;
            }
            List<String> values = new ArrayList<>(Arrays.asList(condition.substring(eq + 1).split(";")));
            values.remove("");
            if (!values.contains(record.getString(condition.substring(0, eq).trim().toUpperCase()))) {
                return false;
            }
        }
        return true;
    }

    /** Road API page: rows sorted by sort (order asc|desc), page and rows 1-based → {total, rows}. */
    static JSONObject roadPage(List<JSONObject> rows, Req r) {
        String sort = r.get("sort", "CODE");
        Comparator<JSONObject> bySort = Comparator.comparing((JSONObject o) -> o.getString(sort), Comparator.nullsFirst(ShellApi::compare));
        rows.sort("asc".equalsIgnoreCase(r.get("order", "desc")) ? bySort : bySort.reversed());
        int size = r.getInt("rows", 10);
        int from = Math.min(rows.size(), (r.getInt("page", 1) - 1) * size);
        JSONObject data = new JSONObject(true);
        data.put("total", rows.size());
        data.put("rows", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        return data;
    }

    /** Numbers compare as numbers, other text as text. */
    static int compare(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }
}
