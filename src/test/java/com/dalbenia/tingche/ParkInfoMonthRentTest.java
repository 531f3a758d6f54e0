/*
 * Tests the monthly-rent detail screen against the parkingSharings and parkingSharingOrders
 * records in the server store. `open` routes to the screen the way a row of the monthly list does,
 * then builds the activity from the intent Robolectric recorded. `monthChoices` taps the length
 * field and gathers the titles of the sheet that opens. The tests then pick a length, press
 * submit, and check the toast shown and which orders were written.
 */
package com.dalbenia.tingche;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalbenia.my.pay.PayMain;
import com.zaldavan.R;
import com.zaldavan.testing.ServerTest;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ParkInfoMonthRentTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the space as a row of the monthly list does, with its record and distance in metres. */
    private ParkInfoMonthRent open(String spaceId, int distance) {
        // The stored record is parsed into the list's item bean. Its monthly price is then set by
        // hand from the record's monthlyMoney key before navigating.
        JSONObject record = server.db.find("parkingSharings", "id", spaceId);
        MonthRentListBean.DataBean item = JSON.parseObject(record.toJSONString(), MonthRentListBean.DataBean.class);
        item.setRentPriceRealMonthly(record.getString("monthlyMoney"));
        ARouter.getInstance().build("/tinghche/parkingInfo/month").withObject("item", item).withInt("distance", distance).navigation();
        // Robolectric records the router's start intent instead of launching it. Building the
        // activity from that intent gives the screen the item and distance extras.
        return Robolectric.buildActivity(ParkInfoMonthRent.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** The titles the rent-length sheet offers. */
    private static List<String> monthChoices(ParkInfoMonthRent info) {
        info.findViewById(R.id.tvStayTime).performClick();
        // Reading the titles before the sheet is showing would give the wrong list.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        List<String> titles = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), titles);
        return titles;
    }

    /**
     * This is a depth-first walk in view order, so titles come out in the order the sheet lays
     * them out. The tests compare with `List.equals`, so that order matters.
     */
    private static void collect(View view, List<String> titles) {
        if (view instanceof TextView) {
            titles.add(((TextView) view).getText().toString());
        }
        // A TextView that is not a ViewGroup fails the instanceof test at once, so the loop adds
        // nothing below it.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), titles);
        }
    }

    @Test
    public void rentsFromTomorrowForTheChosenMonthsAndRefusesNoLength() {
        signIn();
        ParkInfoMonthRent info = open("105", 2495);
        // Waiting for the plate means the car lookup has answered before the other texts are read.
        awaitText(info, "苏A12345");
        // The rent starts tomorrow at local midnight. That value is checked as a date string here
        // and as millis in the order's beginTime.
        DateTime tomorrow = new DateTime().plusDays(1).withTimeAtStartOfDay();
        // The distance of 2495 m is shown as whole kilometres, "2km".
        assertTrue(texts(info).containsAll(List.of("紫金新村", "2km", "立体车库", "2 • 2-015", "价格: 450元/月",
                tomorrow.toString("yyyy-MM-dd"))));

        // Submitting before a length is chosen only shows the empty-length toast. No order is
        // saved for space 105.
        info.findViewById(R.id.tvSumit).performClick();
        assertEquals("租赁时长不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(server.db.where("parkingSharingOrders", o -> "105".equals(o.getString("parkingSharingId"))).isEmpty());

        assertEquals(List.of("一个月", "两个月", "三个月", "取消"), monthChoices(info));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "两个月");
        // Two months at 450 per month gives 900.0 on screen, and the order stores it as "900".
        assertTrue(texts(info).contains("900.0元"));
        info.findViewById(R.id.tvSumit).performClick();
        // The order is written by an asynchronous request, so the test waits for it before reading
        // it.
        await(() -> server.db.find("parkingSharingOrders", "parkingSharingId", "105") != null);
        JSONObject order = server.db.find("parkingSharingOrders", "parkingSharingId", "105");
        assertEquals("苏A12345", order.getString("plateNumber"));
        assertEquals("2", order.getString("rentCount"));
        assertEquals(tomorrow.getMillis(), order.getLongValue("beginTime"));
        // The end is two calendar months after the start, not a fixed count of days.
        assertEquals(tomorrow.plusMonths(2).getMillis(), order.getLongValue("overDate"));
        assertEquals("900", order.getString("rentAllPriceReal"));
        // The payment screen starts after the order is saved. It carries the new order's id as
        // shareOrderId.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals(PayMain.class.getName(), pay.getComponent().getClassName());
        assertEquals(order.getString("id"), pay.getStringExtra("shareOrderId"));
    }

    @Test
    public void offersOnlyTheWholeMonthsBeforeTheSpaceEnds() {
        signIn();
        // With no plates, the plate row offers the add-car text and submit refuses with the
        // no-vehicle toast.
        server.db.all("plates").clear();
        ParkInfoMonthRent info = open("104", 1074);
        assertTrue(texts(info).contains("1km"));
        // With space 104's stored end date, only one whole month is offered.
        assertEquals(List.of("一个月", "取消"), monthChoices(info));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "一个月");
        awaitText(info, "添加车辆");
        info.findViewById(R.id.tvSumit).performClick();
        assertEquals("停泊车辆不能为空", ShadowToast.getTextOfLatestToast());

        // This moves the end date to 20 days from now, stored as a millisecond string. With less
        // than a month left, the sheet offers only the notice title and cancel.
        server.db.find("parkingSharings", "id", "104").put("endDate", String.valueOf(new DateTime().plusDays(20).getMillis()));
        ParkInfoMonthRent soon = open("104", 1074);
        assertEquals(List.of("未开放小于一个月的出租", "取消"), monthChoices(soon));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "未开放小于一个月的出租");
        // Picking the notice sets no length, so submit still gives the empty-length toast.
        soon.findViewById(R.id.tvSumit).performClick();
        assertEquals("租赁时长不能为空", ShadowToast.getTextOfLatestToast());
        // The 300 ms pause lets any late request land before checking that no order exists for
        // 104.
        runFor(300);
        assertTrue(server.db.where("parkingSharingOrders", o -> "104".equals(o.getString("parkingSharingId"))).isEmpty());
    }
}
