/*
 * Exercises the merchant registration screen. The first test submits with photos missing and gets
 * one toast per photo. It then picks both photos through pickPhoto, which taps the image, chooses
 * the gallery in the popup and feeds back a generated PNG, and checks that the registered shop and
 * both uploads are in the server db. The second test makes the upload fail, checks the error
 * toast, then reopens the screen for a user who already has a shop. The stored photos load there,
 * so a submit that changes only the phone keeps the stored picture codes.
 */
package com.pelsatec.yuntService;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.zaldavan.R;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class BusinessInfoTest extends ServerTest {

    /** Taps the photo, picks 从相册选择 and answers with a picture from the gallery. */
    private static void pickPhoto(BusinessInfo screen, int photo) throws Exception {
        // Tapping the image opens a popup window, and its pick button starts the gallery request
        // that is answered below.
        screen.findViewById(photo).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_pick_photo).performClick();
        // The file is named after the view id, so the two photos use different files.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), photo + ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40×30 PNG gives the screen a real image to decode.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery request is answered with RESULT_OK and the file's URI as data, as a real
        // gallery would do.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // runFor gives the screen time to handle the picked picture before the next step.
        runFor(50);
    }

    @Test
    public void refusesMissingPhotosThenUploadsBothAndRegistersTheShop() throws Exception {
        signIn();
        // Removing the shop created by user "1" makes the screen start as a new registration.
        server.db.remove("shops", server.db.find("shops", "CREATED_BY", "1"));
        // External storage is marked mounted before the screen is built.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BusinessInfo screen = Robolectric.buildActivity(BusinessInfo.class,
                new Intent(RuntimeEnvironment.getApplication(), BusinessInfo.class)).setup().get();
        ((EditText) screen.findViewById(R.id.etBusinessName)).setText("鼓楼咖啡");
        ((EditText) screen.findViewById(R.id.etAddress)).setText("南京市鼓楼区湖南路8号");
        ((EditText) screen.findViewById(R.id.etPersonName)).setText("李四");
        ((EditText) screen.findViewById(R.id.etPhone)).setText("025-80000001");
        screen.findViewById(R.id.tvSubmit).performClick();
        // All text fields are filled, so the first refusal names the ID-card photo.
        assertEquals("请拍下身份证号", ShadowToast.getTextOfLatestToast());
        pickPhoto(screen, R.id.ivSFZ);
        screen.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请拍下营业执照", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        pickPhoto(screen, R.id.ivYYZZ);
        screen.findViewById(R.id.tvSubmit).performClick();
        // Uploading and registering are asynchronous, so the test waits for the screen to close.
        await(screen::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JSONObject shop = server.db.find("shops", "CREATED_BY", "1");
        assertEquals("鼓楼咖啡", shop.getString("SHOP_NAME"));
        assertEquals("南京市鼓楼区湖南路8号", shop.getString("SHOP_ADDRESS"));
        assertEquals("李四", shop.getString("SHOP_MAN"));
        assertEquals("025-80000001", shop.getString("SHOP_TEL"));
        // A new shop is stored with CODE_CHECK "1933", the value YuntServiceTest sets to dim the
        // voucher tiles.
        assertEquals("1933", shop.getString("CODE_CHECK"));
        // Each picture field holds the inCode of an upload record whose SIZE is above zero.
        assertEquals(true, server.db.find("uploads", "inCode", shop.getString("PICTURE_SFZH")).getIntValue("SIZE") > 0);
        assertEquals(true, server.db.find("uploads", "inCode", shop.getString("PICTURE_YYZZ")).getIntValue("SIZE") > 0);
    }

    @Test
    public void aFailedUploadIsReportedAndAShopKeepsThePhotosNotRetaken() throws Exception {
        signIn();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessInfo.class);
        BusinessInfo screen = Robolectric.buildActivity(BusinessInfo.class, intent).setup().get();
        // The licence picture loading shows that this user already has a shop with stored photos.
        awaitPicture(screen.findViewById(R.id.ivYYZZ));
        pickPhoto(screen, R.id.ivSFZ);
        // The server is stopped after the pick, so the submit's upload fails.
        stopTheServer();
        screen.findViewById(R.id.tvSubmit).performClick();
        await(() -> "连接服务器失败,请稍后重试!".equals(ShadowToast.getTextOfLatestToast()));
        // The progress dialog must be closed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        serverBack();

        // The screen is reopened with the same intent once the server is back.
        screen = Robolectric.buildActivity(BusinessInfo.class, intent).setup().get();
        // The ID-card image shows the stored photo again, because the failed pick was never saved.
        awaitPicture(screen.findViewById(R.id.ivSFZ));
        awaitPicture(screen.findViewById(R.id.ivYYZZ));
        ((EditText) screen.findViewById(R.id.etPhone)).setText("025-83000001");
        screen.findViewById(R.id.tvSubmit).performClick();
        await(screen::isFinishing);
        JSONObject shop = server.db.find("shops", "CREATED_BY", "1");
        // The stored codes U501 and U502 are kept and only the phone changes, so neither photo was
        // uploaded again.
        assertEquals("025-83000001 U501 U502", String.join(" ", shop.getString("SHOP_TEL"),
                shop.getString("PICTURE_SFZH"), shop.getString("PICTURE_YYZZ")));
    }
}
