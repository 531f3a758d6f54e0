/*
 * Publishes a parking space from step 3. The test first fills SubmitParkStep01.parkInfoBean and
 * PickPicTools with what step 1 would leave, including a real photo file. Repeated submits then
 * give each validation toast, a refusal from the server and a connection failure. A final submit
 * succeeds, and the stored release record and its single uploaded photo are read back from the
 * test server's db. All of this state is static and shared with other classes, so it is set before
 * the screen is built.
 */
package com.pelsatec.submit;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.kyleduo.switchbutton.SwitchButton;
import com.pelsatec.widget.photo.PickPicTools;
import com.zaldavan.R;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class SubmitParkStep03Test extends ServerTest {

    /**
     * Returns the latest toast and does not wait, so it suits only checks that run before any
     * request.
     */
    private static String submit(SubmitParkStep03 screen) {
        screen.findViewById(R.id.rlSubmit).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void uploadsThePhotosAndPublishesTheSpace() throws Exception {
        signIn();
        // What step 1 leaves: its values, a photo, and the hourly switch an earlier publish turned off.
        ParkInfoBean space = SubmitParkStep01.parkInfoBean;
        space.ParkAddress = "梧桐苑小区";
        space.CarParkCode = "2001";
        space.CodePosition = "1859";
        space.Garage = "3号地库";
        space.PARK_LAYER = "-2";
        space.ParkNumber = "B3-021";
        space.Plate = "苏A12345";
        space.positionX = "118.7835";
        space.positionY = "32.0452";
        space.Address = "";
        space.parkingLockCode = "0";
        File photo = File.createTempFile("park", ".jpg");
        // Three bytes are enough to give the upload a file that exists and is not empty.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Clearing first keeps pictures left by other tests out of this upload.
        PickPicTools.clear();
        PickPicTools.AddPic(photo.getPath());
        // ALLOW_HOUR is static and is set before the screen is built, so the hourly switch starts
        // off.
        SubmitParkStep03.ALLOW_HOUR = "0";

        SubmitParkStep03 screen = Robolectric.buildActivity(SubmitParkStep03.class).setup().get();
        assertEquals("时租价格不能为空", submit(screen));
        ((EditText) screen.findViewById(R.id.etPriceHour)).setText("5");
        assertEquals("时租封顶价格不能为空", submit(screen));
        ((EditText) screen.findViewById(R.id.etMaxHour)).setText("30");
        ((SwitchButton) screen.findViewById(R.id.sb_isYuezu)).setChecked(false);
        // With the monthly switch off, the next check is the rental time period.
        assertEquals("请点击选择租用时间段", submit(screen));
        screen.findViewById(R.id.linSettingTime).performClick();
        Dialog times = ShadowDialog.getLatestDialog();
        // The night option leads to START_TIME 18:00 and END_TIME 07:00 in the published record.
        times.findViewById(R.id.tvNight).performClick();
        times.findViewById(R.id.tvOk).performClick();
        assertEquals("可租日期不能为空", submit(screen));
        GridView week = screen.findViewById(R.id.weekgridview);
        ((CheckBox) week.getAdapter().getView(0, null, week)).setChecked(true);
        ((CheckBox) week.getAdapter().getView(5, null, week)).setChecked(true);

        space.Plate = ""; // refused by the server: the screen stays for another try
        screen.findViewById(R.id.rlSubmit).performClick();
        // The refusal comes back asynchronously, so the test waits for the toast.
        await(() -> "车位信息不完整".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        space.Plate = "苏A12345";
        // Publishing stops here, before the space is sent, because the photo cannot be uploaded.
        stopTheServer(); // the photo upload cannot reach the server
        screen.findViewById(R.id.rlSubmit).performClick();
        await(() -> "连接服务器失败,请稍后重试!".equals(ShadowToast.getTextOfLatestToast()));
        // The progress dialog must be dismissed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        serverBack();

        // The third attempt, with the plate restored and the server back, is the one that is
        // stored.
        screen.findViewById(R.id.rlSubmit).performClick();
        await(screen::isFinishing);
        assertEquals(SubmitParkSucess.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        JSONObject published = server.db.find("releaseParks", "PARK_NUMBER", "B3-021");
        // PRICE_HOUR 5 and PRICE_MAX 30 come from the two fields, ALLOW_MONTH 0 and PRICE_MONTH 0
        // from the switched-off monthly option, and the times and week from the picks above.
        assertEquals("1831 1 5 30 0 0 18:00 07:00 1,6",
                String.join(" ", published.getString("PARK_IS_PASS"), published.getString("ALLOW_HOUR"),
                        published.getString("PRICE_HOUR"), published.getString("PRICE_MAX"), published.getString("ALLOW_MONTH"),
                        published.getString("PRICE_MONTH"), published.getString("START_TIME"), published.getString("END_TIME"),
                        published.getString("WEEK")));
        // Exactly one upload matches PARK_IMG, since only the successful attempt reached the
        // server with the photo.
        assertEquals(1, server.db.where("uploads", u -> u.getString("inCode").equals(published.getString("PARK_IMG"))).size());
    }
}
