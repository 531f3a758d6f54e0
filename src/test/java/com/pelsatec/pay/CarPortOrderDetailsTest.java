/*
 * Pays order TO1001 through CarPortOrderDetails in two ways. Paying from the balance must settle
 * the order on the server. Choosing WeChat must leave the order and the balance as they were and
 * show a not-finished toast.
 */
package com.pelsatec.pay;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.zaldavan.R;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class CarPortOrderDetailsTest extends ServerTest {

    /** Started as the home order card starts it, once the balance is shown. */
    private static CarPortOrderDetails open(String code) {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarPortOrderDetails.class).putExtra("code", code);
        CarPortOrderDetails screen = Robolectric.buildActivity(CarPortOrderDetails.class, intent).setup().get();
        awaitText(screen, "200.00元");
        return screen;
    }

    @Test
    public void paysTheAmountDueFromTheBalance() {
        CarPortOrderDetails screen = open("TO1001");
        screen.findViewById(R.id.rlSubmit).performClick();
        // The screen finishing ends the payment, and the server rows are read only after that.
        await(screen::isFinishing);
        JSONObject order = server.db.find("tradOrders", "CODE", "TO1001");
        // The status moves from 1930, which the WeChat test still sees, to 1843 with 0.00 left to
        // pay. The balance drops by 12.00, from 200.00 to 188.00.
        assertEquals("1843", order.getString("CODE_ORDER_STATUS"));
        assertEquals("0.00", order.getString("PAY_MONEY"));
        assertEquals("188.00", server.db.find("tradCounts", "userId", "1").getString("MONEY"));
    }

    @Test
    public void weChatPayLeavesTheOrderUnpaid() {
        CarPortOrderDetails screen = open("TO1001");
        // Choosing WeChat before submitting switches the payment path, and the screen must stay
        // open.
        screen.findViewById(R.id.rlWechat).performClick();
        screen.findViewById(R.id.rlSubmit).performClick();
        await(() -> "微信支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals("1930", server.db.find("tradOrders", "CODE", "TO1001").getString("CODE_ORDER_STATUS"));
        assertEquals("200.00", server.db.find("tradCounts", "userId", "1").getString("MONEY"));
    }
}
