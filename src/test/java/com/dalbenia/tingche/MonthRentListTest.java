/*
 * Tests the monthly-rent list. It covers sorting by distance from the GPS location or by price,
 * filtering by rental length, opening a space and searching another place. It also covers failures
 * with a refused token and with a stopped server. The location carries a place description in its
 * extras, and the screen shows it. names keeps only four known communities, so other seeded spaces
 * don't affect the order checks.
 */
package com.dalbenia.tingche;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.dalbenia.common.ChooseLocation;
import com.orhanobut.hawk.Hawk;
import com.zaldavan.R;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MonthRentListTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The listed spaces among those this test knows (other spaces of the seed may be listed too). */
    private static List<String> names(MonthRentList screen) {
        List<String> names = new ArrayList<>();
        // Keeps the list's order, so the result follows the screen's current sort.
        for (MonthRentListBean.DataBean space : screen.list) {
            if (List.of("梧桐苑小区", "青溪花园", "紫金新村", "仙林湖小区").contains(space.getCommunityName())) {
                names.add(space.getCommunityName());
            }
        }
        return names;
    }

    @Test
    public void listsSpacesNearTheFixByDistanceOrPriceAndLength() {
        // A screen built with no location and no sign-in has to survive a sort tap; nothing is
        // asserted about it.
        MonthRentList unlocated = Robolectric.buildActivity(MonthRentList.class).setup().get();
        unlocated.findViewById(R.id.tv02).performClick();
        runFor(100);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(32.04);
        fix.setLongitude(118.78);
        Bundle place = new Bundle();
        place.putString("description", "在新街口附近");
        fix.setExtras(place);
        shadowOf((LocationManager) app.getSystemService("location")).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        signIn();
        ARouter.getInstance().build("/tingche/monthRentList").navigation();
        MonthRentList screen = Robolectric.buildActivity(MonthRentList.class, shadowOf(app).getNextStartedActivity()).setup().get();
        awaitText(screen, "梧桐苑小区");
        assertTrue(texts(screen).contains("在新街口附近"));
        // The default order is by distance from the location; the fourth known space is not listed
        // until it is searched for.
        assertEquals(List.of("梧桐苑小区", "青溪花园", "紫金新村"), names(screen));

        screen.findViewById(R.id.tv02).performClick();
        // The price sort moves one of the three spaces to the front.
        await(() -> names(screen).get(0).equals("青溪花园"));
        assertEquals(List.of("青溪花园", "梧桐苑小区", "紫金新村"), names(screen));

        screen.findViewById(R.id.tv03).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        // Choosing the over-six-months length removes one space and keeps the other two in
        // distance order.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ">6个月");
        await(() -> !names(screen).contains("青溪花园"));
        assertEquals(List.of("梧桐苑小区", "紫金新村"), names(screen));

        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        // The row's position is found in the list, then the row is scrolled into view so its
        // holder exists before it is tapped.
        int row = screen.list.indexOf(screen.list.stream().filter(s -> s.getCommunityName().equals("紫金新村")).findFirst().get());
        rows.scrollToPosition(row);
        await(() -> rows.findViewHolderForAdapterPosition(row) != null);
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.content).performClick();
        Intent space = shadowOf(app).getNextStartedActivity();
        assertEquals("105", JSON.parseObject(space.getStringExtra("item")).getString("id"));
        // The started intent carries the space as JSON and its distance, which has to be 2495 give
        // or take 5.
        assertEquals(2495, space.getIntExtra("distance", 0), 5);

        screen.findViewById(R.id.rlSearch).performClick();
        // Searching for a place and tapping the first result lists spaces around that place,
        // leaving only the fourth known space and showing the chosen place's name.
        ChooseLocation search = Robolectric.buildActivity(ChooseLocation.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.etSearch)).setText("仙林学府");
        awaitText(search, "栖霞区学府路18号");
        ((RecyclerView) search.findViewById(R.id.rv)).getChildAt(0).performClick();
        await(() -> names(screen).equals(List.of("仙林湖小区")));
        assertTrue(texts(screen).contains("仙林学府小区"));

        // With a refused token the next load no longer shows that space; after that, a stopped
        // server gives the network toast and the loading dialog closes.
        Hawk.put("token", "tk-expired");
        screen.findViewById(R.id.tv01).performClick();
        await(() -> !texts(screen).contains("仙林湖小区"));
        stopTheServer();
        screen.findViewById(R.id.tv02).performClick();
        await(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
