/*
 * Tests the older home screen. After sign-in it waits until the account reply has set the static
 * PathConfig phone and community codes. It then taps tiles: the sell tile opens MyCarPortList, the
 * avatar opens PersonCenter, and ivYun only shows a not-yet-open toast.
 */
package com.pelsatec.login;

import android.content.Intent;

import com.pelsatec.mypark.MyCarPortList;
import com.pelsatec.personCenter.PersonCenter;
import com.zaldavan.R;
import com.zaldavan.core.PathConfig;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends ServerTest {

    @Test
    public void theOlderHomeReadsTheUserAndItsTilesOpenTheirScreens() {
        signIn();
        Home home = Robolectric.buildActivity(Home.class, new Intent(RuntimeEnvironment.getApplication(), Home.class)).setup().get();
        // Both static fields are awaited, so the account reply is handled before any tile is
        // tapped.
        await(() -> "13800000000".equals(PathConfig.userPhone) && "3202,3201".equals(PathConfig.commuintCode));
        home.findViewById(R.id.ivSell).performClick();
        assertEquals(MyCarPortList.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.linTouxiang).performClick();
        assertEquals(PersonCenter.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.ivYun).performClick();
        assertEquals("尚未开通", ShadowToast.getTextOfLatestToast());
    }
}
