package com.zaldavan.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Endpoints of the server stand-in for the hub: my spaces, barrier gate and parking lock.
 * The gate system (the code's 203.0.113.10) keeps the gate helpers of each community and the log
 * of passes; the last pass of a user decides whether the next one is an entry or an exit.
 */
class HubParkApi {

    static void register(StubServer s) {
        s.route("/zcw/base/breleasepark/queryMyPark", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return StubServer.hub(false, "请先登录");
            }
            JSONArray rows = new JSONArray();
            for (JSONObject park : s.db.where("releaseParks", p -> user.getString("id").equals(p.getString("OWNER_ID")))) {
                JSONObject row = space(park, "自", park.getString("PLATE"));
                row.put("PARK_IS_PASS", park.getString("PARK_IS_PASS"));
                rows.add(row);
            }
            for (JSONObject order : s.db.where("tradOrders", o -> user.getString("id").equals(o.getString("USER_ID"))
                    && "1843".equals(o.getString("CODE_ORDER_STATUS")))) {
                boolean business = "1".equals(order.getString("PARK_FLAG"));
                JSONObject park = s.db.find(business ? "businessParks" : "releaseParks", "CODE", order.getString("RELEASE_PARK_CODE"));
                JSONObject row = space(park, "租", order.getString("PLATE"));
                row.put("PARK_ADDRESS", business ? park.getString("CAR_PARK_NAME") : park.getString("PARK_ADDRESS"));
                row.put("CAR_PARK_CODE", business ? park.getString("CODE") : park.getString("CAR_PARK_CODE"));
                row.put("PARK_OWNER_CODE", business ? null : park.getString("PARK_OWNER_CODE"));
                row.put("ORDER_NUMBER", order.getString("CODE"));
                rows.add(row);
            }
            return rows;
        });
        s.route("/parkingLock/queryByCode", r -> {
            if (r.user() == null) {
                return StubServer.hub(false, "请先登录");
            }
            JSONObject lock = s.db.find("parkingLocks", "CODE", r.get("code"));
            JSONObject reply = new JSONObject(true);
            if (lock != null) {
                reply.put("LOCK_MAC", lock.getString("LOCK_MAC"));
                reply.put("LOCK_KEY", lock.getString("LOCK_KEY"));
            }
            return reply;
        });
        s.route("/api/v1/assistantOperationLog/latest", r -> {
            List<JSONObject> passes = s.db.where("assistantOperationLogs",
                    p -> p.getString("ytbUserID").equals(r.get("ytbUserID"))
                            && p.getString("ytbCommunityID").equals(r.get("ytbCommunityID")));
            return passes.isEmpty() ? new JSONObject() : passes.get(passes.size() - 1);
        });
        s.route("/api/v1/barrierAssistant/list", r -> s.db.where("barrierAssistants",
                a -> a.getString("ytbCommunityID").equals(r.get("ytbCommunityID"))
                        && a.getString("barrierType").equals(r.get("barrierType"))));
        s.route("/api/v1/assistantOperationLog/add", r -> {
            if (r.user() == null) {
                return StubServer.hub(false, "请先登录");
            }
            JSONObject pass = new JSONObject(true);
            pass.put("ytbUserID", r.get("ytbUserID"));
            pass.put("ytbCommunityID", r.get("communityID"));
            pass.put("assistantID", r.get("assistantID"));
            pass.put("barrierType", r.get("barrierType"));
            pass.put("createdTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            s.db.all("assistantOperationLogs").add(pass);
            return StubServer.hub(true, "操作成功");
        });
    }

    /** A row of my spaces: PARK_TYPE 自 (my own, under review until 1828) or 租 (rented; no owner: 临停). */
    private static JSONObject space(JSONObject park, String type, String plate) {
        JSONObject row = new JSONObject(true);
        row.put("PARK_TYPE", type);
        row.put("PARK_ADDRESS", park.getString("PARK_ADDRESS"));
        row.put("PARK_NUMBER", park.getString("PARK_NUMBER"));
        row.put("PARK_PLATE", plate);
        row.put("PARK_OWNER_CODE", park.getString("PARK_OWNER_CODE"));
        row.put("CAR_PARK_CODE", park.getString("CAR_PARK_CODE"));
        row.put("LOCK_CODE", park.getString("LOCK_CODE"));
        row.put("POSITION_X", park.getString("POSITION_X"));
        row.put("POSITION_Y", park.getString("POSITION_Y"));
        return row;
    }
}
