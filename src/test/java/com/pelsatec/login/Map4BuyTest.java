/*
 * Checks that Map4Buy lists and marks the parking spaces near the device's last GPS fix. Picking a
 * space by marker or by list row must open ParkDetailMain, with the picked space held in the
 * ParkDetail singleton. The fix is planted in the shadow LocationManager before the activity is
 * built. Markers are found by walking the map view for views tagged with a Marker.
 */
package com.pelsatec.login;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.amap.api.maps.model.Marker;
import com.pelsatec.buy.ParkDetail;
import com.pelsatec.buy.ParkDetailMain;
import com.zaldavan.R;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class Map4BuyTest extends ServerTest {

    @Test
    public void showsTheSpacesNearTheFixAndOpensThePickedOne() {
        // With this fix, three spaces come back, as both the list count and the marker count
        // check.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(32.0450);
        fix.setLongitude(118.7830);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Started as the hub's 买 tile starts it.
        Map4Buy screen = Robolectric.buildActivity(Map4Buy.class).setup().get();
        ListView list = screen.findViewById(R.id.listview);
        // The adapter is filled from the server's reply, so its count is awaited before any
        // markers are collected.
        await(() -> list.getAdapter().getCount() == 3);
        List<View> markers = new ArrayList<>();
        collectMarkers(screen.findViewById(R.id.map), markers);
        assertEquals(3, markers.size());

        // A tap on the business lot's marker (梧桐苑小区, 2001) opens its detail as a business lot.
        for (View marker : markers) {
            // Markers are told apart by exact longitude; 118.7835 belongs to the business lot
            // named in the comment above.
            if (((Marker) marker.getTag()).getPosition().longitude == 118.7835) {
                marker.performClick();
            }
        }
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ParkDetailMain.class.getName(), detail.getComponent().getClassName());
        // Flag 1 marks a business lot; the private space picked below reads 0.
        assertEquals(1, ParkDetail.instance.getParkFlag());
        assertEquals("2001", ParkDetail.instance.getParkDetail().get("CODE"));

        // A tap on the private space's row opens it as a private space.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each adapter item is a Map keyed by CODE, so the row for RP1001 is found by scanning
            // all positions and clicked by its index.
            if ("RP1001".equals(((java.util.Map<?, ?>) list.getAdapter().getItem(i)).get("CODE"))) {
                list.performItemClick(null, i, i);
            }
        }
        assertEquals(ParkDetailMain.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, ParkDetail.instance.getParkFlag());
        assertEquals("梧桐苑小区", ParkDetail.instance.getParkDetail().get("PARK_ADDRESS"));
        assertEquals("76m", ParkDetail.instance.getParkDetail().get("DISTANCE"));
    }

    /**
     * Searches depth first, and any view tagged with a Marker ends its branch, so that view's own
     * children are never scanned. Every other ViewGroup is descended into in child order.
     */
    private static void collectMarkers(View view, List<View> markers) {
        if (view.getTag() instanceof Marker) {
            markers.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectMarkers(((ViewGroup) view).getChildAt(i), markers);
            }
        }
    }
}
