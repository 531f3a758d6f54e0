/*
 * Hosts the 服务 tab fragment in a plain activity and taps each tile. It checks the screen each tile
 * starts, the flag it passes, or the toast of a tile that opens nothing.
 */
package com.dalbenia.main.service;

import android.app.Application;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.dalbenia.my.order.OrderPage;
import com.dalbenia.my.plate.PlateList;
import com.dalbenia.share.chooseCommunity.ChooseCommunity;
import com.dalbenia.tingche.MonthRentList;
import com.zaldavan.R;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 服务 tab, hosted as Main hosts it (a fragment of an activity).
 */
public class ServiceFragmentTest extends ServerTest {

    @Test
    public void tilesOpenTheirScreensAndTheOthersAreNotOpen() {
        Application app = RuntimeEnvironment.getApplication();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so the tiles can be found right after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ServiceFragment()).commitNow();

        host.findViewById(R.id.linMonth).performClick();
        // Each getNextStartedActivity call takes the intent off the queue, so every check sees
        // only the tile just tapped.
        assertEquals(MonthRentList.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        host.findViewById(R.id.linMyplate).performClick();
        assertEquals(PlateList.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        host.findViewById(R.id.linShare).performClick();
        assertEquals(ChooseCommunity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The three order tiles all open OrderPage and differ only in the flag extra: linSide
        // gives 0, linRent 1 and linSell 2.
        int[] orderTiles = {R.id.linSide, R.id.linRent, R.id.linSell};
        for (int flag = 0; flag < 3; flag++) {
            host.findViewById(orderTiles[flag]).performClick();
            Intent orders = shadowOf(app).getNextStartedActivity();
            // Class and flag are joined into one string so that a failure shows both.
            assertEquals(OrderPage.class.getName() + " " + flag, orders.getComponent().getClassName() + " " + orders.getStringExtra("flag"));
        }

        // This tile only shows a toast.
        host.findViewById(R.id.linXQRZ).performClick();
        assertEquals("正在开发中", ShadowToast.getTextOfLatestToast());
    }
}
