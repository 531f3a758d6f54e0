/*
 * Installs a simulated lock in BleHelper.Lock, opens LandClock for lock L2001 and waits for the
 * connection toast. Two taps on the action button must then open the lock and close it again. Each
 * step waits for its own toast, so the taps must stay in this order.
 */
package com.pelsatec.parkManager;

import android.content.Intent;

import com.lanvatec.psharelib.BleHelper;
import com.zaldavan.R;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class LandClockTest extends ServerTest {

    @Test
    public void theLockFromTheServerOpensThenCloses() {
        signIn();
        BleHelper.Lock.install("6472D8B0C711", "K9F3A27C");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandClock.class).putExtra("lockCode", "L2001");
        LandClock screen = Robolectric.buildActivity(LandClock.class, intent).setup().get();
        // The connection toast carries status and battery in one string, ending in a newline, and
        // the match is exact.
        await(() -> "连接成功 状态--0    电量100\n".equals(ShadowToast.getTextOfLatestToast()));

        screen.findViewById(R.id.ivAction).performClick();
        await(() -> "开锁成功".equals(ShadowToast.getTextOfLatestToast()));
        screen.findViewById(R.id.ivAction).performClick();
        await(() -> "关锁成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
