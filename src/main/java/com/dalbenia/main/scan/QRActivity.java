/*
 * Handles route /common/qr: draws the string in qr as a QR code image and can read that image
 * back. qr comes from the "qr" intent extra through ARouter injection and must be set before
 * onCreate starts encoding. Encoding and decoding run in AsyncTasks so the work stays off the main
 * thread, and their results are shown on it.
 */
package com.dalbenia.main.scan;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaldavan.R;
import com.simascaffold.utils.MyTextUtils;
import com.dalbenia.base.BaseActivity;

@Route(path = "/common/qr")
public class QRActivity extends BaseActivity {
    private ImageView mChineseIv;

    String qr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr);
        initTopbar("通行证");
        mChineseIv = findViewById(R.id.iv_chinese);
        createChineseQRCode();
    }


    /**
     * 生成中文二维码
     */
    private void createChineseQRCode() {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                // The size is 150 dp converted to pixels for this screen's density, so the code
                // appears the same size on every device.
                return QRCodeEncoder.syncEncodeQRCode(qr, BGAQRCodeUtil.dp2px(QRActivity.this, 150));
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A null bitmap means encoding failed, so a toast appears in place of the image.
                if (bitmap != null) {
                    mChineseIv.setImageBitmap(bitmap);
                } else {
                    Toast.makeText(QRActivity.this, "生成中文二维码失败", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();

    }

    /**
     * 解析中文二维码
     */
    public void decodeChinese(View view) {
        // Turning on the drawing cache lets getDrawingCache return what the ImageView currently
        // shows, which decode then reads.
        mChineseIv.setDrawingCacheEnabled(true);
        decode(mChineseIv.getDrawingCache(), "解析中文二维码失败");
    }


    private void decode(final Bitmap bitmap, final String errorTip) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return QRCodeDecoder.syncDecodeQRCode(bitmap);
            }

            @Override
            protected void onPostExecute(String result) {
                // An empty or null result counts as a failed decode and shows errorTip; otherwise
                // the decoded text itself is toasted.
                if (MyTextUtils.isEmpty(result)) {
                    Toast.makeText(QRActivity.this, errorTip, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(QRActivity.this, result, Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }


}
