/*
 * Drives CarPortOrderDetails4Road against the server along three paths. The first pays with a
 * voucher and the balance behind the pay password. The second opens a web payment page when the
 * balance is turned off. The third reports connection failures once the server is stopped. next()
 * takes each started screen from the application's started-intent queue and checks its class, and
 * the static chitCode and PayPwd fields are set to see that they are not sent again.
 */
package com.pelsatec.pay;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.pelsatec.ui.PayPasswordDialog4Lubian;
import com.pelsatec.ui.VoucherList2RoadUse;
import com.zaldavan.R;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CarPortOrderDetails4RoadTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Waits for the balance text before returning, so every caller starts from a loaded screen
     * that shows the 200.00 balance.
     */
    private CarPortOrderDetails4Road open(String orderNumber) {
        signIn();
        CarPortOrderDetails4Road screen = Robolectric.buildActivity(CarPortOrderDetails4Road.class,
                new Intent(app, CarPortOrderDetails4Road.class).putExtra("code", orderNumber)).setup().get();
        awaitText(screen, "200.00元"); // the balance
        return screen;
    }

    /**
     * Pops the next started intent, fails if it targets another class, and builds that activity
     * from the same intent so its extras arrive.
     */
    private <T extends android.app.Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void aVoucherAndTheBalanceWithThePayPasswordPayTheOrder() {
        CarPortOrderDetails4Road screen = open("R202612170001");
        // The order number, the amount due of 6.0 and a zero amount are all on screen before any
        // voucher is chosen.
        assertTrue(texts(screen).containsAll(java.util.Arrays.asList("R202612170001", "¥6.0", "¥0.0")));

        screen.findViewById(R.id.rlQuan).performClick();
        VoucherList2RoadUse vouchers = next(VoucherList2RoadUse.class);
        ListView list = vouchers.findViewById(R.id.lvQuan);
        await(() -> list.getChildCount() == 1); // the 50元 minimum voucher does not fit a 6元 order
        // Picking the one fitting voucher returns to the order screen, which then shows 3.00元.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(texts(screen).contains("3.00元"));

        screen.findViewById(R.id.rlSubmit).performClick();
        // With the balance in use, submitting asks for the pay password in a separate activity.
        PayPasswordDialog4Lubian password = next(PayPasswordDialog4Lubian.class);
        ((EditText) password.findViewById(R.id.pswView)).setText("123456");
        password.findViewById(R.id.tvSure).performClick();
        await(screen::isFinishing);
        next(PaySucess4Road.class).findViewById(R.id.tvDingdan).performClick();

        JSONObject order = server.db.find("roadOrders", "ORDER_NUMBER", "R202612170001");
        assertEquals("26 0 6.0", order.getString("CODE_SIDEORDER_STATUS") + " " + order.getString("PAY_COUNT")
                + " " + order.getString("SELF_COUNT"));
        // The 6.0 due less the voucher leaves 3.00 taken from the balance: 200.00 - 3.00 = 197.00.
        assertEquals("197.00", server.db.find("tradCounts", "userId", "1").getString("MONEY"));
        assertEquals("1", server.db.find("userVouchers", "CODE", "V5001").getString("USED"));
    }

    /** An earlier order's voucher and password are not sent with the next order. */
    @Test
    public void withoutTheBalanceWeChatsPayPageOpensAndTheOrderStaysUnpaid() {
        // Both statics are filled before open(), so the new screen starts with them already set.
        CarPortOrderDetails4Road.chitCode = "V5001";
        CarPortOrderDetails4Road.PayPwd = "123456";
        CarPortOrderDetails4Road screen = open("R202612150002");
        screen.findViewById(R.id.rlYue).performClick(); // balance off
        screen.findViewById(R.id.rlSubmit).performClick();
        // With the balance off, no password screen opens. The first started activity is the web
        // page, whose url extra names the order and type 2.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("https://www.parkpay.example/zcw/trad/order/payAPPH5?orderNumber=R202612150002&type=2",
                shadowOf(app).getNextStartedActivity().getStringExtra("url"));
        // Status 27 and the unchanged 200.00 balance show that opening the page paid nothing.
        assertEquals("27", server.db.find("roadOrders", "ORDER_NUMBER", "R202612150002").getString("CODE_SIDEORDER_STATUS"));
        assertEquals("200.00", server.db.find("tradCounts", "userId", "1").getString("MONEY"));
    }

    /** With no balance the order goes straight to payment; requests that cannot reach the server are reported. */
    @Test
    public void withNoBalanceThePaymentIsSentAndFailuresAreReported() {
        // The balance is zeroed on the server before signing in, so the screen shows 0.00元.
        server.db.find("tradCounts", "userId", "1").put("MONEY", "0.00");
        signIn();
        Intent intent = new Intent(app, CarPortOrderDetails4Road.class).putExtra("code", "R202612150002");
        ActivityController<CarPortOrderDetails4Road> first = Robolectric.buildActivity(CarPortOrderDetails4Road.class, intent).setup();
        CarPortOrderDetails4Road screen = first.get();
        awaitText(screen, "0.00元");
        // Toasts are counted rather than matched by text, because the same failure text appears
        // each time.
        int toasts = ShadowToast.shownToastCount();
        // The server stops only after the order has loaded, so here only the payment request
        // fails.
        stopTheServer();
        screen.findViewById(R.id.rlSubmit).performClick(); // no password asked for an empty balance
        await(() -> ShadowToast.shownToastCount() == toasts + 1);
        assertEquals("连接服务器失败,请稍后重试!", ShadowToast.getTextOfLatestToast());
        // The latest dialog must not stay showing after a failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());

        // The first screen is torn down fully before a second is built from the same intent while
        // the server is still down.
        first.pause().stop().destroy();
        ActivityController<CarPortOrderDetails4Road> second = Robolectric.buildActivity(CarPortOrderDetails4Road.class, intent).setup();
        await(() -> ShadowToast.shownToastCount() == toasts + 2); // the order could not be read
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        second.get().findViewById(R.id.rlSubmit).performClick(); // nor paid: the first order's amount is gone
        // The count is checked with no wait: this refusal toast comes at once, with no request
        // made.
        assertEquals(toasts + 3, ShadowToast.shownToastCount());
        assertEquals("连接服务器失败,请稍后重试!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        second.pause().stop().destroy();
    }
}
