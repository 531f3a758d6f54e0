/*
 * Checks the three-page guide, launched with ACTION_MAIN. The first page's button is invisible. On
 * the last page, the button starts HomeV2 and finishes the guide.
 */
package com.pelsatec.login;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zaldavan.R;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HelpMainActTest extends ServerTest {

    @Test
    public void theLastPagesButtonOpensTheHome() {
        Intent launch = new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), HelpMainAct.class);
        HelpMainAct guide = Robolectric.buildActivity(HelpMainAct.class, launch).setup().get();
        ViewPager pager = guide.findViewById(R.id.helperviewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.INVISIBLE, pager.getChildAt(0).findViewById(R.id.ivImageBtn).getVisibility());
        pager.setCurrentItem(2);
        // The short run lets the pager settle on the last page before its view is used.
        runFor(50);
        pager.getChildAt(2).findViewById(R.id.ivImageBtn).performClick();
        assertEquals(HomeV2.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
