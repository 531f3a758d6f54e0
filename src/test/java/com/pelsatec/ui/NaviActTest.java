/*
 * Installs a fake Baidu Map package and opens the navigation screen for parking code SP01. It
 * checks that the chooser dialog lists one map app, and that choosing it starts that app with the
 * park's coordinates, which the screen reads from the server.
 */
package com.pelsatec.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NaviActTest extends ServerTest {

    @Test
    public void opensTheMapAppAtTheParkPositionFromTheServer() {
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        // Only this map package is installed, which gives the chooser exactly one entry.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baidu);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NaviAct.class).putExtra("type", "2").putExtra("code", "SP01");
        NaviAct screen = Robolectric.buildActivity(NaviAct.class, intent).setup().get();
        // The dialog appears only after the server replies, so the test waits for it.
        await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, dialog.getListView().getAdapter().getCount());
        dialog.getListView().performItemClick(null, 0, 0);
        Intent navi = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", navi.getPackage());
        // The URI carries latitude first, then longitude, as in latlng:32.0433,118.7841.
        assertTrue(navi.getDataString().contains("latlng:32.0433,118.7841"));
    }
}
