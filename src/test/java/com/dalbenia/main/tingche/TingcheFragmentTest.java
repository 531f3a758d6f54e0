/*
 * Checks the 停车 tab against the test server from a known fix. It covers the map's marker clusters
 * and the sheet a tapped cluster fills, the place search and its history, the hourly list, and the
 * reservation card of a held order. Setup stores a last GPS location and signs in; openTab then
 * builds a fresh host and fragment, whose map and list fields the tests read directly. Markers are
 * found by walking the map view's children to each marker view, whose tag is the Marker holding a
 * Cluster.
 */
package com.dalbenia.main.tingche;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.help.Tip;
import com.dalbenia.common.ChooseLocation;
import com.dalbenia.login.UserInfoBean;
import com.dalbenia.main.tingche.cluster.Cluster;
import com.dalbenia.my.pay.PayMain;
import com.dalbenia.main.tingche.cluster.ClusterItem;
import com.dalbenia.tingche.ParkInfoTimeRent;
import com.dalbenia.tingche.TimeRentList;
import com.orhanobut.hawk.Hawk;
import com.zaldavan.R;
import com.zaldavan.testing.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 停车 tab, hosted as Main hosts it (a fragment of an activity), at a fix in 南京 near the
 * seeded spaces, road sections and parking lots.
 */
