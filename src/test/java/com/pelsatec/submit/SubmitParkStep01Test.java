/*
 * Drives step 1 of submitting a parking space. The screen is submitted with fields missing one at
 * a time, and each expected toast names the first field still empty. Each field is then filled
 * through its own picker: the place list, the type popup, the map, the plate list, the album and
 * the floor wheel. The last submit moves on to step 3. The final checks read static state the
 * screen leaves behind, SubmitParkStep01.parkInfoBean and PickPicTools.path, which step 3 picks
 * up. A GPS fix is set before the screen is built so the location service already holds it.
 */
package com.pelsatec.submit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.pelsatec.ui.ChoosePlate;
import com.pelsatec.widget.MapLocation;
import com.pelsatec.widget.location.PickLocation;
import com.pelsatec.widget.photo.PickPicTools;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;
import com.zaldavan.R;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SubmitParkStep01Test extends ServerTest {

    /**
     * Builds and sets up the activity that `from` started, taking the next intent from its
     * started-activity queue so each call consumes one start.
     */
    private static Activity next(Activity from, Class<? extends Activity> cls) {
        return Robolectric.buildActivity(cls, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /**
     * Returns the latest toast, which is the previous one if this submit shows none.
     */
    private static String submit(SubmitParkStep01 screen) {
        shadowOf(Looper.getMainLooper()).idle(); // the bound click ignores a second click within a frame
        screen.findViewById(R.id.rlSubmit).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void refusesEachEmptyFieldThenHandsTheSpaceToStep3() throws Exception {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(32.0450);
        fix.setLongitude(118.7830);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        signIn();
        SubmitParkStep01 screen = Robolectric.buildActivity(SubmitParkStep01.class).setup().get();
        // With nothing filled in, the first check that fails is the community name.
        assertEquals("小区全称不能为空", submit(screen));

        // The community: a place near the map's centre, known to the server as 2001.
        screen.findViewById(R.id.rlXiaoqu).performClick();
        Activity pick = next(screen, PickLocation.class);
        ListView places = pick.findViewById(R.id.lvPoiList);
        await(() -> places.getAdapter() != null);
        // getView with a null convertView inflates a fresh row for each index. Its parent is
        // clicked because that view takes the click, not the name TextView.
        for (int i = 0; i < places.getAdapter().getCount(); i++) {
            TextView row = (TextView) places.getAdapter().getView(i, null, places).findViewById(R.id.tvMLIPoiName);
            if (row.getText().toString().equals("梧桐苑小区")) {
                ((android.view.View) row.getParent()).performClick();
            }
        }
        // The picker finishes once the chosen place is handed back, so the wait makes the
        // community name set before the next submit.
        await(pick::isFinishing);
        assertEquals("车库类型不能为空", submit(screen));

        screen.findViewById(R.id.rlParkType).performClick();
        ((ListView) next(screen, ParkTypePop.class).findViewById(R.id.lvType)).performItemClick(null, 0, 0);
        screen.findViewById(R.id.rlLocation).performClick();
        // The map intent is kept, because receiveResult must be given the same intent to route the
        // result back to the screen.
        Intent mapIntent = shadowOf(screen).getNextStartedActivity();
        Activity map = Robolectric.buildActivity(MapLocation.class, mapIntent).setup().get();
        ((MapView) map.findViewById(R.id.map)).getMap().moveCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(new LatLng(32.0455, 118.784), 18, 0, 0)));
        // The map's right-hand button returns its camera centre as the result.
        map.findViewById(R.id.tvRight).performClick();
        // The result code and intent the map set are delivered to the screen, as they would be
        // when the map closes.
        shadowOf(screen).receiveResult(mapIntent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("车位编号不能为空", submit(screen));

        ((EditText) screen.findViewById(R.id.etBianhao)).setText("A-101");
        assertEquals("业主车牌不能为空", submit(screen));
        screen.findViewById(R.id.rlPlate).performClick();
        ListView plates = next(screen, ChoosePlate.class).findViewById(R.id.lvPlate);
        await(() -> plates.getAdapter() != null);
        // The first plate in the list is chosen, which the final check expects to be 苏A12345.
        plates.performItemClick(null, 0, 0);

        // A photo picked in the album.
        GridView photos = screen.findViewById(R.id.noScrollgridview);
        // Clicking grid item 0 opens the album.
        photos.getAdapter().getView(0, null, photos).performClick();
        AlbumFile photo = new AlbumFile();
        photo.setPath("/sdcard/DCIM/park.jpg");
        ArrayList<AlbumFile> picked = new ArrayList<>();
        picked.add(photo);
        // The picked list is fed to the album's static result callback, as the album would do on
        // confirm.
        AlbumActivity.sResult.onAction(picked);
        assertEquals(2, photos.getAdapter().getCount());

        // The floor wheel turned, then cancelled: the floor stays 地面一层.
        screen.findViewById(R.id.rlFloor).performClick();
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.numberPicker1)).scrollBy(0, 200);
        // Cancel closes the wheel without applying the scrolled value.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        assertEquals("地面一层", ((TextView) screen.findViewById(R.id.tvFloor)).getText().toString());

        // Every field is now set, so the submit starts step 3 instead of showing a toast.
        submit(screen);
        assertEquals(SubmitParkStep03.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        ParkInfoBean space = SubmitParkStep01.parkInfoBean;
        // 梧桐苑小区 and 2001 come from the place picker. positionX is the longitude, 118.784, and
        // positionY the latitude, 32.0455, both taken from the camera centre moved above, not from
        // the GPS fix.
        assertEquals("梧桐苑小区 2001 1858 A-101 苏A12345 118.784,32.0455",
                space.ParkAddress + " " + space.CarParkCode + " " + space.CodePosition + " " + space.ParkNumber + " "
                        + space.Plate + " " + space.positionX + "," + space.positionY);
        // The cancelled wheel leaves PARK_LAYER at "1", matching the 地面一层 label.
        assertEquals("1", space.PARK_LAYER);
        assertEquals("/sdcard/DCIM/park.jpg", PickPicTools.path.get(0));
    }
}
