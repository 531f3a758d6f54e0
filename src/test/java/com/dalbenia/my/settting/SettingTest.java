/*
 * Robolectric tests of the settings screen against the test server that MyServerTest provides. A
 * user profile is stored in Hawk, the screen is reached through its ARouter route, and each screen
 * is built from the intent the app last started. One test covers the nickname editor: the
 * empty-input check, the saved change and the failure toast once the server is stopped. The other
 * covers logout: stored data is removed, the screens finish and splash goes on to login.
 */
package com.dalbenia.my.settting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.dalbenia.login.Splash;
import com.dalbenia.login.UserInfoBean;
import com.dalbenia.main.Main;
import com.dalbenia.my.MyServerTest;
import com.orhanobut.hawk.Hawk;
import com.pelsatec.login.Login;
import com.zaldavan.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends MyServerTest {

    /**
     * Pops the next intent the shadow application recorded, which removes it from the queue, so it
     * has to be read right after the navigation that queued it.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Setting openSetting() {
        // The profile has to be in Hawk before the screen is built, because the next assertion
        // expects its nickname and the masked phone to show; an 11-digit phone keeps its first
        // three and last four digits.
        Hawk.put("userInfo", JSON.parseObject("{data:{id:'1',telephone:'13800000000',nickname:'停车用户'}}", UserInfoBean.class));
        ARouter.getInstance().build("/my/setting/setting").navigation();
        return Robolectric.buildActivity(Setting.class, started()).setup().get();
    }

    @Test
    public void showsTheUserAndChangesTheNicknameButNotToAnEmptyOne() {
        signIn();
        Setting setting = openSetting();
        assertTrue(texts(setting).containsAll(List.of("停车用户", "138****0000", "v1.0")));

        setting.findViewById(R.id.rlNickName).performClick();
        ModifyNickName modify = Robolectric.buildActivity(ModifyNickName.class, started()).setup().get();
        modify.findViewById(R.id.tvSumit).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        runFor(100);
        ((EditText) modify.findViewById(R.id.etNick)).setText("老王");
        modify.findViewById(R.id.tvSumit).performClick();
        await(modify::isFinishing);
        assertEquals("老王", server.db.find("users", "id", "1").getString("nickname"));
        // A new settings screen built with no intent has to show the new nickname, so the change
        // reached the data the screen loads.
        assertTrue(texts(Robolectric.buildActivity(Setting.class).setup().get()).contains("老王"));

        // With the server down, the editor stays open and shows the update-failure toast once
        // loading ends.
        stopTheServer();
        setting.findViewById(R.id.rlNickName).performClick();
        ModifyNickName again = Robolectric.buildActivity(ModifyNickName.class, started()).setup().get();
        ((EditText) again.findViewById(R.id.etNick)).setText("小王");
        again.findViewById(R.id.tvSumit).performClick();
        await(() -> !loading());
        assertEquals("修改失败,请重试!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutClearsTheStoredDataAndReturnsToSplash() {
        signIn();
        // Splash is built first so that Main is started from the intent splash queues; Main has to
        // be running for the logout to be seen finishing it.
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        Main main = Robolectric.buildActivity(Main.class, shadowOf(splash.get()).getNextStartedActivity()).setup().get();
        Setting setting = openSetting();
        setting.findViewById(R.id.tvSumit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runFor(100);

        assertFalse(Hawk.contains("token"));
        assertFalse(Hawk.contains("userInfo"));
        assertTrue(setting.isFinishing() && main.isFinishing());
        assertFalse(splash.get().isFinishing());
        // After the resume, the next activity splash starts has to be the login screen, since the
        // token is gone.
        splash.pause().resume();
        assertEquals(Login.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