public class TingcheFragmentTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so tests can pause, resume or destroy the host; each openTab replaces it.
     */
    private ActivityController<AppCompatActivity> host;
    /**
     * Replaced by each openTab; tests reach its mapView and recyclerView.
     */
    private TingcheFragment tab;

    @Before
    public void signedInAtAFix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(32.04);
        fix.setLongitude(118.78);
        // The fix is set before any openTab, so the fragment finds it as the last known location
        // and the camera centres there, as the first test checks.
        shadowOf((LocationManager) app.getSystemService("location")).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        signIn();
        // Only the id is given; the reservation and orders below belong to user 1.
        Hawk.put("userInfo", JSON.parseObject("{\"data\":{\"id\":\"1\"}}", UserInfoBean.class));
    }

    private void openTab() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        tab = new TingcheFragment();
        // commitNow makes the map and list views exist before the method returns.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
    }

    /** Whether the map shows the three layers: shared spaces, roadside, businesses. */
    private boolean layersShown() {
        // The second child of the map view's first child holds one view per marker. Only the first
        // item of each cluster gives its type, and all three of 0, 1 and 2 must appear.
        ViewGroup markers = (ViewGroup) ((ViewGroup) tab.mapView.getChildAt(0)).getChildAt(1);
        Set<String> types = new HashSet<>();
        for (int i = 0; i < markers.getChildCount(); i++) {
            types.add(((Cluster) ((Marker) markers.getChildAt(i).getTag()).getObject()).getClusterItems().get(0).getClusterType());
        }
        return types.containsAll(List.of("0", "1", "2"));
    }

    /** Taps the marker of the cluster holding the record. */
    private void tapClusterOf(Predicate<Object> record) {
        ViewGroup markers = (ViewGroup) ((ViewGroup) tab.mapView.getChildAt(0)).getChildAt(1);
        for (int i = 0; i < markers.getChildCount(); i++) {
            // Every item of every cluster is tested, and only the first cluster with a match is
            // clicked; if none matches, the test fails.
            for (ClusterItem item : ((Cluster) ((Marker) markers.getChildAt(i).getTag()).getObject()).getClusterItems()) {
                if (record.test(item.getObject())) {
                    markers.getChildAt(i).performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no cluster holds the record");
    }

    @Test
    public void mapCentresOnTheFixShowsThreeLayersAndListsATappedCluster() {
        // A package with this name is installed so that the navigation dialog offers the 高德地图
        // entry tapped later.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(app.getPackageManager()).installPackage(amap);
        openTab();
        await(this::layersShown);
        assertEquals(new LatLng(32.04, 118.78), tab.mapView.getMap().getCameraPosition().target);

        // The cluster holding shared space 101 fills the sheet; its first row opens the hourly
        // detail with that space as JSON in parkInfo.
        tapClusterOf(o -> o instanceof ShareBubblePojo.DataBean && ((ShareBubblePojo.DataBean) o).getId().equals("101"));
        RecyclerView sheet = tab.recyclerView;
        awaitText(host.get(), "A-013");
        assertTrue(texts(host.get()).containsAll(List.of("A-012", "全天可租", "价格: 5元/时", "时间: 08:00~20:00")));
        sheet.getChildAt(0).performClick();
        Intent space = shadowOf(app).getNextStartedActivity();
        assertEquals(ParkInfoTimeRent.class.getName(), space.getComponent().getClassName());
        assertEquals("101", JSON.parseObject(space.getStringExtra("parkInfo")).getString("id"));

        // The road section's row opens a dialog of map apps; choosing one launches an intent whose
        // data carries the section's lat and lon.
        tapClusterOf(o -> o instanceof RoadBubblePojo.DataBean && ((RoadBubblePojo.DataBean) o).getNAME().equals("中山路路段"));
        awaitText(host.get(), "车位数: 空8/总20");
        sheet.getChildAt(0).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "高德地图"));
        String navi = shadowOf(app).getNextStartedActivity().getDataString();
        assertTrue(navi, navi.contains("lat=32.0425&lon=118.7838"));
    }

    @Test
    public void searchedPointRecentresTheMapAndIsKeptInHistory() {
        openTab();
        await(this::layersShown);
        host.get().findViewById(R.id.rlSearch).performClick();
        // Typing 翠竹 lists tips. Picking the first finishes the search, moves the camera to its
        // point and puts it first in the lclist history.
        ChooseLocation search = Robolectric.buildActivity(ChooseLocation.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.etSearch)).setText("翠竹");
        awaitText(search, "玄武区翠竹路66号");
        ((RecyclerView) search.findViewById(R.id.rv)).getChildAt(0).performClick();

        assertTrue(search.isFinishing());
        assertEquals(new LatLng(32.0418, 118.7796), tab.mapView.getMap().getCameraPosition().target);
        ArrayList<Tip> history = Hawk.get("lclist");
        assertEquals("翠竹园", history.get(0).getName());
        // A new search screen with no text shows the history and its clear entry; typing and then
        // emptying the box must bring them back within 300 ms.
        ChooseLocation again = Robolectric.buildActivity(ChooseLocation.class).setup().get();
        assertTrue(texts(again).contains("翠竹园") && texts(again).contains("清除历史记录"));
        ((EditText) again.findViewById(R.id.etSearch)).setText("翠");
        ((EditText) again.findViewById(R.id.etSearch)).setText("");
        runFor(300);
        assertTrue(texts(again).contains("清除历史记录"));
    }

    @Test
    public void aPointSearchedBeforeTheFirstFixShowsTheSpacesThere() {
        // There is no last fix, and latLng_center is static, so it is cleared too; the point from
        // the search alone must be enough to load markers.
        shadowOf((LocationManager) app.getSystemService("location")).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        TingcheFragment.latLng_center = null;
        openTab();
        host.get().findViewById(R.id.rlSearch).performClick();
        ChooseLocation search = Robolectric.buildActivity(ChooseLocation.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.etSearch)).setText("翠竹");
        awaitText(search, "玄武区翠竹路66号");
        ((RecyclerView) search.findViewById(R.id.rv)).getChildAt(0).performClick();
        await(() -> ((ViewGroup) ((ViewGroup) tab.mapView.getChildAt(0)).getChildAt(1)).getChildCount() > 0);
        assertEquals(new LatLng(32.0418, 118.7796), tab.mapView.getMap().getCameraPosition().target);
    }

    @Test
    public void hourlyListShowsTheFreeSpacesNearThePointNearestFirst() {
        openTab();
        await(this::layersShown);
        // rlList opens the hourly list for the centre. Rows go nearest first, so 翠竹园 comes before
        // 梧桐苑小区, and the two spaces named below must not appear.
        host.get().findViewById(R.id.rlList).performClick();
        TimeRentList list = Robolectric.buildActivity(TimeRentList.class, shadowOf(app).getNextStartedActivity()).setup().get();
        awaitText(list, "B1-008");
        String rows = String.join(" ", texts(list));
        assertTrue(rows, rows.indexOf("翠竹园") < rows.indexOf("梧桐苑小区"));
        assertFalse(rows, rows.contains("仙林湖小区") || rows.contains("新街口公寓"));

        ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // The nearest row, the first child, opens space 103.
        Intent space = shadowOf(app).getNextStartedActivity();
        assertEquals("103", JSON.parseObject(space.getStringExtra("parkInfo")).getString("id"));

        // With the server stopped, the list shows 网络错误 and must dismiss its loading dialog.
        stopTheServer();
        host.get().findViewById(R.id.rlList).performClick();
        Robolectric.buildActivity(TimeRentList.class, shadowOf(app).getNextStartedActivity()).setup();
        await(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void leavingThePageStopsItsCountdownAndItsReplies() {
        // A held order gives the page a countdown. The first host is destroyed and the looper run
        // on for 500 ms, which must pass without error.
        holdOrder();
        openTab();
        host.pause().stop().destroy();
        runFor(500);

        openTab();
        awaitText(host.get(), "即刻起该车位将为你保留");
        // Detaching and attaching rebuilds the fragment's view, and the card must come back.
        host.get().getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        host.get().getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        awaitText(host.get(), "即刻起该车位将为你保留");
        host.pause().stop().destroy();
        // Three seconds of idle after destroy let any pending countdown tick or reply run; the
        // fragment must be gone from its host.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(tab.isAdded());
    }

    /** A space held for the user since five minutes ago (held for fifteen). */
    private JSONObject holdOrder() {
        JSONObject order = JSON.parseObject("{\"userId\":\"1\",\"parkingSharingId\":\"101\",\"orderRentType\":\"1\","
                + "\"orderStatus\":\"10\",\"parkingCarWhere\":\"0\",\"plateNumber\":\"苏A12345\",\"reserveTime\":\"15\","
                + "\"parkingSharingInfo\":\"{\\\"parkingSharing\\\":{\\\"communityName\\\":\\\"梧桐苑小区\\\","
                + "\\\"address\\\":\\\"玄武区梧桐路12号\\\",\\\"parkingPositionType\\\":\\\"0\\\",\\\"parkingNumber\\\":\\\"A-012\\\"}}\"}");
        // createdTime is five minutes back (5 × 60000 = 300000 ms), so with reserveTime 15 about
        // ten minutes of hold remain.
        order.put("createdTime", String.valueOf(System.currentTimeMillis() - 5 * 60000));
        server.db.insert("parkingSharingOrders", "id", order);
        // The space records the plate in carPark, which cancelling must clear.
        server.db.find("parkingSharings", "id", "101").put("carPark", "苏A12345");
        return order;
    }

    @Test
    public void reservationCardCountsDownAndCancelsThenShowsLeaveByAndPayTip() {
        JSONObject order = holdOrder();
        openTab();
        awaitText(host.get(), "即刻起该车位将为你保留");
        assertTrue(texts(host.get()).containsAll(List.of("梧桐苑小区", "A-012", "苏A12345")));
        // 15 minutes held minus 5 gone leaves just under 10, so the countdown reads 保留09分.
        assertTrue(String.join(" ", texts(host.get())).contains("保留09分"));
        assertNotNull(((android.widget.ImageView) host.get().findViewById(R.id.ivqr)).getDrawable());

        // Cancelling hides the card. order is the object handed to insert, and after the reply it
        // reads status 3.
        host.get().findViewById(R.id.tv_Cancel).performClick();
        await(() -> host.get().findViewById(R.id.linCard).getVisibility() == View.GONE);
        assertEquals("3", order.getString("orderStatus"));
        assertEquals(null, server.db.find("parkingSharings", "id", "101").getString("carPark"));

        // The order is put back to status 10 with parkingCarWhere 1 and an overDate. Pausing and
        // resuming reloads the card, which now shows the leave-by time and the double-charge
        // warning.
        order.put("orderStatus", "10");
        order.put("parkingCarWhere", "1");
        order.put("overDate", String.valueOf(new org.joda.time.DateTime(2026, 12, 17, 20, 0).getMillis()));
        host.pause().resume();
        awaitText(host.get(), "请在2026-12-17 20:00前离场,超时将按2倍收费");

        // parkingCarWhere 2 hides the card and shows the pay tip, which opens PayMain with the id
        // that insert gave the order.
        order.put("parkingCarWhere", "2");
        host.pause().resume();
        await(() -> host.get().findViewById(R.id.rlTip).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, host.get().findViewById(R.id.linCard).getVisibility());
        host.get().findViewById(R.id.rlTip).performClick();
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals(PayMain.class.getName(), pay.getComponent().getClassName());
        assertEquals(order.getString("id"), pay.getStringExtra("shareOrderId"));
    }
}
