/*
 * Opens ParkManagerList for the signed-in user and checks its two rows: the user's own space and a
 * rented one. Taps on a row's lock, gate and navigation areas must start activities with the lock
 * code, or with the gate's user, park and order extras. Navigation must offer the installed map
 * app.
 */
package com.pelsatec.parkManager;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ListView;

import com.zaldavan.R;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ParkManagerListTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void mySpaceAndMyRentedSpaceOpenTheirGateLockAndMap() {
        signIn();
        // A package installed under com.autonavi.minimap counts as present on the shadow package
        // manager, so the navigation dialog can list it.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(app.getPackageManager()).installPackage(amap);
        ParkManagerList screen = Robolectric.buildActivity(ParkManagerList.class, new Intent(app, ParkManagerList.class))
                .setup().get();
        ListView list = screen.findViewById(R.id.lvPark);
        // The rows come from a server reply, so the list's child count is awaited. Child 0 is the
        // owned space and child 1 the rented one.
        await(() -> list.getChildCount() == 2);
        View mine = list.getChildAt(0);
        View rented = list.getChildAt(1);
        // The third text on screen must be 金陵小区; this check depends on the order in which texts()
        // walks the views.
        assertEquals("金陵小区", texts(screen).get(2));

        mine.findViewById(R.id.rlCheweisuo).performClick();
        assertEquals("L2001", shadowOf(app).getNextStartedActivity().getStringExtra("lockCode"));
        mine.findViewById(R.id.rlDaozha).performClick();
        Intent gate = shadowOf(app).getNextStartedActivity();
        // The extras are joined into one string, so a null order number shows as the word null.
        // These are the same values BarrierControlTest passes to open().
        assertEquals("U1001 3201 null", gate.getStringExtra("userCode") + " " + gate.getStringExtra("parkCode")
                + " " + gate.getStringExtra("orderNumber"));
        rented.findViewById(R.id.rlDaozha).performClick();
        gate = shadowOf(app).getNextStartedActivity();
        assertEquals("U1002 2002 T1004", gate.getStringExtra("userCode") + " " + gate.getStringExtra("parkCode")
                + " " + gate.getStringExtra("orderNumber"));

        rented.findViewById(R.id.rlDaohang).performClick();
        AlertDialog maps = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's first choice is the map app installed above.
        assertEquals("高德地图", maps.getListView().getAdapter().getItem(0));
    }
}
