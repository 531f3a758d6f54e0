/*
 * Opens the shared-parking order detail by id with isSell "0" or "1" and checks what each case
 * shows. With isSell "0", the unpaid monthly order shows its details and a pay button that leads
 * to PayMain with the 300.00 total. With isSell "1", a record whose parkUserId is the user shows
 * the income label, and the pay button is gone.
 */
package com.dalbenia.my.order;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalbenia.my.MyServerTest;
import com.dalbenia.my.pay.PayMain;
import com.zaldavan.R;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ShareOrderInfoTest extends MyServerTest {

    private ShareOrderInfo open(String id, String isSell) {
        ARouter.getInstance().build("/my/order/share").withString("share_order_id", id).withString("isSell", isSell).navigation();
        return (ShareOrderInfo) openStarted();
    }

    @Test
    public void unpaidMonthlyOrderGoesToPayment() {
        signInWithProfile();
        add("parkingSharingOrders", UNPAID_MONTHLY_ORDER);
        ShareOrderInfo info = open("41", "0");
        awaitText(info, "梧桐苑小区");
        // These texts cover the location, space, rental times, length and amounts of the unpaid
        // monthly order.
        assertTrue(texts(info).containsAll(Arrays.asList("去支付", "地上", "A-012", "全天可租", "一二三四五六日", "1个月", "300.00元", "0.00元")));
        info.findViewById(R.id.tvSumit).performClick();
        PayMain pay = (PayMain) openStarted();
        awaitText(pay, "订单总额: 300.00元");
    }

    @Test
    public void theOwnerSeesIncomeAndNoPayButton() {
        signInWithProfile();
        // The entry time is set ninety minutes before now, so the screen sees the same elapsed
        // time whenever the test runs.
        add("parkingSharingOrders", "{id:'43', userId:'3', parkUserId:'1', parkingSharingId:'s2', communityName:'翠屏小区',"
                + " plateNumber:'苏A66666', orderRentType:'1', orderStatus:'10', parkingCarWhere:'1', defrayalStatus:'0',"
                + " intTime:'" + (System.currentTimeMillis() - 90 * 60000) + "', beginTime:'1797465600000', rentPrice:'4'}");
        ShareOrderInfo info = open("43", "1");
        awaitText(info, "收入金额");
        assertTrue(texts(info).containsAll(Arrays.asList("已入场", "1号地下车库", "-1B1-018", "8.00元")));
        assertFalse(texts(info).contains("去支付"));
        // The pay button is hidden, not just left without its text.
        assertEquals(View.GONE, info.findViewById(R.id.tvSumit).getVisibility());
    }
}
