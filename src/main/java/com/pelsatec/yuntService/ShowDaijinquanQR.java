/*
 * Shows a voucher batch as text and as an 800-pixel QR code, both built from the prefix 06 plus
 * the orderNumber intent extra, and restores screen brightness when the user leaves through the
 * back layout. onCreate records the current brightness before anything else so that the back
 * handler can put it back.
 */
package com.pelsatec.yuntService;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldavan.R;
import com.zaldavan.core.BaseAct;
import com.google.zxing.WriterException;
import com.uuzuche.lib_zxing.encoding.EncodingHandler;
import com.pelsatec.scan.LightnessControl;

public class ShowDaijinquanQR extends BaseAct implements View.OnClickListener {

    private TextView tvCode;
    private LinearLayout linBack;
    private ImageView qrImgImageView;
    private ImageView barImgImageView;
    private int savedBrightness;


    public String phone;
    public String orderNumber;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this runs ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.ep_daijinquan_qr);
        savedBrightness = LightnessControl.GetLightness(ShowDaijinquanQR.this);



        Intent intent = getIntent();
        // orderNumber is assigned only when the extra is present.
        if (intent != null) {
            if (intent.getStringExtra("orderNumber") != null) {
                orderNumber = intent.getStringExtra("orderNumber");
            }


        }
        tvCode = (TextView) findViewById(R.id.tvCode);
        tvCode.setText("06" + orderNumber);
        linBack = (LinearLayout) findViewById(R.id.linBack);

        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // 恢复进入前的屏幕亮度

                LightnessControl.SetLightness(ShowDaijinquanQR.this, savedBrightness);
                // Auto brightness is switched on after the saved level is restored, and finish is
                // followed by the slide-out animation, which replaces the default exit transition.
                LightnessControl.startAutoBrightness(ShowDaijinquanQR.this);


                finish();
                overridePendingTransition(0, R.anim.push_bottom_out);
            }
        });
        qrImgImageView = (ImageView) findViewById(R.id.iv_qr_image);
        barImgImageView = (ImageView) findViewById(R.id.iv_bar_image);

        try {

            // The string shown in tvCode is the one encoded, so the label and the code always
            // match; for a batch number B1 both hold 06B1.
            String contentString = "06" + orderNumber;

            if (!contentString.equals("")) {  //根据字符串生成二维码图片并显示在界面上，第二个参数为图片的大小（800*800）
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                Bitmap qrCodeBitmap = EncodingHandler.createQRCode(contentString, 800);


                qrImgImageView.setImageBitmap(qrCodeBitmap);

            } else {
                Toast.makeText(ShowDaijinquanQR.this, "Text can not be empty", Toast.LENGTH_SHORT).show();
            }
        } catch (WriterException e) {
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
