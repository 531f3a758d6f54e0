/*
 * Signs in and opens the order detail screen for one order code, then waits for the pay text,
 * which appears once the order has loaded. It checks the shown plate, times, amount, lot and
 * number, and that the leave-time row is hidden. Tapping pay shows a reminder dialog, and only its
 * positive button starts the payment screen with the same code and finishes this screen.
 */
package com.pelsatec.scan;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pelsatec.pay.CarPortOrderDetails4Road;
import com.zaldavan.R;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RoadInfoTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theOrderIsShownAndItsPaymentOpensAfterTheReminder() {
        signIn();
        RoadInfo screen = Robolectric.buildActivity(RoadInfo.class,
                new Intent(app, RoadInfo.class).putExtra("code", "R202612170001")).setup().get();
        awaitText(screen, "去支付");
        assertTrue(texts(screen).containsAll(java.util.Arrays.asList("苏A12345", "2026-12-17 08:30:00", "6.0元", "中山路路边停车场", "3001")));
        // linOutTime stays GONE while the order has no leave time.
        assertEquals(View.GONE, screen.findViewById(R.id.linOutTime).getVisibility()); // not left yet

        screen.findViewById(R.id.tvZi).performClick();
        // Draining the main looper lets the posted dialog appear before getLatestAlertDialog reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog reminder = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("重要提醒", shadowOf(reminder).getTitle().toString());
        reminder.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A second drain runs the activity start that the dialog button queued.
        shadowOf(Looper.getMainLooper()).idle();
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals(CarPortOrderDetails4Road.class.getName(), pay.getComponent().getClassName());
        assertEquals("R202612170001", pay.getStringExtra("code"));
        // The detail screen closes itself once it hands the order on to payment.
        assertTrue(screen.isFinishing());
    }
}
