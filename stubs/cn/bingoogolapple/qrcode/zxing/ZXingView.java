// Stand-in for BGA qrcode's ZXingView (cn.bingoogolapple:bga-qrcode-zxing is served by no registry here). The camera is a
// device, so decodeFrame(Bitmap) is its entry (tests use it to play the camera): while the camera is open and spotting,
// a frame holding a QR code is decoded with zxing core and its text handed to the delegate on the main thread.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {
    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One camera frame. */
    public void decodeFrame(Bitmap frame) {
        if (!mCameraOpen || !mSpotting) return;
        final String result = QRCodeDecoder.syncDecodeQRCode(frame);
        if (result == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mDelegate != null) mDelegate.onScanQRCodeSuccess(result);
            }
        });
    }
}
