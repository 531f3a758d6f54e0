package com.zaldavan.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Endpoints of the server stand-in for the hub: publish a parking space. Communities
 * are businessParks records (integer CODE); a published space is a releaseParks record waiting
 * for review (PARK_IS_PASS 1831). Its photos go to base/bupload/upload (served by HubMerchantApi).
 */
class HubPublishApi {

    static final Map<String, String> CODE_NAMES = new HashMap<>();

    static {
        CODE_NAMES.put("1858", "地面");
        CODE_NAMES.put("1859", "地下平面");
        CODE_NAMES.put("1891", "地下机械");
        CODE_NAMES.put("1918", "停车楼");
        CODE_NAMES.put("1875", "道闸");
        CODE_NAMES.put("1910", "无");
    }

    static void register(StubServer s) {
        s.route("/zcw/base/bbusinesspark/queryPark", r -> {
            JSONObject park = s.db.find("businessParks", "CAR_PARK_NAME", r.get("NAME"));
            if (park == null) {
                int code = 2001;
                for (JSONObject p : s.db.where("businessParks", p -> true)) {
                    code = Math.max(code, p.getIntValue("CODE") + 1);
                }
                park = s.db.insert("businessParks", "CODE", new JSONObject(true).fluentPut("CODE", code)
                        .fluentPut("CAR_PARK_NAME", r.get("NAME")).fluentPut("ADDRESS", "")
                        .fluentPut("POSITION_X", r.get("lon")).fluentPut("POSITION_Y", r.get("lat")));
            }
            return park.getString("CODE");
        });
        s.route("/base/bbusinesspark/queryByName", r -> new JSONArray(new ArrayList<>(s.db.where("businessParks",
                p -> p.getString("CAR_PARK_NAME").contains(r.get("name", ""))))));
        s.route("/base/breleasepark/add", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return StubServer.hub(false, "请先登录");
            }
            JSONObject community = s.db.find("businessParks", "CODE", r.get("CarParkCode"));
            if (community == null || r.get("ParkNumber", "").isEmpty() || r.get("Plate", "").isEmpty()
                    || !CODE_NAMES.containsKey(r.get("CodePosition", "")) || r.get("week", "").isEmpty()) {
                return StubServer.hub(false, "车位信息不完整");
            }
            if (!"1".equals(r.get("allowHour")) && !"1".equals(r.get("allowMonth"))) {
                return StubServer.hub(false, "时租和月租至少允许一个");
            }
            JSONObject space = new JSONObject(true);
            space.put("CODE", HubRentApi.newCode(s, "releaseParks", "RP"));
            space.put("OWNER_ID", user.getString("id"));
            space.put("PARK_OWNER_CODE", user.getString("CODE"));
            space.put("PARK_IS_PASS", "1831");
            space.put("PARK_ADDRESS", r.get("ParkAddress"));
            space.put("ADDRESS", community.getString("ADDRESS"));
            space.put("MAP_ADDRESS", r.get("Address", ""));
            space.put("CAR_PARK_CODE", r.get("CarParkCode"));
            space.put("COMMUNITY_ID", r.get("CarParkCode"));
            space.put("PARK_NUMBER", r.get("ParkNumber"));
            space.put("PLATE", r.get("Plate"));
            space.put("POSITION_X", r.get("positionX"));
            space.put("POSITION_Y", r.get("positionY"));
            space.put("CODE_POSITION", r.get("CodePosition"));
            space.put("CODE_POSITION_NAME", CODE_NAMES.get(r.get("CodePosition")));
            space.put("GARAGE", r.get("Garage", ""));
            space.put("PARK_LAYER", r.get("PARK_LAYER", ""));
            if (!"0".equals(r.get("parkingLockCode", "0"))) {
                space.put("LOCK_CODE", r.get("parkingLockCode"));
            }
            space.put("CODE_PARK_TYPE_NAME", "私家车位");
            space.put("CODE_TRAD_STATUS", "1897");
            space.put("CODE_TRAD_STATUS_NAME", "空闲");
            space.put("CODE_CONTROL_TYPE", r.get("CodeControlType"));
            space.put("CODE_CONTROL_TYPE_NAME", CODE_NAMES.get(r.get("CodeControlType")));
            space.put("CODE_CONTROL_PARK", r.get("CodeControlPark"));
            space.put("CODE_CONTROL_PARK_NAME", CODE_NAMES.get(r.get("CodeControlPark")));
            space.put("ALL_TIME", r.get("allTime"));
            space.put("START_TIME", r.get("startTime"));
            space.put("END_TIME", r.get("endTime"));
            space.put("WEEK", r.get("week"));
            space.put("ALLOW_HOUR", r.get("allowHour"));
            space.put("PRICE_HOUR", r.get("PriceHour"));
            if (!r.get("PRICE_MAX", "").isEmpty()) {
                space.put("PRICE_MAX", r.get("PRICE_MAX"));
            }
            space.put("ALLOW_MONTH", r.get("allowMonth"));
            space.put("PRICE_MONTH", r.get("PriceMonth"));
            space.put("PARK_IMG", r.get("ParkImg", "0"));
            space.put("COMMUNITY_ONLY", r.get("communityOnly"));
            space.put("REMARKS", r.get("Remarks", ""));
            s.db.insert("releaseParks", "CODE", space);
            return StubServer.hub(true, "车位已提交，等待审核");
        });
    }
}
