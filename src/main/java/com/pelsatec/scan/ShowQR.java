/*
 * Shows an order number as spaced text and as a QR code bitmap. The number comes from the
 * "orderNumber" extra; if it is empty, a toast is shown and no QR code is drawn. The screen
 * brightness is read at creation and restored by the back bar's click handler before the activity
 * finishes with a slide-out animation.
 */
package com.pelsatec.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldavan.R;
import com.zaldavan.core.BaseAct;
import com.google.zxing.WriterException;
import com.uuzuche.lib_zxing.encoding.EncodingHandler;

/**
 * Description:二维码展示页面
 */
public class ShowQR extends BaseAct implements OnClickListener {

    private ImageView qrImgImageView;
    private ImageView barImgImageView;
    private int savedBrightness;
    private TextView tvCode;

    private LinearLayout linBack;

    public String orderNumber = "";
    public String phone;

    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before content is set, so it comes first in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.ep_qr);

        //记录当前屏幕亮度，退出时恢复
        savedBrightness = LightnessControl.GetLightness(this);

        Intent intent = getIntent();
        // Without the extra, orderNumber stays "", so later code never handles null.
        if (intent != null && intent.getStringExtra("orderNumber") != null) {
            orderNumber = intent.getStringExtra("orderNumber");
        }
        // 每四位加空格
        String regex = "(.{4})";
        // Each full group of four characters gets two trailing spaces: "123456789" becomes "1234
        // 5678  9", and a shorter tail is left as is.
        String codetext = orderNumber.replaceAll(regex, "$1  ");
        tvCode = (TextView) findViewById(R.id.tvCode);
        tvCode.setText(codetext);
        linBack = (LinearLayout) findViewById(R.id.linBack);
        linBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved level is applied first, then startAutoBrightness is called, both
                // before finish.
                LightnessControl.SetLightness(ShowQR.this, savedBrightness);
                LightnessControl.startAutoBrightness(ShowQR.this);
                finish();
                // 切换退出动画
                ShowQR.this.overridePendingTransition(0, R.anim.push_bottom_out);

            }
        });

        qrImgImageView = (ImageView) findViewById(R.id.iv_qr_image);
        barImgImageView = (ImageView) findViewById(R.id.iv_bar_image);

        // 根据订单号生成二维码

        try {
            String contentString = orderNumber;
            // An empty string would make an empty QR code, so a toast is shown instead.
            if (!contentString.equals("")) {

                //根据字符串生成二维码图片并显示在界面上，第二个参数为图片的大小
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);


                Bitmap qrCodeBitmap = EncodingHandler.createQRCode(contentString, 800);
                qrImgImageView.setImageBitmap(qrCodeBitmap);


            } else {
                Toast.makeText(ShowQR.this, "Text can not be empty", Toast.LENGTH_SHORT).show();
            }
        } catch (WriterException e) {
            // A WriterException from encoding is only printed, leaving the QR image view blank.
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }


}
