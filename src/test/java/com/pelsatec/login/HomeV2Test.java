/*
 * Tests the newer home screen, signed in and signed out. `card` pages the order ViewPager to an
 * index and returns the view of the PageFragment for that index. `next` reads the class of the
 * last started activity. The tests seed road and trade orders, then check the banner, the user
 * codes written to static PathConfig and to prefs, and each card's action. They also check where
 * the tiles lead and the layout when there are no current orders.
 */
package com.pelsatec.login;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelsatec.mypark.MyCarPortList;
import com.pelsatec.parkManager.ParkManagerList;
import com.pelsatec.pay.CarPortOrderDetails;
import com.pelsatec.personCenter.MyCarList;
import com.pelsatec.personCenter.PersonCenter;
import com.pelsatec.scan.RoadInfo;
import com.pelsatec.wallet.MyWallet;
import com.pelsatec.widget.ScanQRActivity;
import com.pelsatec.yuntService.YuntService;
import com.zaldavan.R;
import com.zaldavan.core.PathConfig;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeV2Test extends ServerTest {

    private static ActivityController<HomeV2> open() {
        return Robolectric.buildActivity(HomeV2.class, new Intent(RuntimeEnvironment.getApplication(), HomeV2.class)).setup();
    }

    /** The card of the order at this index. */
    private static View card(HomeV2 home, int index) {
        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(index);
        // The short run lets the pager create the page's fragment before the fragment list is
        // searched.
        runFor(50);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Each PageFragment holds its index as a string argument, so index 0 matches "0".
            if (f instanceof PageFragment && f.getArguments().getString("").equals(index + "")) {
                return f.getView();
            }
        }
        // No matching fragment means the page was never created, and the test fails naming the
        // index.
        throw new AssertionError("no card " + index);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String next(HomeV2 home) {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signedInTheHomeShowsTheBannerTheUsersCodesAndTheCurrentOrderCards() {
        signIn();
        server.db.all("roadOrders").clear();
        server.db.all("tradOrders").clear();
        // One road order and one rental order are seeded. The road order becomes card 0 and the
        // rental order card 1.
        server.db.all("roadOrders").add(JSON.parseObject("{CODE: 1, ORDER_NUMBER: 'R1', PLATE: '苏A12345',"
                + " SIDE_NAME: '中山路路边停车场', IN_TIME: '2026-12-17 08:30:00', CODE_SIDEORDER_STATUS: 25, PAY_COUNT: 6.0}"));
        server.db.all("tradOrders").add(JSON.parseObject("{CODE: 'TO1', USER_ID: '1', PARK_ADDRESS: '梧桐苑小区',"
                + " PLATE: '苏A12345', MONEY: '8.00', BEGIN_TIME: '2026-12-17 09:00', CODE_ORDER_STATUS: '1930'}"));
        PathConfig.userPhone = null; // static: an earlier test's account reply may have set it
        HomeV2 home = open().get();
        // Both the order adapter and the account reply are awaited before the static fields are
        // read.
        await(() -> ((ViewPager) home.findViewById(R.id.view_pager)).getAdapter() != null && PathConfig.userPhone != null);
        assertEquals("3202,3201", PathConfig.commuintCode);
        assertEquals("13800000000", PathConfig.userPhone);
        // The screen stores the user's alias, U1001, in the jpush preferences.
        assertEquals("U1001", RuntimeEnvironment.getApplication().getSharedPreferences("jpush", 0).getString("alias", null));

        ViewPager banners = (ViewPager) ((ViewGroup) home.findViewById(R.id.rollPageView)).getChildAt(0);
        await(() -> banners.getChildCount() > 0);
        // The banner picture is awaited before the click. The click starts a page carrying the
        // banner's url extra.
        awaitPicture(banners.getChildAt(0).findViewById(R.id.ivBanner));
        banners.getChildAt(0).performClick();
        assertEquals("http://www.portal.example/m/activity/1", shadowOf(home).getNextStartedActivity().getStringExtra("url"));

        View parked = card(home, 0);
        assertEquals("中山路路边停车场", text(parked, R.id.tvAddress));
        assertEquals("6.0元", text(parked, R.id.tvMoney));
        // After PAY_COUNT changes from 6.0 to 8.0 in the store, tapping tvOutTime refreshes the
        // card to 8.0元. The card is looked up again through `card`.
        server.db.find("roadOrders", "ORDER_NUMBER", "R1").put("PAY_COUNT", 8.0);
        parked.findViewById(R.id.tvOutTime).performClick();
        await(() -> text(card(home, 0), R.id.tvMoney).equals("8.0元"));
        // The road card's action opens RoadInfo with the order number R1 as code.
        card(home, 0).findViewById(R.id.tvAction).performClick();
        Intent road = shadowOf(home).getNextStartedActivity();
        assertEquals(RoadInfo.class.getName(), road.getComponent().getClassName());
        assertEquals("R1", road.getStringExtra("code"));

        View overtime = card(home, 1);
        // The rental card offers the overtime-payment action, which opens CarPortOrderDetails for
        // TO1.
        assertEquals("超停补缴 >", text(overtime, R.id.tvAction));
        overtime.findViewById(R.id.tvAction).performClick();
        Intent rental = shadowOf(home).getNextStartedActivity();
        assertEquals(CarPortOrderDetails.class.getName(), rental.getComponent().getClassName());
        assertEquals("TO1", rental.getStringExtra("code"));

        // The first back press only shows the press-again-to-exit toast.
        home.onKeyUp(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP,
                android.view.KeyEvent.KEYCODE_BACK));
        assertEquals("再次点击退出应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachTileOpensItsScreenOrTheSignInWhenSignedOut() {
        HomeV2 home = open().get();
        // Signed out, tvSpace is visible. Each of the seven tiles opens Login, while ivBuy opens
        // Map4Buy.
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvSpace).getVisibility());
        int[] tiles = {R.id.ivSell, R.id.ivWallet, R.id.ivYun, R.id.ivMyPark, R.id.linTouxiang, R.id.linSaomiao, R.id.tvSpace};
        for (int tile : tiles) {
            home.findViewById(tile).performClick();
            assertEquals(Login.class.getName(), next(home));
        }
        home.findViewById(R.id.ivBuy).performClick();
        assertEquals(Map4Buy.class.getName(), next(home));

        signIn();
        home = open().get();
        ViewPager cards = home.findViewById(R.id.view_pager);
        await(() -> cards.getAdapter() != null); // its order reply lands in this test, not in the next one's screens
        Class<?>[] screens = {MyCarPortList.class, MyWallet.class, YuntService.class, ParkManagerList.class,
                PersonCenter.class, ScanQRActivity.class};
        // Signed in, only the first six tiles are checked, each against the screen at the same
        // index.
        for (int i = 0; i < screens.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), next(home));
        }
    }

    @Test
    public void withoutCurrentOrdersTheHomeOffersAddingACarAndTheHistory() {
        signIn();
        server.db.all("roadOrders").clear();
        server.db.all("tradOrders").clear();
        HomeV2 home = open().get();
        // With no current orders, rlSpace is shown and the order pager is gone.
        await(() -> home.findViewById(R.id.rlSpace).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.view_pager).getVisibility());
        // The add-car link opens MyCarList, and the history link opens PersonCenter.
        home.findViewById(R.id.tvTianjia).performClick();
        assertEquals(MyCarList.class.getName(), next(home));
        home.findViewById(R.id.tvHistory).performClick();
        assertEquals(PersonCenter.class.getName(), next(home));
    }
}
