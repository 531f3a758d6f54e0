/*
 * Exercises the order list screen, whose flag extra selects roadside orders (null or "0") or
 * shared-parking orders ("1"), against the test server's tables. Expected row counts come from the
 * same tables the server serves: roadOrders filters by plate and status, and shareOrders filters
 * by which user column holds id 1 and by orderStatus. showRowsOf clicks a tab and waits until
 * paging has advanced and the list size matches, so later assertions see that tab's settled rows.
 */
package com.dalbenia.my.order;

import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;
import com.dalbenia.my.MyServerTest;
import com.orhanobut.hawk.Hawk;
import com.zaldavan.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A 1600dp-tall screen qualifier, so more rows are laid out as views at once for getChildAt and
 * texts.
 */
@Config(qualifiers = "h1600dp")
public class OrderPageTest extends MyServerTest {

    private OrderPage open(String flag) {
        ARouter.getInstance().build("/my/some/order/page").withString("flag", flag).navigation();
        return (OrderPage) openStarted();
    }

    /** The user's roadside orders (plate 苏A12345) with one of the statuses (all when none). */
    private static int roadOrders(Integer... statuses) {
        // An empty statuses array counts every status; otherwise the record's
        // CODE_SIDEORDER_STATUS must be one of those listed.
        return server.db.where("roadOrders", o -> "苏A12345".equals(o.getString("PLATE"))
                && (statuses.length == 0 || Arrays.asList(statuses).contains(o.getInteger("CODE_SIDEORDER_STATUS")))).size();
    }

    private static int shareOrders(String userField, String status) {
        // A null status counts every orderStatus; userField picks which column must hold the id
        // "1".
        return server.db.where("parkingSharingOrders", o -> "1".equals(o.getString(userField))
                && (status == null || status.equals(o.getString("orderStatus")))).size();
    }

    private void showRowsOf(OrderPage page, int tab, int rows) {
        page.findViewById(tab).performClick();
        // A pageindex above 1 shows that the tab's first page has been taken in, which keeps the
        // wait from passing on the previous tab's rows when the counts happen to match.
        await(() -> page.pageindex > 1 && page.list.size() == rows);
    }

    @Test
    public void roadsideOrdersOfMyPlatesByStatusOpenTheirDetail() {
        signInWithProfile();
        addRoadOrder("RD20261216002", 27, 15, 10);
        addRoadOrder("RD20261215003", 26, 9, 0);
        // This record is on another plate and must never show among the user's rows.
        add("roadOrders", "{CODE:990, ORDER_NUMBER:'RD20261216005', PLATE:'苏B67890', CODE_SIDEORDER_STATUS:27}");
        OrderPage page = open(null);
        await(() -> page.list.size() == roadOrders());
        List<String> texts = texts(page);
        assertTrue(texts.contains("停车地点: 汉中路泊位"));
        assertFalse(String.join("\n", texts).contains("苏B67890"));

        // tvTodo gathers statuses 25, 27 and 43, where the status-27 order offers the pay button;
        // tvDone gathers status 26 and offers none.
        showRowsOf(page, R.id.tvTodo, roadOrders(25, 27, 43));
        assertTrue(texts(page).contains("去支付"));
        showRowsOf(page, R.id.tvDone, roadOrders(26));
        assertFalse(texts(page).contains("去支付"));

        ((RecyclerView) page.findViewById(R.id.rv)).getChildAt(0).performClick();
        RoadOrderInfo info = (RoadOrderInfo) openStarted();
        // The detail receives the first row's order number as roadOrderId.
        assertEquals(((RoadOrderListBean.DataBean.RowsBean) page.list.get(0)).getORDER_NUMBER(), info.roadOrderId);
        // its detail and comment tips arrive before the next screen's loading is looked at
        await(() -> info.data != null && !info.roadTipArrayList.isEmpty() && !loading());

        // Without stored plates nothing is asked and the loading ends.
        Hawk.delete("plates");
        // With no stored plates the screen makes no request, so loading is already off right after
        // opening, with no wait.
        open("0");
        assertFalse(loading());
    }

