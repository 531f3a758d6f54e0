package com.zaldavan.server;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Endpoints of the server stand-in for the hub: my spaces, barrier gate and parking lock (issue 18).
 * The gate system (the code's 203.0.113.10) keeps the gate helpers of each community and the log
 * of passes; the last pass of a user decides whether the next one is an entry or an exit.
 */
class HubParkApi {

    static void register(StubServer s) {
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
}
