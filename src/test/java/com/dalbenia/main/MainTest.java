/*
 * Drives Main's 缴费 tab against the test server: the roadside and hourly order lists, the banner,
 * the complaint buttons and the scanner. The shell helper caches a token, plates and user info in
 * Hawk before building Main, so each test starts signed in. Rows are found by their place text,
 * and each tap is checked through the next intent the application started. Several steps replay
 * Main's lifecycle or stop the server, then check that the list is left without the wrong rows.
 */
package com.dalbenia.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.TimeUtils;
import com.dalbenia.login.UserInfoBean;
import com.dalbenia.main.scan.ScanActivity;
import com.dalbenia.my.complaint.ComplaintInfo;
import com.dalbenia.my.complaint.ComplaintSubmit;
import com.dalbenia.my.order.RoadOrderInfo;
import com.dalbenia.my.order.ShareOrderInfo;
import com.orhanobut.hawk.Hawk;
import com.zaldavan.R;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 缴费 tab, as a signed-in user with cached plates finds it when Splash opens Main. */
@Config(qualifiers = "w400dp-h1400dp")
public class MainTest extends ServerTest {

    /**
     * Pops the next started intent, so each call sees a new one and returns null when nothing else
     * was launched.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Main openMain() {
        return shell().get();
    }

    /**
     * Hawk is filled before setup takes Main through create, start and resume. The controller is
     * returned so a test can drive the lifecycle again.
     */
    private static ActivityController<Main> shell() {
        signIn();
        Hawk.put("plates", "苏A12345");
        Hawk.put("userInfo", JSON.parseObject("{data:{id:'1',telephone:'13800000000'}}", UserInfoBean.class));
        return Robolectric.buildActivity(Main.class).setup();
    }

