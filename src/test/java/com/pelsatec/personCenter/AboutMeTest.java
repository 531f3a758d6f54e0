/*
 * Opens AboutMe without signing in and follows two of its entries. The guide pager's button on its
 * third page must close the guide without starting anything. The platform terms page must load its
 * URL into a WebView.
 */
package com.pelsatec.personCenter;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.pelsatec.login.HelpMainAct;
import com.zaldavan.R;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AboutMeTest extends ServerTest {

    @Test
    public void showsTheVersionTheGuideAndThePlatformPages() {
        AboutMe about = Robolectric.buildActivity(AboutMe.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutMe.class)).setup().get();
        assertTrue(texts(about).contains("1.0"));

        about.findViewById(R.id.rlNavi).performClick();
        HelpMainAct guide = Robolectric.buildActivity(HelpMainAct.class, shadowOf(about).getNextStartedActivity()).setup().get();
        ViewPager pager = guide.findViewById(R.id.helperviewpager);
        // Page 2 is selected and the looper run briefly, so the third page's views exist before
        // child 2 is read.
        pager.setCurrentItem(2);
        runFor(50);
        pager.getChildAt(2).findViewById(R.id.ivImageBtn).performClick();
        assertTrue(guide.isFinishing());
        assertNull(shadowOf(guide).getNextStartedActivity());

        about.findViewById(R.id.rlXY).performClick();
        AboutMeXY terms = Robolectric.buildActivity(AboutMeXY.class, shadowOf(about).getNextStartedActivity()).setup().get();
        assertTrue(texts(terms).contains("平台协议"));
        // Robolectric's WebView shadow records the last URL passed to load, so nothing is fetched.
        assertEquals("http://www.portal.example/m/about-xy-content/init",
                shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
