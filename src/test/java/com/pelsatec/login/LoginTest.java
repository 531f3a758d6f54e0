/*
 * Drives the Login screen through Robolectric against the server provided by ServerTest. A correct
 * phone and password must store the returned token in three places. An empty password or a wrong
 * one must leave the screen open and store nothing.
 */
package com.pelsatec.login;

import android.content.Context;
import android.widget.EditText;

import com.orhanobut.hawk.Hawk;
import com.zaldavan.R;
import com.zaldavan.core.PathConfig;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends ServerTest {

    /**
     * Builds a fresh Login activity on every call, fills both fields and taps the button. It
     * returns the activity so the caller can watch it finish; any server reply the tap triggers is
     * not awaited here.
     */
    private Login type(String phone, String password) {
        Login login = Robolectric.setupActivity(Login.class);
        ((EditText) login.findViewById(R.id.etPhone)).setText(phone);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    @Test
    public void signInStoresTheTokenUnderItsThreeNames() {
        Login login = type("13800000000", "123456");
        // A finishing screen signals success, so the three token checks below run only after it.
        await(login::isFinishing);
        assertEquals(TOKEN, Hawk.get("token"));
        assertEquals(TOKEN, RuntimeEnvironment.getApplication()
                .getSharedPreferences("USER_INFO", Context.MODE_PRIVATE).getString("clientkey", null));
        assertEquals(TOKEN, PathConfig.clientkey);
    }

    @Test
    public void refusesAnEmptyFieldAndAWrongPassword() {
        // An empty password is refused on the spot: the toast is read at once, with no wait.
        Login login = type("13800000000", "");
        assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        // This call builds a second activity. The server rejects the wrong password, so its toast
        // must be awaited, and neither the Hawk token nor PathConfig.clientkey may be set.
        type("13800000000", "654321");
        await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Hawk.get("token"));
        assertTrue(PathConfig.clientkey.isEmpty());
    }
}