    @Test
    public void sharedOrdersRentedAndLetOut() {
        signInWithProfile();
        add("parkingSharingOrders", "{id:'42', userId:'1', parkUserId:'2', parkingSharingId:'101', communityName:'梧桐苑小区',"
                + " plateNumber:'苏A12345', orderRentType:'1', orderStatus:'11', parkingCarWhere:'2', defrayalStatus:'1',"
                + " intTime:'1797296400000', outTime:'1797304500000', beginTime:'1797296400000', createdTime:'1797295800000',"
                + " rentPrice:'11.25', rentAllPriceReal:'11.25'}");
        add("parkingSharingOrders", "{id:'43', userId:'3', parkUserId:'1', parkingSharingId:'s2', communityName:'翠屏小区',"
                + " plateNumber:'苏A66666', orderRentType:'1', orderStatus:'10', parkingCarWhere:'1', defrayalStatus:'0',"
                + " intTime:'1797465600000', beginTime:'1797465600000', createdTime:'1797465000000', rentPrice:'8.00',"
                + " rentAllPriceReal:'8.00'}");
        OrderPage page = open("1");
        await(() -> page.list.size() == shareOrders("userId", null));
        // For shared orders tvDone keeps orderStatus "11", which holds order 42 with both its
        // entry and exit times.
        showRowsOf(page, R.id.tvDone, shareOrders("userId", "11"));
        List<String> texts = texts(page);
        assertTrue(texts.contains("入场时间: " + TimeUtils.millis2String(1797296400000L)));
        assertTrue(texts.contains("出场时间: " + TimeUtils.millis2String(1797304500000L)));

        // tvOrder_zhuzu switches to the records whose parkUserId is the user, and tvAll there
        // lists all of them; these rows carry the income label.
        showRowsOf(page, R.id.tvOrder_zhuzu, shareOrders("parkUserId", "11"));
        showRowsOf(page, R.id.tvAll, shareOrders("parkUserId", null));
        assertTrue(texts(page).containsAll(Arrays.asList("收入金额", "已入场", "车牌号码: 苏A66666")));
        ((RecyclerView) page.findViewById(R.id.rv)).getChildAt(0).performClick();
        ShareOrderInfo detail = (ShareOrderInfo) openStarted();
        // Rows from that side open the detail with isSell "1".
        assertEquals("43", detail.share_order_id);
        assertEquals("1", detail.isSell);

        // tvOrder_timerecent switches back to the userId side, whose rows lack the income label.
        showRowsOf(page, R.id.tvOrder_timerecent, shareOrders("userId", null));
        assertFalse(texts(page).contains("收入金额"));

        // The reply for a tab left before it came is dropped.
        page.findViewById(R.id.tvOrder_road).performClick();
        // Clicking tvOrder_road and then tvOrder_timerecent at once leaves a roadside reply in
        // flight; after a further 300 ms the list must still hold only the shared rows.
        showRowsOf(page, R.id.tvOrder_timerecent, shareOrders("userId", null));
        runFor(300);
        assertEquals(shareOrders("userId", null), page.list.size());
    }

    @Test
    public void loadsTheNextPageAtTheEndOfTheList() {
        signInWithProfile();
        // Fifteen more orders with status 26 on the user's plate.
        for (int i = 0; i < 15; i++) {
            addRoadOrder("RD2026110" + i, 26, 4, 0);
        }
        OrderPage page = open("0");
        // The wait for exactly 15 rows takes the first page to hold 15, so scrolling to its last
        // row, index 14, fetches the rest.
        await(() -> page.list.size() == 15);
        ((RecyclerView) page.findViewById(R.id.rv)).scrollToPosition(14);
        await(() -> page.list.size() == roadOrders());

        // Reopening with the server stopped must end its loading in the connection-failure toast.
        stopTheServer();
        open("0");
        await(() -> !loading());
        assertEquals("连接服务器失败,请稍后重试!", ShadowToast.getTextOfLatestToast());
    }
}
