/*
 * Checks where the splash screen sends the user. With no token it goes to the login screen; once
 * signed in it goes to Main. The test then walks Main's five tabs and waits for the profile,
 * plates and push alias that Main stores after it starts.
 */
package com.dalbenia.login;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.dalbenia.main.Main;
import com.orhanobut.hawk.Hawk;
import com.pelsatec.login.Login;
import com.zaldavan.R;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends ServerTest {

    /**
     * Builds Splash and takes it through resume, then returns the intent it launched, which the
     * test reads for the target class.
     */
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
        Main shell = Robolectric.buildActivity(Main.class, main).setup().get();
        ViewGroup tabs = shell.findViewById(R.id.tab);
        ViewPager pages = shell.findViewById(R.id.viewPager);
        // Going from the last tab to the first, title i is two characters of the joined string:
        // i=0 gives 缴费 and i=4 gives 我的.
        for (int i = 4; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            assertEquals("缴费停车共享服务我的".substring(2 * i, 2 * i + 2), ((BaseTabItem) tabs.getChildAt(i)).getTitle());
            assertEquals(i, pages.getCurrentItem());
        }
        await(() -> Hawk.contains("userInfo") && Hawk.contains("plates"));
        assertEquals("13800000000", ((UserInfoBean) Hawk.get("userInfo")).getData().getTelephone());
        assertEquals("苏A12345", Hawk.get("plates"));
        await(() -> "1".equals(RuntimeEnvironment.getApplication().getSharedPreferences("jpush", 0).getString("alias", null)));
    }
}
