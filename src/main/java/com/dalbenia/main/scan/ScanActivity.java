/*
 * Handles route /home/scan: runs the camera scanner, turns a scanned code into a road order id,
 * opens /my/order/road with it and closes itself. The camera is started in onCreate and onStart,
 * stopped in onStop and released in onDestroy. This activity is the delegate that receives each
 * scan result.
 */
package com.dalbenia.main.scan;

import android.os.Bundle;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zaldavan.R;
import com.orhanobut.logger.Logger;
import com.simascaffold.utils.MyTextUtils;
import com.dalbenia.base.BaseActivity;

@Route(path = "/home/scan")
public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {
    /**
     * Static, so each new instance overwrites the view held by the one before.
     */
    public static ZXingView mQRCodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan);
        initTopbar("扫描");
        mQRCodeView = findViewById(R.id.zxingview);
        // Set before startSpot so results reach onScanQRCodeSuccess.
        mQRCodeView.setDelegate(this);
        mQRCodeView.startCamera();
        mQRCodeView.startSpot();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Reopens the camera onStop released, so scanning works again on return.
        mQRCodeView.startCamera();
        mQRCodeView.startSpot();
    }

    @Override
    public void onStop() {
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Stops recognition first so no further results arrive while this one is handled.
        mQRCodeView.stopSpot();
        if (!MyTextUtils.isEmpty(result)) {
            // Releases the camera before leaving the screen on either branch below.
            mQRCodeView.stopCamera();
            mQRCodeView.onDestroy();
            Logger.e(result);
            // Expects "data" followed by "=" and the id. "x/data?id=42" gives "?id=42", then "42".
            // Text without "data", or without "=" and an id after it, is rejected.
            String[] spiltData = result.split("data");
            String[] spiltRS = spiltData.length > 1 ? spiltData[1].split("=") : new String[0];
            if (spiltRS.length < 2) {
                lightToast("无效的二维码");
                finish();
                return;
            }
            String roadOrderId = spiltRS[1];

            // The id goes under the key "roadOrderId"; finish then drops the scanner from the back
            // stack.
            ARouter.getInstance().build("/my/order/road").withString("roadOrderId", roadOrderId).navigation();
            finish();
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }
}
