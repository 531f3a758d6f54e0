package com.zaldavan.server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Comparator;
import java.util.List;

/**
 * Endpoints of the server stand-in for the 服务 tab and monthly rent. Spaces and orders
 * as in TingcheApi; a monthly order runs from its beginTime for rentCount months (overDate).
 */
class ServiceApi {

    static void register(StubServer s) {
        s.route("/public/v1/parkingSharing/selectMap", r -> {
            if (r.user() == null) {
                return StubServer.unauthorized();
            }
            long until = System.currentTimeMillis() + r.getInt("monthCount", 0) * 30L * 24 * 3600 * 1000;
            List<JSONObject> offers = TingcheApi.near(s.db, "monthlyRent", r);
            offers.removeIf(o -> o.getLongValue("endDate") <= until);
            if ("price".equals(r.get("monthOrder"))) {
                offers.sort(Comparator.comparing(o -> new BigDecimal(o.getString("rentPriceRealMonthly"))));
            }
            return StubServer.ok(offers);
        });
        s.route("/public/v1/parkingSharingOrder/addMonth", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return StubServer.unauthorized();
            }
            JSONObject space = s.db.find("parkingSharings", "id", r.get("parkingSharingId"));
            if (space == null || !"1".equals(space.getString("monthlyRent")) || space.getString("carPark") != null) {
                return StubServer.fail("500", "车位不可月租");
            }
            int months = r.getInt("rentCount", 0);
            LocalDate begin = LocalDate.parse(r.get("beginTime"));
            long beginTime = begin.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            long overDate = begin.plusMonths(months).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            if (r.get("plateNumber", "").isEmpty()) {
                return StubServer.fail("500", "请选择车辆");
            }
            if (months < 1 || overDate > space.getLongValue("endDate")) {
                return StubServer.fail("500", "租赁时长超出车位可租日期");
            }
            JSONObject order = TingcheApi.newOrder(space, user, r.get("plateNumber"), "2");
            order.put("rentPrice", space.getString("monthlyMoney"));
            order.put("rentCount", String.valueOf(months));
            order.put("beginTime", String.valueOf(beginTime));
            order.put("overDate", String.valueOf(overDate));
            order.put("rentAllPriceReal", new BigDecimal(space.getString("monthlyMoney"))
                    .multiply(BigDecimal.valueOf(months)).toPlainString());
            s.db.insert("parkingSharingOrders", "id", order);
            JSONObject data = new JSONObject();
            data.put("id", order.getString("id"));
            return StubServer.ok(data);
        });
    }
}