    /** The row of the 缴费 list that shows the place. */
    private static View row(Main main, String place) {
        // Only rows laid out as children are searched, so a row scrolled out of view fails the
        // lookup.
        RecyclerView rv = main.findViewById(R.id.rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (((TextView) rv.getChildAt(i).findViewById(R.id.tvAddress)).getText().toString().equals(place)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + place);
    }

    @Test
    public void listsTheCurrentRoadsideAndHourlyOrdersAndOpensThem() {
        JSONObject hourly = JSON.parseObject("{id:'3001',userId:'1',parkUserId:'2',parkingSharingId:'101',orderRentType:'1',"
                + "orderStatus:'10',parkingCarWhere:'2',defrayalStatus:'0',communityName:'梧桐苑小区',plateNumber:'苏A12345',"
                + "rentAllPriceReal:'8.00',intTime:'1797465600000',outTime:'1797472800000',createdTime:'1797463800000'}");
        // parkingSharingInfo holds a string, not an object: space 101 from the server data,
        // wrapped under parkingSharing.
        hourly.put("parkingSharingInfo", "{parkingSharing:" + server.db.find("parkingSharings", "id", "101") + "}");
        server.db.all("parkingSharingOrders").add(hourly);
        Main main = openMain();
        // The roadside list is the one shown first, so waiting for one of its rows means its first
        // load has ended.
        awaitText(main, "停车地点: 湖南路路边停车场");
        assertTrue(texts(main).containsAll(List.of("停车地点: 中山路路边停车场", "自主离场", "去支付", "10.5元")));
        await(() -> Hawk.contains("banner"));
        assertEquals(List.of("http://api.service-two.example/upload/banner1.png", "http://api.service-two.example/upload/banner2.png"),
                Hawk.get("banner"));
        // The images sit in the first child of the banner view, and a picture there must load
        // before the test goes on.
        ViewGroup banners = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        await(() -> banners.getChildCount() > 0);
        awaitPicture(banners.getChildAt(0));
        row(main, "停车地点: 湖南路路边停车场").findViewById(R.id.content).performClick();
        Intent road = started();
        assertEquals(RoadOrderInfo.class.getName(), road.getComponent().getClassName());
        assertEquals("R202612150002", road.getStringExtra("roadOrderId"));

        // tvYunt switches the list to the hourly shared orders, where the order added above shows
        // its price and its in and out times.
        main.findViewById(R.id.tvYunt).performClick();
        awaitText(main, "租用地点: 梧桐苑小区");
        assertTrue(texts(main).containsAll(List.of("时租", "去支付", "8.00元",
                "入场时间: " + TimeUtils.millis2String(1797465600000L), "出场时间: " + TimeUtils.millis2String(1797472800000L))));
        row(main, "租用地点: 梧桐苑小区").findViewById(R.id.content).performClick();
        Intent share = started();
        assertEquals(ShareOrderInfo.class.getName(), share.getComponent().getClassName());
        assertEquals("3001", share.getStringExtra("share_order_id"));

        // With the plates gone, going back to the roadside list must still clear the hourly rows.
        Hawk.delete("plates");
        main.findViewById(R.id.tvRoad).performClick();
        runFor(100);
        assertFalse(texts(main).contains("租用地点: 梧桐苑小区"));

        main.findViewById(R.id.tvYunt).performClick();
        awaitText(main, "租用地点: 梧桐苑小区");
        // The plates are back but the server is down, so the roadside request fails; the hourly
        // rows must be cleared all the same.
        Hawk.put("plates", "苏A12345");
        stopTheServer(); // the road rows never come
        main.findViewById(R.id.tvRoad).performClick();
        runFor(100);
        assertFalse(texts(main).contains("租用地点: 梧桐苑小区"));
    }

    @Test
    public void anExpiredSessionKeepsTheCachedUserAndTheSharedTabToItsOwnRows() {
        ActivityController<Main> shell = shell();
        Main main = shell.get();
        awaitText(main, "停车地点: 湖南路路边停车场");
        main.findViewById(R.id.tvYunt).performClick();
        await(() -> !texts(main).contains("停车地点: 湖南路路边停车场"));
        // An expired token is stored and Main is paused, stopped and resumed, so the reload runs
        // with that token.
        Hawk.put("token", "tk-expired");
        shell.pause().stop().restart().start().resume();
        runFor(1000);
        assertEquals("13800000000", ((UserInfoBean) Hawk.get("userInfo")).getData().getTelephone());
        // The cached user stays, and the shared list shows no roadside rows even after the reload.
        assertFalse(String.join("|", texts(main)).contains("停车地点"));
    }

    @Test
    public void complainsAboutARoadsideOrderOrShowsItsComplaint() {
        // Complaint 502 is removed first; after that, the 湖南路 row opens complaint 501 and the 中山路
        // row opens the submit form.
        server.db.remove("complaints", server.db.find("complaints", "CODE", 502));
        Main main = openMain();
        awaitText(main, "停车地点: 中山路路边停车场");
        row(main, "停车地点: 湖南路路边停车场").findViewById(R.id.tvts).performClick();
        // The screen opens only after a reply, so the test waits for an intent rather than reading
        // it at once.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent detail = started();
        assertEquals(ComplaintInfo.class.getName(), detail.getComponent().getClassName());
        assertEquals("501", detail.getStringExtra("complaintCode"));

        runFor(100);
        row(main, "停车地点: 中山路路边停车场").findViewById(R.id.tvts).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent submit = started();
        assertEquals(ComplaintSubmit.class.getName(), submit.getComponent().getClassName());
        assertEquals("R202612170001", submit.getStringExtra("orderNum"));
        assertEquals("苏A12345", submit.getStringExtra("plate"));
    }

    @Test
    public void aScannedOrderCodeOpensThatRoadsideOrder() {
        Main main = openMain();
        main.findViewById(R.id.linScan).performClick();
        ScanActivity other = Robolectric.buildActivity(ScanActivity.class, started()).setup().get();
        // Decoding goes through the scanner's static view. A code that is not an order link gives
        // a toast, closes the scanner and launches nothing.
        ScanActivity.mQRCodeView.decodeFrame(QRCodeEncoder.syncEncodeQRCode("https://parking.example/about", 300));
        await(other::isFinishing);
        assertEquals("无效的二维码", ShadowToast.getTextOfLatestToast());
        assertNull(started());

        main.findViewById(R.id.linScan).performClick();
        ActivityController<ScanActivity> scanning = Robolectric.buildActivity(ScanActivity.class, started()).setup();
        // The scanner is stopped and restarted before decoding, so this checks that a scan after a
        // restart still works.
        scanning.pause().stop().restart().start().resume();
        ScanActivity scan = scanning.get();
        // type=1 with the order number as data opens that roadside order.
        ScanActivity.mQRCodeView.decodeFrame(QRCodeEncoder.syncEncodeQRCode(
                "https://parking.example/qrCode?type=1&data=R202612170001", 300));
        await(scan::isFinishing);
        Intent road = started();
        assertEquals(RoadOrderInfo.class.getName(), road.getComponent().getClassName());
        assertEquals("R202612170001", road.getStringExtra("roadOrderId"));
    }
}
