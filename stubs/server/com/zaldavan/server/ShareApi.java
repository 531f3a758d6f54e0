package com.zaldavan.server;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Comparator;
import java.util.List;

/**
 * Endpoints of the server stand-in for the 共享 tab: shared spaces and the publish wizard.
 * A shared space is a `parkingSharings` record holding the fields the wizard posts (dates as epoch
 * milliseconds), its owner `userId`, review `status` ("0" under review, "1" approved, "2" refused),
 * `releases` ("1" shared) and `carPark` (set while rented).
 */
class ShareApi {

    static void register(StubServer s) {
        s.route("/public/v1/dictionary/positionType", r -> {
            JSONObject names = new JSONObject(true);
            for (JSONObject type : s.db.where("positionTypes", t -> true)) {
                names.put(type.getString("code"), type.getString("name"));
            }
            JSONObject reply = StubServer.ok(names);
            reply.put("msg", "请求成功");
            return reply;
        });
        s.route("/public/v1/parkingLot/page", r -> {
            if (r.user() == null) {
                return StubServer.unauthorized();
            }
            double lat = Double.parseDouble(r.get("centerLatitude"));
            double lon = Double.parseDouble(r.get("centerLongitude"));
            List<JSONObject> lots = s.db.where("communities",
                    c -> r.get("parkingShareSupport") == null || r.get("parkingShareSupport").equals(c.getString("parkingShareSupport")));
            lots.sort(Comparator.comparingDouble(c -> km(lat, lon, c.getDoubleValue("latitude"), c.getDoubleValue("longitude"))));
            return StubServer.ok(Db.page(lots, r.getInt("pageNum", 1), r.getInt("pageSize", 10)));
        });
        s.route("/public/v1/garage/list", r -> {
            if (r.user() == null) {
                return StubServer.unauthorized();
            }
            return StubServer.ok(records(s.db.where("garages", g -> g.getString("communityId").equals(r.get("communityId")))));
        });
        s.route("/public/v1/garage/floor", r -> {
            if (r.user() == null) {
                return StubServer.unauthorized();
            }
            return StubServer.ok(records(s.db.where("floors", f -> f.getString("garageId").equals(r.get("referenceId")))));
        });
        s.route("/public/v1/parkingNumber/page", r -> {
            if (r.user() == null) {
                return StubServer.unauthorized();
            }
            List<JSONObject> numbers = s.db.where("parkingNumbers", n -> n.getString("parkingLotId").equals(r.get("parkingLotId"))
                    && n.getString("positionType").equals(r.get("positionType"))
                    && (r.get("parkingGarageId") == null || r.get("parkingGarageId").equals(n.getString("parkingGarageId")))
                    && (r.get("level") == null || r.get("level").equals(n.getString("level"))));
            return StubServer.ok(Db.page(numbers, r.getInt("pageNum", 1), r.getInt("pageSize", 10)));
        });
        s.route("/public/v1/parkingSharing/my", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return StubServer.unauthorized();
            }
            return StubServer.ok(s.db.where("parkingSharings", p -> user.getString("id").equals(p.getString("userId"))
                    && r.get("releasesUserType", p.getString("releasesUserType")).equals(p.getString("releasesUserType"))));
        });
        s.route("/public/v1/parkingSharing/add", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return StubServer.unauthorized();
            }
            JSONObject space = new JSONObject(true);
            space.put("id", s.db.newId());
            space.put("userId", user.getString("id"));
            space.put("communityInside", "1");
            fill(space, r);
            space.put("status", "0");
            space.put("carPark", null);
            space.put("audit", "");
            s.db.insert("parkingSharings", "id", space);
            return StubServer.ok(space.getString("id"));
        });
        s.route("/public/v1/parkingSharing/modify", r -> {
            JSONObject space = own(s, r);
            if (space == null) {
                return r.user() == null ? StubServer.unauthorized() : StubServer.fail("500", "车位不存在");
            }
            if (space.getString("carPark") != null) {
                return StubServer.fail("500", "出租中不可修改");
            }
            fill(space, r);
            space.put("audit", "");
            return StubServer.ok(null);
        });
        s.route("/public/v1/parkingSharing/update", r -> {
            JSONObject space = own(s, r);
            if (space == null) {
                return r.user() == null ? StubServer.unauthorized() : StubServer.fail("500", "车位不存在");
            }
            if (space.getString("carPark") != null) {
                return StubServer.fail("500", "出租中不可修改");
            }
            space.put("releases", r.get("releases"));
            return StubServer.ok(null);
        });
        s.route("/public/v1/parkingSharing/delete", r -> {
            JSONObject space = own(s, r);
            if (space == null) {
                return r.user() == null ? StubServer.unauthorized() : StubServer.fail("500", "车位不存在");
            }
            if (space.getString("carPark") != null) {
                return StubServer.fail("500", "出租中不可删除");
            }
            s.db.remove("parkingSharings", space);
            return StubServer.ok(null);
        });
    }

    /** The signed-in user's space named by the request's id, or null. */
    private static JSONObject own(StubServer s, Req r) {
        JSONObject user = r.user();
        JSONObject space = s.db.find("parkingSharings", "id", r.get("id"));
        return user == null || space == null || !user.getString("id").equals(space.getString("userId")) ? null : space;
    }

    /** Takes the posted form into the space: dates become epoch milliseconds. */
    private static void fill(JSONObject space, Req r) {
        for (String key : r.params.keySet()) {
            if (!key.equals("access_token") && !key.equals("id")) {
                space.put(key, r.get(key));
            }
        }
        space.put("beginDate", millis(r.get("beginDate")));
        space.put("endDate", millis(r.get("endDate")));
    }

    /** "yyyy-MM-dd" (a picked date) as the epoch milliseconds of its start; milliseconds stay. */
    private static String millis(String date) {
        if (date == null || date.matches("\\d+")) {
            return date;
        }
        return String.valueOf(LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    private static JSONObject records(List<JSONObject> list) {
        JSONObject data = new JSONObject();
        data.put("records", list);
        return data;
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
