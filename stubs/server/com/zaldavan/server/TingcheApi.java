package com.zaldavan.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Endpoints of the server stand-in for the 停车 tab: map, search, hourly booking.
 * Shared spaces are the records of "parkingSharings" (fields as ShareListBean names them; the
 * prices sit in parkingSharingWeekTime, the JSON of Add03Bean); booked spaces are the records of
 * "parkingSharingOrders" (fields as ParkingShareOrderListBean and ShareOrderInfoPojo name them,
 * times in epoch milliseconds as text). A booked space carries the plate in carPark until the
 * booking ends.
 */
class TingcheApi {

    /** Minutes a booked space is held for the car to come in. */
    static final int RESERVE_MINUTES = 15;

    static void register(StubServer s) {
        s.route("/public/v1/parkingSharing/selectTimeMap", r -> {
            if (r.user() == null) {
                return StubServer.unauthorized();
            }
            return StubServer.ok(near(s.db, "timeRent", r));
        });
        s.route("/public/v1/parkingSharing/info", r -> {
            if (r.user() == null) {
                return StubServer.unauthorized();
            }
            JSONObject space = s.db.find("parkingSharings", "id", r.get("id"));
            if (space == null) {
                return StubServer.fail("500", "车位不存在");
            }
            JSONObject data = offer(space);
            data.put("time_top_real", weekTime(space).getString("timeTop"));
            return StubServer.ok(data);
        });
        s.route("/public/v1/parkingSharing/overTime", r -> {
            if (r.user() == null) {
                return StubServer.unauthorized();
            }
            JSONObject space = s.db.find("parkingSharings", "id", r.get("id"));
            if (space == null) {
                return StubServer.fail("500", "车位不存在");
            }
            return StubServer.ok(overTime(space));
        });
        s.route("/road/v1/berth/bubble", r -> {
            double lat = Double.parseDouble(r.get("lat"));
            double lon = Double.parseDouble(r.get("lon"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject section : s.db.where("roadSections",
                    b -> distance(lat, lon, b.getDoubleValue("POSITION_Y"), b.getDoubleValue("POSITION_X")) <= 3000)) {
                JSONObject row = new JSONObject(true);
                row.putAll(section);
                double metres = distance(Double.parseDouble(r.get("clat")), Double.parseDouble(r.get("clon")),
                        section.getDoubleValue("POSITION_Y"), section.getDoubleValue("POSITION_X"));
                row.put("DISTANCE", String.format("%.1f千米", metres / 1000));
                rows.add(row);
            }
            return StubServer.road(rows);
        });
        s.route("/public/v1/parkingLot/business", r -> {
            double lat = Double.parseDouble(r.get("centerLatitude"));
            double lon = Double.parseDouble(r.get("centerLongitude"));
            double radius = Double.parseDouble(r.get("radius", "3000"));
            String mode = r.get("serviceMode", "");
            List<JSONObject> lots = s.db.where("parkingLots", l -> (mode.isEmpty() || mode.equals(l.getString("serviceMode")))
                    && distance(lat, lon, l.getDoubleValue("latitude"), l.getDoubleValue("longitude")) <= radius);
            return StubServer.ok(Db.page(lots, r.getInt("pageNum", 1), r.getInt("pageSize", 10)));
        });
        s.route("/public/v1/parkingSharingOrder/page", r -> {
            if (r.get("access_token") != null && r.user() == null) {
                return StubServer.unauthorized();
            }
            expireHolds(s.db);
            List<JSONObject> orders = s.db.where("parkingSharingOrders", o -> matches(o, r, "userId")
                    && matches(o, r, "parkUserId") && matches(o, r, "orderStatus") && matches(o, r, "orderRentType"));
            String field = "created_time".equals(r.get("orderBy")) ? "createdTime" : "id";
            orders.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue(field)).reversed());
            orders.replaceAll(o -> withAmounts(s.db, o));
            JSONObject reply = StubServer.ok(Db.page(orders, r.getInt("pageNum", 1), r.getInt("pageSize", 10)));
            reply.put("timestamp", String.valueOf(System.currentTimeMillis()));
            return reply;
        });
        s.route("/public/v1/parkingSharingOrder/addTime", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return StubServer.unauthorized();
            }
            JSONObject space = s.db.find("parkingSharings", "id", r.get("parkingSharingId"));
            if (space == null || !"1".equals(space.getString("timeRent"))) {
                return StubServer.fail("500", "车位不可时租");
            }
            if (r.get("plateNumber", "").isEmpty()) {
                return StubServer.fail("500", "请选择车辆");
            }
            expireHolds(s.db);
            if (space.getString("carPark") != null) {
                return StubServer.fail("500", "车位已被预约");
            }
            if (!s.db.where("parkingSharingOrders", o -> user.getString("id").equals(o.getString("userId"))
                    && "1".equals(o.getString("orderRentType")) && "10".equals(o.getString("orderStatus"))).isEmpty()) {
                return StubServer.fail("500", "有未完成的订单");
            }
            JSONObject order = newOrder(space, user, r.get("plateNumber"), "1");
            order.put("rentPrice", weekTime(space).getString("timeMoney"));
            order.put("reserveTime", String.valueOf(RESERVE_MINUTES));
            order.put("overDate", r.get("overDate", String.valueOf(overTime(space))));
            return StubServer.ok(s.db.insert("parkingSharingOrders", "id", order));
        });
        s.route("/public/v1/parkingSharingOrder/cancel", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return StubServer.unauthorized();
            }
            JSONObject order = s.db.find("parkingSharingOrders", "id", r.get("id"));
            if (order == null || !user.getString("id").equals(order.getString("userId"))
                    || !"10".equals(order.getString("orderStatus")) || !"0".equals(order.getString("parkingCarWhere"))) {
                return StubServer.fail("500", "订单不可取消");
            }
            order.put("parkingCarWhere", r.get("parkingCarWhere", "3"));
            order.put("orderStatus", "3");
            release(s.db, order);
            return StubServer.ok(null);
        });
    }

    /**
     * The offered spaces (approved, shared, free, rented the given way) within distance km of the
     * request's lat/lon, nearest first, in the shape of the map and list replies.
     */
    static List<JSONObject> near(Db db, String rentWay, Req r) {
        double lat = Double.parseDouble(r.get("lat"));
        double lon = Double.parseDouble(r.get("lon"));
        double metres = Double.parseDouble(r.get("distance", "3")) * 1000;
        List<JSONObject> spaces = db.where("parkingSharings", p -> "1".equals(p.getString("status"))
                && "1".equals(p.getString("releases")) && p.getString("carPark") == null
                && "1".equals(p.getString(rentWay))
                && distance(lat, lon, p.getDoubleValue("latitude"), p.getDoubleValue("longitude")) <= metres);
        spaces.sort(Comparator.comparingDouble(p -> distance(lat, lon, p.getDoubleValue("latitude"), p.getDoubleValue("longitude"))));
        List<JSONObject> offers = new ArrayList<>();
        for (JSONObject space : spaces) {
            offers.add(offer(space));
        }
        return offers;
    }

    /** A space as the map, the lists and an order's parkingSharingInfo show it: with its real prices. */
    static JSONObject offer(JSONObject space) {
        JSONObject offer = new JSONObject(true);
        offer.putAll(space);
        offer.put("communityInside", space.getString("communityInside") == null ? "0" : space.getString("communityInside"));
        offer.put("rentPriceRealTime", weekTime(space).getString("timeMoney"));
        offer.put("rentPriceRealMonthly", space.getString("monthlyMoney"));
        return offer;
    }

    static JSONObject weekTime(JSONObject space) {
        String json = space.getString("parkingSharingWeekTime");
        return json == null || json.isEmpty() ? new JSONObject() : JSON.parseObject(json);
    }

    /** A new open order of the user for the space, not yet parked nor paid. */
    static JSONObject newOrder(JSONObject space, JSONObject user, String plateNumber, String rentType) {
        JSONObject order = new JSONObject(true);
        order.put("userId", user.getString("id"));
        order.put("parkUserId", space.getString("userId"));
        order.put("parkingSharingId", space.getString("id"));
        order.put("communityName", space.getString("communityName"));
        order.put("plateNumber", plateNumber);
        order.put("orderRentType", rentType);
        order.put("orderStatus", "10");
        order.put("parkingCarWhere", "0");
        order.put("defrayalStatus", "0");
        order.put("createdTime", String.valueOf(System.currentTimeMillis()));
        JSONObject info = new JSONObject(true);
        info.put("parkingSharing", offer(space));
        order.put("parkingSharingInfo", info.toJSONString());
        space.put("carPark", plateNumber);
        return order;
    }

    /**
     * A copy of the order with its amounts, those it holds kept and the others worked out from it:
     * an hourly order costs rentPrice for each begun hour the car stays until overDate (at most the
     * space's timeTop) and twice that for each begun hour after it (rentAfterPriceReal); a monthly
     * order rentPrice a month, with nothing after. rentOrderPriceReal is rentAllPriceReal less the
     * overtime part.
     */
    static JSONObject withAmounts(Db db, JSONObject order) {
        JSONObject shown = (JSONObject) order.clone();
        BigDecimal price = MyApi.amount(order.getString("rentPrice"));
        BigDecimal inTime = price.multiply(BigDecimal.valueOf(order.getLongValue("rentCount")));
        BigDecimal after = BigDecimal.ZERO;
        if ("1".equals(order.getString("orderRentType"))) {
            long in = order.getLongValue("intTime");
            long out = order.getString("outTime") == null ? System.currentTimeMillis() : order.getLongValue("outTime");
            long over = order.getString("overDate") == null ? Long.MAX_VALUE : order.getLongValue("overDate");
            inTime = in == 0 ? BigDecimal.ZERO : price.multiply(BigDecimal.valueOf(hoursBegun(in, Math.min(out, over))));
            after = in == 0 ? BigDecimal.ZERO : price.multiply(BigDecimal.valueOf(2 * hoursBegun(Math.max(in, over), out)));
            JSONObject space = db.find("parkingSharings", "id", order.getString("parkingSharingId"));
            String top = space == null ? null : weekTime(space).getString("timeTop");
            inTime = top == null ? inTime : inTime.min(new BigDecimal(top));
        }
        shown.putIfAbsent("rentAfterPriceReal", after.setScale(2, RoundingMode.HALF_UP).toPlainString());
        shown.putIfAbsent("rentAllPriceReal", inTime.add(after).setScale(2, RoundingMode.HALF_UP).toPlainString());
        shown.putIfAbsent("rentOrderPriceReal", new BigDecimal(shown.getString("rentAllPriceReal"))
                .subtract(new BigDecimal(shown.getString("rentAfterPriceReal"))).setScale(2, RoundingMode.HALF_UP).toPlainString());
        return shown;
    }

    private static long hoursBegun(long from, long to) {
        return to <= from ? 0 : (to - from + 3599999) / 3600000;
    }

    /** Ends the hold of booked spaces whose car did not come in within the reserve time. */
    static void expireHolds(Db db) {
        long now = System.currentTimeMillis();
        for (JSONObject order : db.where("parkingSharingOrders", o -> "1".equals(o.getString("orderRentType"))
                && "10".equals(o.getString("orderStatus")) && "0".equals(o.getString("parkingCarWhere"))
                && o.getLongValue("createdTime") + o.getLongValue("reserveTime") * 60000 <= now)) {
            order.put("orderStatus", "3");
            release(db, order);
        }
    }

    static void release(Db db, JSONObject order) {
        JSONObject space = db.find("parkingSharings", "id", order.getString("parkingSharingId"));
        if (space != null) {
            space.put("carPark", null);
        }
    }

    /**
     * When today's rent time of the space ends (epoch ms): the end of the day when shared all day,
     * else today's endTime (the next day's when it is not after beginTime).
     */
    static long overTime(JSONObject space) {
        JSONObject time = weekTime(space);
        LocalDateTime end;
        if ("1".equals(time.getString("allDay"))) {
            end = LocalDate.now().atTime(23, 59);
        } else {
            LocalTime endTime = LocalTime.parse(time.getString("endTime"));
            end = LocalDate.now().atTime(endTime);
            if (!endTime.isAfter(LocalTime.parse(time.getString("beginTime")))) {
                end = end.plusDays(1);
            }
        }
        return end.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Whether the record has the request's value for the field (any value when none is asked). */
    private static boolean matches(JSONObject record, Req r, String field) {
        String wanted = r.get(field, "");
        return wanted.isEmpty() || wanted.equals(record.getString(field));
    }

    /** Metres between two positions along the Earth's surface. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
