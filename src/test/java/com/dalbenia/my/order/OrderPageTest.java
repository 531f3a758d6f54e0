package com.dalbenia.my.order;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.TimeUtils;
import com.dalbenia.my.MyServerTest;
import com.zaldavan.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@Config(qualifiers = "h1600dp")
public class OrderPageTest extends MyServerTest {

    private OrderPage open(String flag) {
        ARouter.getInstance().build("/my/some/order/page").withString("flag", flag).navigation();
        return (OrderPage) started();
    }

    /** The user's roadside orders (plate 苏A12345) with one of the statuses. */
    private static int roadOrders(Integer... statuses) {
        return server.db.where("roadOrders", o -> "苏A12345".equals(o.getString("PLATE"))
                && (statuses.length == 0 || Arrays.asList(statuses).contains(o.getInteger("CODE_SIDEORDER_STATUS")))).size();
    }

    private static int shareOrders(String userField, String status) {
        return server.db.where("parkingSharingOrders", o -> "1".equals(o.getString(userField))
                && (status == null || status.equals(o.getString("orderStatus")))).size();
    }

    private void showRowsOf(OrderPage page, int tab, int rows) {
        page.findViewById(tab).performClick();
        await(() -> page.pageindex > 1 && page.list.size() == rows);
    }

    @Test
    public void roadsideOrdersOfMyPlatesByStatusOpenTheirDetail() {
        signInWithProfile();
        OrderPage page = open(null);
        await(() -> page.list.size() == roadOrders());
        List<String> texts = texts(page);
        assertTrue(texts.contains("停车地点: 汉中路泊位"));
        assertFalse(String.join("\n", texts).contains("苏B67890"));

        showRowsOf(page, R.id.tvTodo, roadOrders(25, 27, 43));
        assertTrue(texts(page).containsAll(Arrays.asList("去支付", "自主离场")));
        showRowsOf(page, R.id.tvDone, roadOrders(26));
        assertFalse(texts(page).contains("去支付"));

        ((RecyclerView) page.findViewById(R.id.rv)).getChildAt(0).performClick();
        Activity detail = started();
        assertEquals(RoadOrderInfo.class, detail.getClass());
        assertEquals("RD20261212004", ((RoadOrderInfo) detail).roadOrderId);
    }

    @Test
    public void sharedOrdersRentedAndLetOut() {
        signInWithProfile();
        OrderPage page = open("1");
        await(() -> page.list.size() == shareOrders("userId", null));
        showRowsOf(page, R.id.tvDone, shareOrders("userId", "11"));
        List<String> texts = texts(page);
        assertTrue(texts.contains("入场时间: " + TimeUtils.millis2String(1797296400000L)));
        assertTrue(texts.contains("出场时间: " + TimeUtils.millis2String(1797304500000L)));

        showRowsOf(page, R.id.tvOrder_zhuzu, shareOrders("parkUserId", "11"));
        showRowsOf(page, R.id.tvAll, shareOrders("parkUserId", null));
        assertTrue(texts(page).containsAll(Arrays.asList("收入金额", "已入场", "车牌号码: 苏A66666")));
        ((RecyclerView) page.findViewById(R.id.rv)).getChildAt(0).performClick();
        ShareOrderInfo detail = (ShareOrderInfo) started();
        assertEquals("403", detail.share_order_id);
        assertEquals("1", detail.isSell);
    }

    @Test
    public void loadsTheNextPageAtTheEndOfTheList() {
        signInWithProfile();
        for (int i = 0; i < 15; i++) {
            JSONObject order = new JSONObject();
            order.put("CODE", 100 + i);
            order.put("ORDER_NUMBER", "RD2026110" + i);
            order.put("PLATE", "苏A12345");
            order.put("CODE_SIDEORDER_STATUS", 26);
            server.db.all("roadOrders").add(order);
        }
        OrderPage page = open("0");
        await(() -> page.list.size() == 15);
        ((RecyclerView) page.findViewById(R.id.rv)).scrollToPosition(14);
        await(() -> page.list.size() == roadOrders());
    }
}
