/*
 * Tests the hourly rent screen for space RP1001, which @Before signs in and picks into ParkDetail
 * for each test. One test drives the count stepper, the start-time picker and submit, then checks
 * the trade order written and the payment screen started. The other checks the refusal without a
 * plate, and that a destroyed screen ignores plate events posted on EventBus.
 */
package com.pelsatec.buy;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelsatec.pay.CarPortOrderDetails;
import com.pelsatec.submit.PlateBean;
import com.pelsatec.widget.PickShiZuAct;
import com.zaldavan.R;
import com.zaldavan.testing.ServerTest;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ParkRentTest extends ServerTest {

    @Before
    public void pickSpace() {
        signIn();
        ParkDetailMainTest.pick("releaseParks", "RP1001", 0);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void rentsHourlyFromThePickedTimeForTheChosenCount() {
        // Started as the info tab's 立即租用 starts it.
        ParkRent screen = Robolectric.buildActivity(ParkRent.class).setup().get();
        // The default plate comes from a server reply, so it is awaited before the stepper is
        // used.
        await(() -> text(screen, R.id.tvPlate).equals("苏A12345"));
        // From a count of 1, two taps of ＋ give 3, and 3 hours at RP1001's 4.00 per hour gives
        // 12.00.
        screen.findViewById(R.id.ivJia).performClick();
        screen.findViewById(R.id.ivJia).performClick();
        assertEquals("12.00", text(screen, R.id.tvTotal));
        EditText count = screen.findViewById(R.id.etCount);
        count.setText(""); // cleared, then ＋ counts on from 3
        screen.findViewById(R.id.ivJia).performClick();
        // The result is 4, not 1, so the stepper keeps its own count of 3 and ignores the emptied
        // field.
        assertEquals("4", count.getText().toString());
        count.setText("3"); // typed
        // Typing into the field recomputes the total: 3 × 4.00 = 12.00.
        assertEquals("12.00", text(screen, R.id.tvTotal));

        screen.findViewById(R.id.rlChooseTime).performClick();
        // The picker is built from the intent the screen started, since Robolectric does not
        // launch it.
        Activity picker = Robolectric.buildActivity(PickShiZuAct.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        ((NumberPicker) picker.findViewById(R.id.npDate)).setValue(1);
        ((NumberPicker) picker.findViewById(R.id.npHour)).setValue(9);
        ((NumberPicker) picker.findViewById(R.id.npMinute)).setValue(3);
        picker.findViewById(R.id.tvOk).performClick();
        // Hour value 9 and minute value 3 show as 09:30. Date value 1 is the picker's second date
        // label, which the expected text is built from.
        String begin = ((NumberPicker) picker.findViewById(R.id.npDate)).getDisplayedValues()[1] + " 09:30";
        assertEquals(begin, text(screen, R.id.tvTimezu));

        screen.findViewById(R.id.rlSubmit).performClick();
        await(screen::isFinishing);
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(CarPortOrderDetails.class.getName(), pay.getComponent().getClassName());
        // The payment screen's code extra is the new trade order's CODE. The test uses it to find
        // the order and check space, start, count, amount and status code.
        JSONObject order = server.db.find("tradOrders", "CODE", pay.getStringExtra("code"));
        assertEquals("RP1001", order.getString("RELEASE_PARK_CODE"));
        assertEquals(begin, order.getString("BEGIN_TIME"));
        assertEquals("3", order.getString("RENT_NUMBER"));
        assertEquals("12.00", order.getString("MONEY"));
        assertEquals("1842", order.getString("CODE_ORDER_STATUS"));
    }

    @Test
    public void refusesToRentWithoutAPlate() {
        server.db.all("plates").clear();
        // The order count is taken before the screen opens, so the check below shows that nothing
        // was added.
        int orders = server.db.all("tradOrders").size();
        ActivityController<ParkRent> controller = Robolectric.buildActivity(ParkRent.class).setup();
        ParkRent screen = controller.get();
        // The 500 ms wait lets the plate request finish with the empty list before submit.
        runFor(500);
        screen.findViewById(R.id.rlSubmit).performClick();
        assertEquals("请选择或输入您的车牌号", ShadowToast.getTextOfLatestToast());
        runFor(300);
        assertEquals(orders, server.db.all("tradOrders").size());

        controller.pause().stop().destroy(); // a closed screen takes no more plate picks
        EventBus.getDefault().post(new PlateBean("苏A54321"));
        // The plate text stays empty after the event is posted.
        assertEquals("", text(screen, R.id.tvPlate));
    }
}
