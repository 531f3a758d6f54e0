/*
 * Runs a ZXing camera scanner with this activity as its delegate. On the first decoded code, it
 * stops detection, returns the text as the result extra and closes.
 */
package com.pelsatec.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.zaldavan.R;
import com.zaldavan.core.BaseAct;

/**
 * Scans a QR code with the camera and returns its text to the caller as the result extra
 * "result".
 */
public class ScanQRActivity extends BaseAct implements QRCodeView.Delegate {
	private ZXingView zxingview;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scan_qr);
		getTopBar("扫一扫");
		zxingview = (ZXingView) findViewById(R.id.zxingview);
		zxingview.setDelegate(this);
		// The camera has to be running before startSpot can decode frames.
		zxingview.startCamera();
		zxingview.startSpot();
	}

	@Override
	protected void onDestroy() {
		// Releases the scanner's camera and resources when the screen ends.
		zxingview.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onScanQRCodeSuccess(String result) {
		// Detection is stopped first so further frames do not deliver another result while the
		// screen finishes.
		zxingview.stopSpot();
		Intent data = new Intent();
		data.putExtra("result", result);
		setResult(RESULT_OK, data);
		finish();
	}

	/**
	 * Brightness changes are ignored.
	 */
	@Override
	public void onCameraAmbientBrightnessChanged(boolean isDark) {
	}

	/**
	 * A camera-open error is ignored; the screen stays open and no result is set.
	 */
	@Override
	public void onScanQRCodeOpenCameraError() {
	}
}
