package com.dalbenia.login;

import android.content.Intent;

import com.dalbenia.main.Main;
import com.orhanobut.hawk.Hawk;
import com.pelsatec.login.Login;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends ServerTest {

    private static Intent startSplash() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void opensSignInWithoutATokenAndMainWithOne() {
        assertEquals(Login.class.getName(), startSplash().getComponent().getClassName());

        signIn();
        Intent main = startSplash();
        assertEquals(Main.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(Main.class, main).setup();
        await(() -> Hawk.contains("userInfo") && Hawk.contains("plates"));
        assertEquals("13800000000", ((UserInfoBean) Hawk.get("userInfo")).getData().getTelephone());
        assertEquals("苏A12345", Hawk.get("plates"));
        await(() -> "1".equals(RuntimeEnvironment.getApplication().getSharedPreferences("jpush", 0).getString("alias", null)));
    }
}
