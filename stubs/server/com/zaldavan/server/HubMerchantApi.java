package com.zaldavan.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * Endpoints of the server stand-in for the hub: merchant services and vouchers.
 */
class HubMerchantApi {

    /** CODE_CHECK of a shop whose registration is under review. */
    static final String UNDER_REVIEW = "1933";

    static void register(StubServer s) {
        // The signed-in user's shop, with its pictures; {} when the user has none.
        StubServer.Handler shop = r -> {
            JSONObject user = r.user();
            if (user == null) {
                return StubServer.hub(false, "请先登录");
            }
            JSONObject found = s.db.find("shops", "CREATED_BY", user.getString("id"));
            if (found == null) {
                return new JSONObject();
            }
            JSONObject reply = (JSONObject) found.clone();
            reply.put("PICTURE_SFZH_LIST", pictures(s, found.getString("PICTURE_SFZH")));
            reply.put("PICTURE_YYZZ_LIST", pictures(s, found.getString("PICTURE_YYZZ")));
            return reply;
        };
        s.route("/base/bshop/queryBycreatedby", shop);
        s.route("/zcw/base/bshop/queryBycreatedby", shop);
        // Registers (or updates) the user's shop; it is then under review.
        s.route("/zcw/base/bshop/add", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return StubServer.hub(false, "请先登录");
            }
            JSONObject found = s.db.find("shops", "CREATED_BY", user.getString("id"));
            if (found == null) {
                found = s.db.insert("shops", "CODE", new JSONObject(true));
                found.put("CREATED_BY", user.getString("id"));
            }
            for (String key : new String[]{"SHOP_NAME", "SHOP_ADDRESS", "SHOP_MAN", "SHOP_TEL", "SHOP_CONTENT",
                    "PICTURE_SFZH", "PICTURE_YYZZ"}) {
                found.put(key, r.get(key));
            }
            found.put("CODE_CHECK", UNDER_REVIEW);
            return StubServer.hub(true, "提交成功");
        });
        // Uploaded files: one record per file, all under the request's inCode, answered as [{inCode, PATH}].
        s.route("/base/bupload/upload", r -> {
            if (r.user() == null) {
                return StubServer.hub(false, "请先登录");
            }
            JSONArray reply = new JSONArray();
            String inCode = s.db.newId(); // one code for the files of a request (e.g. a space's photos)
            for (Map.Entry<String, byte[]> file : r.files.entrySet()) {
                JSONObject upload = s.db.insert("uploads", "inCode", new JSONObject(true).fluentPut("inCode", inCode));
                upload.put("PATH", inCode + "-" + (reply.size() + 1) + ".jpg");
                upload.put("SIZE", file.getValue().length);
                s.db.files.put(upload.getString("PATH"), file.getValue());
                reply.add(upload);
            }
            return reply;
        });
        // Vouchers on sale to merchants.
        s.route("/zcw/base/bchit/queryList", r -> r.user() == null ? StubServer.hub(false, "请先登录")
                : s.db.where("chitBatches", b -> b.getIntValue("NUMBER") > 0));
        // The merchant's own vouchers.
        s.route("/zcw/base/bchit/queryByShop", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return StubServer.hub(false, "请先登录");
            }
            return s.db.where("shopChits", c -> user.getString("id").equals(c.getString("CREATED_BY")));
        });
    }

    private static JSONArray pictures(StubServer s, String inCode) {
        JSONArray list = new JSONArray();
        JSONObject upload = s.db.find("uploads", "inCode", inCode);
        if (upload != null) {
            list.add(upload);
        }
        return list;
    }
}
