package com.pelsatec.pay;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.zaldavan.R;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class CarPortOrderDetailsTest extends ServerTest {

    @Test
    public void paysTheAmountDueFromTheBalance() {
        signIn();
        // Started as the home order card starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarPortOrderDetails.class).putExtra("code", "TO1001");
        CarPortOrderDetails screen = Robolectric.buildActivity(CarPortOrderDetails.class, intent).setup().get();
        awaitText(screen, "200.00元");
        screen.findViewById(R.id.rlSubmit).performClick();
        await(screen::isFinishing);
        JSONObject order = server.db.find("tradOrders", "CODE", "TO1001");
        assertEquals("1843", order.getString("CODE_ORDER_STATUS"));
        assertEquals("0.00", order.getString("PAY_MONEY"));
        assertEquals("188.00", server.db.find("tradCounts", "userId", "1").getString("MONEY"));
    }
}
