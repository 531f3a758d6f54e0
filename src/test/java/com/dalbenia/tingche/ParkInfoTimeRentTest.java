/*
 * Tests the hourly-rent detail screen. `open` parses a stored space into the map bubble bean and
 * copies timeMoney out of its weekly-time JSON into the hourly price. It then routes to the screen
 * as the map sheet does and builds the activity from the recorded intent. One test books space 102
 * with the seeded plate, then shows a second booking is refused while that order is open. The
 * other checks the map centre and the refusal without a car.
 */
package com.dalbenia.tingche;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.dalbenia.login.UserInfoBean;
import com.dalbenia.main.tingche.ShareBubblePojo;
import com.dalbenia.my.plate.AddPlate;
import com.orhanobut.hawk.Hawk;
import com.zaldavan.R;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ParkInfoTimeRentTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the space as the map's sheet and the hourly list do, with the space's bubble. */
    private ParkInfoTimeRent open(String spaceId) {
        ShareBubblePojo.DataBean space = JSON.parseObject(server.db.find("parkingSharings", "id", spaceId).toJSONString(),
                ShareBubblePojo.DataBean.class);
        // parkingSharingWeekTime holds a JSON string, and its timeMoney field supplies the hourly
        // price shown.
        space.setRentPriceRealTime(JSON.parseObject(space.getParkingSharingWeekTime()).getString("timeMoney"));
        ARouter.getInstance().build("/tinghche/parkingInfo").withObject("parkInfo", space).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(ParkInfoTimeRent.class, intent).setup().get();
    }

    @Test
    public void booksTheSpaceWithThePlateAndWarnsOfTheOpenOrderOnTheNext() {
        signIn();
        // A user record with id 1 is put under the userInfo key in Hawk, next to the sign-in.
        Hawk.put("userInfo", JSON.parseObject("{\"data\":{\"id\":\"1\"}}", UserInfoBean.class));
        ParkInfoTimeRent info = open("102");
        // The overtime notice and the plate each come from a separate reply, so both are awaited
        // before texts are read.
        awaitText(info, "后将按双倍超时收费");
        awaitText(info, "苏A12345");
        // The notice is built from today's date and the space's 20:00 end, after which overtime is
        // charged double.
        assertTrue(texts(info).containsAll(List.of("梧桐苑小区", "A-013", "￥4", "08:00", "20:00", "一二三四五", "￥25",
                "1. " + LocalDate.now() + " 20:00:00后将按双倍超时收费")));

        // Tapping the plate row opens a dialog. Its add-car item starts AddPlate.
        info.findViewById(R.id.linPlate).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "添加车辆");
        assertEquals(AddPlate.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        info.findViewById(R.id.tvSumit).performClick();
        // The screen finishes once the booking is saved, so the orders are read after that.
        await(info::isFinishing);
        List<JSONObject> orders = server.db.where("parkingSharingOrders", o -> "102".equals(o.getString("parkingSharingId")));
        assertEquals(1, orders.size());
        assertEquals("苏A12345", orders.get(0).getString("plateNumber"));
        // Exactly one order is written for 102, with status "10". The space itself records the
        // plate in carPark.
        assertEquals("10", orders.get(0).getString("orderStatus"));
        assertEquals("苏A12345", server.db.find("parkingSharings", "id", "102").getString("carPark"));

        // With the order on 102 still unpaid, booking 101 shows the unpaid-order alert and writes
        // nothing.
        ParkInfoTimeRent next = open("101");
        awaitText(next, "苏A12345");
        next.findViewById(R.id.tvSumit).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("有未支付的订单,需要完成支付.才能继续使用预约停车",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(server.db.where("parkingSharingOrders", o -> "101".equals(o.getString("parkingSharingId"))).isEmpty());
    }

    @Test
    public void showsTheSpaceOnTheMapAndBooksNothingWithoutACar() {
        signIn();
        Hawk.put("userInfo", JSON.parseObject("{\"data\":{\"id\":\"1\"}}", UserInfoBean.class));
        server.db.all("plates").clear();
        ParkInfoTimeRent info = open("102");
        // The map camera is centred on space 102's coordinates as soon as setup ends.
        assertEquals(new LatLng(32.04521, 118.78352), info.mapView.getMap().getCameraPosition().target);
        awaitText(info, "添加车辆");
        info.findViewById(R.id.tvSumit).performClick();
        // The toast is awaited rather than read at once.
        await(() -> "停泊车辆不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.db.where("parkingSharingOrders", o -> "102".equals(o.getString("parkingSharingId"))).isEmpty());
    }
}
