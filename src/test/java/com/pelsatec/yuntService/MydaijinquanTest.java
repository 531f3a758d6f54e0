/*
 * Opens the merchant's voucher list, waits for batch 20261101 and checks its remaining count.
 * Tapping the row's action starts the QR screen, which the test builds from the started intent. It
 * then decodes the shown QR bitmap to check that it encodes the same code shown as text.
 */
package com.pelsatec.yuntService;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;

import com.zaldavan.R;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MydaijinquanTest extends ServerTest {

    @Test
    public void aVoucherOfTheShopShowsItsQrCode() {
        signIn();
        Mydaijinquan screen = Robolectric.buildActivity(Mydaijinquan.class,
                new Intent(RuntimeEnvironment.getApplication(), Mydaijinquan.class)).setup().get();
        // The batch text appears once the server reply is shown, so it serves as the load signal.
        awaitText(screen, "批号: 20261101");
        assertTrue(texts(screen).contains("剩余18张"));
        ((ListView) screen.findViewById(R.id.listview)).getChildAt(0).findViewById(R.id.tvAction).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        ShowDaijinquanQR qr = Robolectric.buildActivity(ShowDaijinquanQR.class, next).setup().get();
        assertTrue(texts(qr).contains("0620261101"));
        ImageView image = qr.findViewById(R.id.iv_qr_image);
        // The image is decoded rather than trusted, so the QR picture and its label must agree.
        assertEquals("0620261101", QRCodeDecoder.syncDecodeQRCode(((BitmapDrawable) image.getDrawable()).getBitmap()));
    }
}
