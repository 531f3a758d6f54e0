package com.dalbenia.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalbenia.login.UserInfoBean;
import com.orhanobut.hawk.Hawk;
import com.zaldavan.testing.ServerTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the 我的 tab tests: the signed-in user with the profile and plates Main stores in Hawk.
 */
public abstract class MyServerTest extends ServerTest {

    /** Signs in and stores "userInfo" and "plates" as Main does from apiUserInfo and apiCarPlate. */
    protected static void signInWithProfile() {
        signIn();
        Hawk.put("userInfo", JSON.parseObject("{\"data\":" + server.db.find("users", "id", "1") + "}", UserInfoBean.class));
        Hawk.put("plates", "苏A12345");
    }

    /** The screen the last navigation started, created as Android would, or null. */
    protected static Activity started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks after the main thread has run: bound views drop a click that comes before that. */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Types the digits on the pay-password dialog that is showing. */
    protected static void typePayPassword(String digits) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (char digit : digits.toCharArray()) {
            click(dialog.getWindow().getDecorView(), String.valueOf(digit));
        }
    }

    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
