/*
 * Shows the signed-in user's header on the "my" page and routes menu taps to other screens through
 * ARouter. onCreateView inflates the layout and lets ButterKnife fill the view fields before
 * initData writes into them, so that order must hold. initData reads the stored "userInfo" bean
 * from Hawk. It shows the nickname, or a masked phone number when no nickname is set, and loads
 * the avatar through Glide. The companion binding class puts a click listener on each clickable
 * row that calls onClick, and onDestroyView releases those bindings.
 */
package com.dalbenia.main.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaldavan.R;
import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.dalbenia.login.UserInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment extends Fragment {
    Unbinder unbinder;
    TextView tvPhone;
    LinearLayout linMessage;
    LinearLayout linOrder;
    LinearLayout linWallet;
    RelativeLayout rlMyCar;
    RelativeLayout rlMonthRent;
    RelativeLayout rlYouhq;
    RelativeLayout rlYaoqinghaoyou;
    CircleImageView ivHeadImg;
    ImageView ivSetting;
    TextView tvParkingNumber;
    RelativeLayout rlComplaint;

    public static MyFragment newInstance(String params) {
        return new MyFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_my, null, false);
        // Keeps the binding so onDestroyView can clear the view fields and listeners it set.
        unbinder = ButterKnife.bind(this, view);
        initData();

        return view;
    }

    void initData() {
        if (Hawk.contains("userInfo")) {
            UserInfoBean userInfo = Hawk.get("userInfo");
            String phone = userInfo.getData().getTelephone();
            // Keeps the first three characters and everything from index 7 on, so "13812345678"
            // becomes "138****5678"; the number needs at least seven characters or substring
            // throws.
            phone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
            // A non-null nickname wins over the masked phone.
            if (userInfo.getData().getNickname() == null) {
                tvPhone.setText(phone);
            } else {
                tvPhone.setText(userInfo.getData().getNickname());
            }

            if (userInfo.getData().getAvatar() != null) {
                Glide.with(this).load(userInfo.getData().getAvatar().getUrl()).into(ivHeadImg);
            }

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields and listeners set in onCreateView; each later onCreateView makes a
        // fresh binding, so bind and unbind stay paired.
        unbinder.unbind();
    }


    /**
     * Called by the binding's listeners with the tapped view; the view id picks an ARouter path
     * and navigation opens it.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivSetting:
                //设置
                ARouter.getInstance().build("/my/setting/setting").navigation();
                break;
            case R.id.tvPhone:
                break;
            case R.id.linMessage:
                ARouter.getInstance().build("/my/message").navigation();
                break;
            case R.id.linOrder:
                ARouter.getInstance().build("/my/some/order/page").navigation();
                break;
            case R.id.linWallet:
                ARouter.getInstance().build("/my/wallet").navigation();
                break;
            case R.id.rlComplaint:
                ARouter.getInstance().build("/my/complaint").navigation();
                break;
            case R.id.rlMyCar:
                ARouter.getInstance().build("/my/plate/list").navigation();
                break;
            case R.id.rlMonthRent:
                //月租
                ARouter.getInstance().build("/my/monthrent/order/page").navigation();
                break;
            case R.id.rlYouhq:
                //优惠券

                break;
            case R.id.rlYaoqinghaoyou:
                //邀请好友
                break;
        }
    }
}
