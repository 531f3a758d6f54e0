/*
 * Opens the roadside order detail for orders seeded with addRoadOrder and follows its action
 * button down two paths. An unpaid order goes to the payment screen and is paid from the balance,
 * and a finished one takes a star rating, a tag and text as a comment. A third test shows an
 * existing comment read-only, then gets the connection-failure toast once the server is stopped.
 * open waits for the detail's data, so every test starts from a loaded screen.
 */
package com.dalbenia.my.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.dalbenia.my.MyServerTest;
import com.dalbenia.my.pay.H5pay;
import com.dalbenia.my.pay.PayMain;
import com.zaldavan.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RoadOrderInfoTest extends MyServerTest {

    private RoadOrderInfo open(String orderNumber) {
        ARouter.getInstance().build("/my/order/road").withString("roadOrderId", orderNumber).navigation();
        RoadOrderInfo info = (RoadOrderInfo) openStarted();
        await(() -> info.data != null);
        return info;
    }

    @Test
    public void unpaidOrderIsPaidFromTheBalance() {
        signInWithProfile();
        addRoadOrder("RD20261216002", 27, 15, 10);
        RoadOrderInfo info = open("RD20261216002");
        // For this status-27 order the action button offers back payment; clicking it finishes the
        // detail and hands over to PayMain.
        assertEquals("去补缴", ((TextView) info.findViewById(R.id.tvAction)).getText().toString());
        assertTrue(texts(info).contains("5.00元"));
        info.findViewById(R.id.tvAction).performClick();
        assertTrue(info.isFinishing());

        PayMain pay = (PayMain) openStarted();
        assertTrue(texts(pay).contains("订单编号: RD20261216002"));
        awaitText(pay, "余额支付: (520.00元)");
        pay.findViewById(R.id.tvSumit).performClick();
        // Paying from the balance asks for the pay password, after which the payment screen
        // finishes and opens H5pay.
        typePayPassword("666666");
        await(pay::isFinishing);
        assertEquals(H5pay.class, openStarted().getClass());
        JSONObject order = server.db.find("roadOrders", "ORDER_NUMBER", "RD20261216002");
        // The server records the payment: the order moves to status 26 and the account balance
        // reads 490.00.
        assertEquals(26, order.getIntValue("CODE_SIDEORDER_STATUS"));
        assertEquals("490.00", server.db.find("accounts", "userId", "1").getString("balance"));
    }

    @Test
    public void finishedOrderTakesStarsTagsAndText() {
        signInWithProfile();
        addRoadOrder("RD20261215003", 26, 9, 0);
        RoadOrderInfo info = open("RD20261215003");
        // For the status-26 order the action button opens the rating; the fifth star, index 4,
        // shows the top star text and its tags.
        info.findViewById(R.id.tvAction).performClick();
        ((ViewGroup) info.findViewById(R.id.ratingbar)).getChildAt(4).performClick();
        assertTrue(texts(info).containsAll(java.util.Arrays.asList("非常满意,无可挑剔", "服务热情", "缴费便捷")));
        ViewGroup tags = info.findViewById(R.id.stackLabelView);
        ((ViewGroup) tags.getChildAt(1)).getChildAt(0).performClick();
        ((EditText) info.findViewById(R.id.etComment)).setText("缴费很快");
        info.findViewById(R.id.tvPj).performClick();

        // Finishing marks the comment as sent; the stored record holds the five stars, the text
        // and the chosen tag.
        await(info::isFinishing);
        JSONObject comment = server.db.where("roadComments", c -> c.getString("ORDER_NUMBER").equals("RD20261215003")).get(0);
        assertEquals(5, comment.getIntValue("STAR"));
        assertEquals("缴费很快", comment.getString("CONTENT"));
        assertEquals(52, comment.getJSONArray("TAG").getJSONObject(0).getIntValue("TAG_CODE"));
    }

    @Test
    public void existingCommentIsShownReadOnly() {
        signInWithProfile();
        addRoadOrder("RD20261212004", 26, 4, 0);
        // as the hub's road screens write it: without tags
        add("roadComments", "{CODE:951, ORDER_NUMBER:'RD20261212004', USER_CODE:'1', STAR:4, CONTENT:'位置好找，收费清楚'}");
        RoadOrderInfo info = open("RD20261212004");
        EditText text = info.findViewById(R.id.etComment);
        // The comment's text comes from the server, after which the field is disabled, the submit
        // button is hidden and four stars show their matching text.
        await(() -> text.getText().toString().equals("位置好找，收费清楚"));
        assertFalse(text.isEnabled());
        assertEquals(View.GONE, info.findViewById(R.id.tvPj).getVisibility());
        List<String> texts = texts(info);
        assertTrue(texts.contains("比较满意,仍可改善"));

        // Reopening with the server stopped must end its loading in the connection-failure toast.
        stopTheServer();
        ARouter.getInstance().build("/my/order/road").withString("roadOrderId", "RD20261212004").navigation();
        openStarted();
        await(() -> !loading());
        assertEquals("连接服务器失败,请稍后重试!", ShadowToast.getTextOfLatestToast());
    }
}
