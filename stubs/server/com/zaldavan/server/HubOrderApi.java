package com.zaldavan.server;

import com.alibaba.fastjson.JSONObject;

/**
 * Endpoints of the server stand-in for the hub: rental orders and ratings.
 */
class HubOrderApi {

    static void register(StubServer s) {
        // The car owner's rental orders, newest first.
        s.route("/zcw/trad/order/carowner/list", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return StubServer.hub(false, "请先登录");
            }
            java.util.List<JSONObject> orders = s.db.where("tradOrders", o -> user.getString("id").equals(o.getString("USER_ID")));
            java.util.Collections.reverse(orders);
            return orders;
        });
        // The car owner rates the space (CommentPark, listed with the space's comments); the space's
        // owner rates the tenant's car (CommentCar).
        s.route("/base/bcomment/addcar", r -> comment(s, r, "comments", "PARK_CODE", r.get("ParkCode")));
        s.route("/base/bcomment/addpark", r -> comment(s, r, "carComments", "CAR_CODE", r.get("CarCode")));
    }

    private static Object comment(StubServer s, Req r, String collection, String field, String code) {
        JSONObject user = r.user();
        if (user == null) {
            return StubServer.hub(false, "请先登录");
        }
        JSONObject comment = new JSONObject(true);
        comment.put(field, code);
        comment.put("ORDER_CODE", r.get("OrderCode"));
        comment.put("STAR", r.get("Star"));
        comment.put("CONTENT", r.get("Content"));
        comment.put("COMMENT_TYPE", r.get("CommentType"));
        comment.put("LOGIN_NAME", StubServer.masked(user.getString("LOGIN_NAME")));
        comment.put("CREATED_DATE", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        s.db.insert(collection, "CODE", comment);
        return StubServer.hub(true, "评价成功");
    }
}
