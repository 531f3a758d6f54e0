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
        return (ShareOrderInfo) started();
    }

    @Test
    public void unpaidMonthlyOrderGoesToPayment() {
        signInWithProfile();
        ShareOrderInfo info = open("401", "0");
        awaitText(info, "鼓楼花园");
        assertTrue(texts(info).containsAll(Arrays.asList("去支付", "A-012", "08:00~18:00", "一二三四五", "1个月", "300.00元")));
        info.findViewById(R.id.tvSumit).performClick();
        PayMain pay = (PayMain) started();
        awaitText(pay, "订单总额: 300.00元");
    }

    @Test
    public void theOwnerSeesIncomeAndNoPayButton() {
        signInWithProfile();
        ShareOrderInfo info = open("403", "1");
        awaitText(info, "收入金额");
        assertTrue(texts(info).containsAll(Arrays.asList("已入场", "1号地下车库", "8.00元")));
        assertFalse(texts(info).contains("去支付"));
        assertEquals(View.GONE, info.findViewById(R.id.tvSumit).getVisibility());
    }
}
