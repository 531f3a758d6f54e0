/*
 * Settings screen showing the cached user's masked phone, nickname, avatar and app version, with
 * rows that open the nickname, phone and About screens. initUI reads Hawk's userInfo in onResume,
 * so a nickname changed on ModifyNickName appears on return. The logout button asks for
 * confirmation, wipes all Hawk storage and finishes activities back to Splash.
 */
package com.dalbenia.my.settting;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ch.ielse.view.SwitchView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zaldavan.R;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.kongzue.dialog.v2.SelectDialog;
import com.orhanobut.hawk.Hawk;
import com.dalbenia.base.BaseActivity;
import com.dalbenia.login.Splash;
import com.dalbenia.login.UserInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

@Route(path = "/my/setting/setting")
public class Setting extends BaseActivity {

    TextView tvRight;
    CircleImageView ivHeadImg;
    RelativeLayout rlHead;
    TextView tvNikeName;
    RelativeLayout rlNickName;
    TextView tvTel;
    RelativeLayout rlPhone;
    SwitchView switchHour;
    RelativeLayout rlAbout;
    TextView tvVerison;
    RelativeLayout rlVersion;
    TextView tvSumit;
    /**
     * Set in onCreate to this activity and used as the SelectDialog context inside the click
     * handler.
     */
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_setting_setting);
        ButterKnife.bind(this);
        context = this;
        initTopbar("设置");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refilling in onResume rather than onCreate picks up cache changes made by screens opened
        // from here.
        initUI();
    }

    void initUI(){
        // Without a cached userInfo none of the fields, including the version text, are filled in.
        if(Hawk.contains("userInfo")){
            UserInfoBean infoBean = Hawk.get("userInfo");
            String tel = infoBean.getData().getTelephone();
            // Keeps the first 3 characters and everything from index 7 on, e.g. 12345678901
            // becomes 123****8901; the phone needs at least 7 characters.
            tel = tel.substring(0,3)+"****"+tel.substring(7,tel.length());
            tvTel.setText(tel);
            // A null nickname falls back to the masked phone text.
            if (infoBean.getData().getNickname() == null){
                tvNikeName.setText(tel);
            }else{
                tvNikeName.setText(infoBean.getData().getNickname());
            }
            // The avatar is loaded only when present; otherwise the image view keeps whatever its
            // layout gives it.
            if (infoBean.getData().getAvatar()!=null){
                Glide.with(this).load(infoBean.getData().getAvatar().getUrl()).into(ivHeadImg);
            }
            tvVerison.setText("v" + AppUtils.getAppVersionName());
        }
    }
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlHead:
                break;
            case R.id.rlNickName:
                ARouter.getInstance().build("/my/setting/modifynick").navigation();
                break;
            case R.id.rlPhone:
                ARouter.getInstance().build("/my/setting/modifyphone").navigation();
                break;
            case R.id.rlabout:
                ARouter.getInstance().build("/my/setting/me").navigation();
                break;
            case R.id.rlVersion:
                lightToast("当前已经是最新版本了!");
                break;
            case R.id.tvSumit:
                SelectDialog.show(context, "温馨提示", "确认退出登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Navigation happens only when Hawk reports all keys deleted; passing
                        // false to finishToActivity closes the activities above Splash while
                        // keeping Splash open.
                        if(Hawk.deleteAll()){
                            ActivityUtils.finishToActivity(Splash.class,false);
                        }
                    }
                });
                break;
        }
    }
}
