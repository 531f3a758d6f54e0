/*
 * Tests for changing and resetting the wallet pay password, checked against the account row the
 * test server keeps for user 1. The change test goes through the client checks (a blank field,
 * then mismatched new passwords) and a wrong current password that leaves the stored value as it
 * was. It then makes a successful change and ends with the failure toast while the server is
 * stopped. The reset test checks the 60-second countdown of the SMS code button, the empty-code
 * check, a reset with the code the server stored, and the same offline failure.
 */
package com.dalbenia.my.wallet;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalbenia.my.MyServerTest;
import com.zaldavan.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayPasswordTest extends MyServerTest {

    /**
     * Navigates by route, then builds whatever activity the app started and returns it as a plain
     * Activity.
     */
    private Activity open(String path) {
        ARouter.getInstance().build(path).navigation();
        return openStarted();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Reads the pay password from the server's accounts table, so assertions check what the server
     * stored, not what the screen shows.
     */
    private String payPassword() {
        return server.db.find("accounts", "userId", "1").getString("payPassword");
    }

    @Test
    public void changeNeedsMatchingNewPasswordsAndTheCurrentOne() {
        signInWithProfile();
        Activity screen = open("/my/wallet/modifypwd");
        type(screen, R.id.et_orgin, "666666");
        type(screen, R.id.et_new, "135790");
        tap(screen.findViewById(R.id.tvSumit));
        assertEquals("必填项不能为空", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_new2, "135791");
        tap(screen.findViewById(R.id.tvSumit));
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        // A wrong current password with matching new ones passes the client checks, but the server
        // refuses it: the screen stays open and the stored password is still 666666.
        type(screen, R.id.et_orgin, "000000");
        type(screen, R.id.et_new2, "135790");
        tap(screen.findViewById(R.id.tvSumit));
        await(() -> "修改失败,请重试!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals("666666", payPassword());

        type(screen, R.id.et_orgin, "666666");
        tap(screen.findViewById(R.id.tvSumit));
        await(screen::isFinishing);
        assertEquals("135790", payPassword());

        Activity again = open("/my/wallet/modifypwd");
        type(again, R.id.et_orgin, "135790");
        type(again, R.id.et_new, "666666");
        type(again, R.id.et_new2, "666666");
        // The server is stopped after valid values are typed, so only the network failure can
        // cause the toast.
        stopTheServer();
        tap(again.findViewById(R.id.tvSumit));
        await(() -> !loading());
        assertEquals("修改失败,请重试!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetWithTheSmsCodeSentToMyPhone() {
        signInWithProfile();
        Activity screen = open("/my/wallet/findpwd");
        TextView send = screen.findViewById(R.id.tvYzm);
        tap(send);
        // Tapping send disables the button and starts its countdown label at 60 seconds.
        await(() -> send.getText().toString().equals("60秒后重新获取") && !send.isEnabled());
        await(() -> server.db.find("smsCodes", "telephone", "13800000000") != null);
        // Moving the main looper forward by the full 60 seconds has to bring back the original
        // label and enable the button again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isEnabled());

        type(screen, R.id.etpwd, "246810");
        type(screen, R.id.etpwd2, "246810");
        tap(screen.findViewById(R.id.tvSumit));
        assertEquals("参数不能为空", ShadowToast.getTextOfLatestToast());
        // Uses the code the server recorded for the phone, so the reset works only with the code
        // that was sent.
        type(screen, R.id.etYZ, server.db.find("smsCodes", "telephone", "13800000000").getString("code"));
        tap(screen.findViewById(R.id.tvSumit));
        await(screen::isFinishing);
        assertEquals("246810", payPassword());

        Activity again = open("/my/wallet/findpwd");
        type(again, R.id.etYZ, "123456");
        type(again, R.id.etpwd, "246810");
        type(again, R.id.etpwd2, "246810");
        stopTheServer();
        tap(again.findViewById(R.id.tvSumit));
        await(() -> !loading());
        assertEquals("修改失败,请重试!", ShadowToast.getTextOfLatestToast());
    }
}
