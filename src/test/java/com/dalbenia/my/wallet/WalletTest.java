/*
 * Tests of the wallet screen and the screens reached from it: total and withdrawable amounts,
 * payment records and their detail, and withdrawal with its amount and password checks. They also
 * cover adding or updating the payout account and the withdrawal history. Each test signs in with
 * a profile, then changes or reads the test server's tables for user 1. Screens are opened by
 * route or by a tap and built from the intent the app started. Most tests end by stopping the
 * server and checking the failure toast on the same screen.
 */
package com.dalbenia.my.wallet;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.dalbenia.my.MyServerTest;
import com.orhanobut.hawk.Hawk;
import com.robinhood.ticker.TickerView;
import com.zaldavan.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends MyServerTest {

    /**
     * Waits until the seeded total shows and accountCurrentBean is filled, so later taps that need
     * the account data don't run before it loads.
     */
    private Wallet openWallet() {
        ARouter.getInstance().build("/my/wallet").navigation();
        Wallet wallet = (Wallet) openStarted();
        awaitText(wallet, "1000.00");
        await(() -> wallet.accountCurrentBean != null);
        return wallet;
    }

    /** WithDrawal as the wallet's 提现 entry opens it. */
    private WithDrawal openWithdrawal() {
        openWallet().findViewById(R.id.rlTixian).performClick();
        return (WithDrawal) openStarted();
    }

    private void withdraw(WithDrawal screen, String amount) {
        ((EditText) screen.findViewById(R.id.etTX)).setText(amount);
        tap(screen.findViewById(R.id.tvSumit));
    }

    /**
     * Reads one field of user 1's account row from the server database.
     */
    private String account(String field) {
        return server.db.find("accounts", "userId", "1").getString(field);
    }

    @Test
    public void walletShowsTotalWithdrawableAndIncome() {
        signInWithProfile();
        // Balance and grants are set before the screen opens, and the total is their sum: 500.10 +
        // 20.20 shows as 520.30. The withdrawable figure is the balance alone, shown without its
        // trailing zero as 500.1.
        server.db.find("accounts", "userId", "1").put("balance", "500.10");
        server.db.find("accounts", "userId", "1").put("grants", "20.20");
        Wallet wallet = openWallet();
        assertEquals("¥ 520.30", ((TickerView) wallet.findViewById(R.id.tickerView)).getText());
        assertEquals("500.1", ((TextView) wallet.findViewById(R.id.tvKtixian)).getText().toString());

        // A refused token leaves the placeholder.
        Hawk.put("token", "expired");
        ARouter.getInstance().build("/my/wallet").navigation();
        Wallet refused = (Wallet) openStarted();
        runFor(300);
        assertEquals("¥ 0.00", ((TickerView) refused.findViewById(R.id.tickerView)).getText());
        tap(refused.findViewById(R.id.rlTixian));
        // With no account data loaded, tapping withdraw starts no activity.
        assertNull(openStarted());
    }

    @Test
    public void recordsOpenTheirDetail() {
        signInWithProfile();
        Wallet wallet = openWallet();
        wallet.findViewById(R.id.tvMingxi).performClick();
        PaymentPages pages = (PaymentPages) openStarted();
        // Four seeded records are expected; the checked texts include a withdrawal shown as a
        // debit and an income shown as a credit.
        await(() -> pages.list.size() == 4);
        assertTrue(texts(pages).containsAll(Arrays.asList("申请提现", "-200.00", "共享时租", "+10.00")));
        ((RecyclerView) pages.findViewById(R.id.rv)).getChildAt(0).performClick();
        PaymentDetail detail = (PaymentDetail) openStarted();
        // Tapping the first row opens its detail, which has to show the record's id, amount and
        // type.
        assertTrue(texts(detail).containsAll(Arrays.asList("201", "500.00", "申请提现")));

        stopTheServer();
        tap(wallet.findViewById(R.id.tvMingxi));
        // The record list is still built so that its load runs and fails against the stopped
        // server.
        openStarted();
        await(() -> !loading());
        assertEquals("连接服务器失败,请稍后重试!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawalLeavesTheBalanceForReview() {
        signInWithProfile();
        WithDrawal screen = openWithdrawal();
        awaitText(screen, "13800000000");
        // The seeded balance is 500.00; withdrawing 300 with the seeded pay password leaves 200.00
        // and stores a request with status 1, paid to the account's phone.
        withdraw(screen, "300");
        typePayPassword("666666");
        await(screen::isFinishing);
        assertEquals("提现申请成功", ShadowToast.getTextOfLatestToast());
        assertEquals("200.00", account("balance"));
        JSONObject request = server.db.find("withdrawals", "amount", "300.00");
        assertEquals("1", request.getString("withdrawStatus"));
        assertEquals("13800000000", request.getString("withdrawAccount"));
    }

    @Test
    public void withdrawalRefusesSmallOrTooLargeAmountsAndAWrongPassword() {
        signInWithProfile();
        WithDrawal screen = openWithdrawal();
        awaitText(screen, "13800000000");
        // 199 and 500 both get the amount-rule toast, while 200 passes the client check and goes
        // on to the password step.
        withdraw(screen, "199");
        assertEquals("提现金额不符合要求", ShadowToast.getTextOfLatestToast());
        withdraw(screen, "500");
        assertEquals("提现金额不符合要求", ShadowToast.getTextOfLatestToast());
        withdraw(screen, "200");
        // A wrong pay password keeps the screen open and the balance at 500.00.
        typePayPassword("111111");
        await(() -> "密码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals("500.00", account("balance"));

        stopTheServer();
        withdraw(screen, "200");
        typePayPassword("666666");
        await(() -> !loading());
        assertEquals("连接服务器失败,请稍后重试!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alipayAccountIsAddedWhenNoneIsSet() {
        signInWithProfile();
        // Emptying the payout-account table makes the withdrawal screen show its missing-account
        // dialog when it loads.
        server.db.all("aliUsers").clear();
        WithDrawal screen = openWithdrawal();
        await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("尚未设置支付宝收款账户", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Closing the dialog does not allow a withdrawal; submitting still shows the
        // missing-account toast.
        withdraw(screen, "300");
        assertEquals("尚未设置支付宝收款账户", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.rlPay).performClick();

        AliUserInfo form = (AliUserInfo) openStarted();
        ((EditText) form.findViewById(R.id.etName)).setText("张三");
        form.findViewById(R.id.tvSumit).performClick();
        // Submitting with only the name filled fails the parameter check.
        assertEquals("参数错误!", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.etNum)).setText("zhangsan@alipay.example");
        tap(form.findViewById(R.id.tvSumit));
        await(form::isFinishing);
        assertEquals("zhangsan@alipay.example", server.db.find("aliUsers", "userId", "1").getString("number"));
    }

    @Test
    public void alipayAccountIsUpdated() {
        signInWithProfile();
        WithDrawal screen = openWithdrawal();
        awaitText(screen, "13800000000");
        screen.findViewById(R.id.rlPay).performClick();
        AliUserInfo form = (AliUserInfo) openStarted();
        assertEquals("张三", ((EditText) form.findViewById(R.id.etName)).getText().toString());
        ((EditText) form.findViewById(R.id.etNum)).setText("13900000000");
        form.findViewById(R.id.tvSumit).performClick();
        await(form::isFinishing);
        // The update changes seeded record 801 in place instead of adding a row, so the table
        // still has exactly one entry.
        assertEquals("13900000000", server.db.find("aliUsers", "id", "801").getString("number"));
        assertEquals(1, server.db.all("aliUsers").size());

        tap(screen.findViewById(R.id.rlPay));
        AliUserInfo again = (AliUserInfo) openStarted();
        stopTheServer();
        tap(again.findViewById(R.id.tvSumit));
        await(() -> !loading());
        assertEquals("修改失败,请重试!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawalsOpenTheirDetail() {
        signInWithProfile();
        WithDrawal screen = openWithdrawal();
        screen.findViewById(R.id.tvMingxi).performClick();
        WithDrawalList list = (WithDrawalList) openStarted();
        // The seeded withdrawal row shows the holder's name and the status together in one text.
        awaitText(list, "张三  提现成功");
        ((RecyclerView) list.findViewById(R.id.rv)).getChildAt(0).performClick();
        WithDrawlDetail detail = (WithDrawlDetail) openStarted();
        // The first row's detail has to show its status, amount, account and id.
        assertTrue(texts(detail).containsAll(Arrays.asList("提现成功", "200.00", "13800000000", "701")));

        stopTheServer();
        tap(screen.findViewById(R.id.tvMingxi));
        openStarted();
        await(() -> !loading());
        assertEquals("连接服务器失败,请稍后重试!", ShadowToast.getTextOfLatestToast());
    }

}
