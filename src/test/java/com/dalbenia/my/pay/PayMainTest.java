/*
 * Pays the unpaid monthly order 41 through PayMain in three ways and checks the server's records.
 * open adds the order, routes with the shareOrderId extra and waits for the total and balance
 * lines; defrayal and balance read the order's defrayalStatus and the account's balance. A balance
 * payment with the right password marks the order paid, leaves 200.00 and opens H5pay. A wrong
 * password leaves both values unchanged. Choosing WeChat opens H5pay without paying, and its page
 * shows a toast when the wallet link cannot be opened.
 */
package com.dalbenia.my.pay;

import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalbenia.my.MyServerTest;
import com.zaldavan.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayMainTest extends MyServerTest {

    /** Payment of an unpaid monthly order (300.00), opened as ShareOrderInfo opens it. */
    private PayMain open() {
        add("parkingSharingOrders", UNPAID_MONTHLY_ORDER);
        ARouter.getInstance().build("/my/pay/main").withString("shareOrderId", "41").navigation();
        PayMain pay = (PayMain) openStarted();
        awaitText(pay, "订单总额: 300.00元");
        assertTrue(texts(pay).contains("300.00元"));
        awaitText(pay, "余额支付: (520.00元)");
        return pay;
    }

    private String defrayal() {
        return server.db.find("parkingSharingOrders", "id", "41").getString("defrayalStatus");
    }

    private String balance() {
        return server.db.find("accounts", "userId", "1").getString("balance");
    }

    @Test
    public void balancePaysTheOrderOnTheServer() {
        signInWithProfile();
        PayMain pay = open();
        pay.findViewById(R.id.tvSumit).performClick();
        typePayPassword("666666");
        await(pay::isFinishing);

        H5pay h5 = (H5pay) openStarted();
        String url = shadowOf((WebView) h5.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url.startsWith("https://pay.example/wxPay?wxPayParams="));
        assertEquals("1", defrayal());
        assertEquals("200.00", balance());
        // The account detail written for the payment is found by its resulting amount and records
        // the debit as a negative change.
        assertEquals("-300.00", server.db.find("accountDetails", "nowAmount", "200.00").getString("changeAmount"));
    }

    @Test
    public void wrongPayPasswordPaysNothing() {
        signInWithProfile();
        PayMain pay = open();
        pay.findViewById(R.id.tvSumit).performClick();
        typePayPassword("123456");
        // The refusal arrives as a toast; the screen stays open, and the server keeps the order
        // unpaid with 500.00 left.
        await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertEquals("0", defrayal());
        assertEquals("500.00", balance());
    }

    @Test
    public void weChatOpensThePayPageAndLeavesTheOrderUnpaid() {
        signInWithProfile();
        PayMain pay = open();
        // rlwc selects WeChat in place of the balance, so no password is asked for.
        pay.findViewById(R.id.rlwc).performClick();
        pay.findViewById(R.id.tvSumit).performClick();
        await(pay::isFinishing);
        H5pay h5 = (H5pay) openStarted();
        assertEquals("0", defrayal());
        assertEquals("500.00", balance());

        // The pay page hands over to the wallet app, which this device doesn't have.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        WebView web = h5.findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=wx1");
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }
}
