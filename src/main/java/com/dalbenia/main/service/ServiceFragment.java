/*
 * Shows a service menu of eleven tappable rows. ButterKnife binds the rows in onCreateView and
 * sends every tap to the single onClick, which picks a destination by view id. Six rows open pages
 * through ARouter paths and the other five only show a short toast. The binding made in
 * onCreateView is released in onDestroyView, so the row fields are usable only between those two
 * calls.
 */
package com.dalbenia.main.service;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaldavan.R;
import com.simascaffold.utils.LightToasty;

public class ServiceFragment extends Fragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    Unbinder unbinder;
    @BindView(R.id.linMyplate)
    LinearLayout linMyplate;
    @BindView(R.id.linShare)
    LinearLayout linShare;
    @BindView(R.id.linMonth)
    LinearLayout linMonth;
    @BindView(R.id.linSide)
    LinearLayout linSide;
    @BindView(R.id.linRent)
    LinearLayout linRent;
    @BindView(R.id.linSell)
    LinearLayout linSell;
    @BindView(R.id.linXQRZ)
    LinearLayout linXQRZ;
    @BindView(R.id.linWYJF)
    LinearLayout linWYJF;
    @BindView(R.id.linYZCXF)
    LinearLayout linYZCXF;
    @BindView(R.id.linSQJY)
    LinearLayout linSQJY;
    @BindView(R.id.linXQGG)
    LinearLayout linXQGG;

    public static ServiceFragment newInstance(String content) {
        return new ServiceFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_service, null, false);
        // ButterKnife.bind fills the annotated fields from this inflated view and returns the
        // Unbinder kept for onDestroyView; the toolbar call below needs it to have run first.
        unbinder = ButterKnife.bind(this, view);

        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.right_back_zw));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields and removes the row click listeners, so any later use of the
        // fields sees null; a second unbind call throws.
        unbinder.unbind();
    }

    /**
     * One handler serves all eleven rows, and the ids listed here must match the cases below,
     * since an id with no case falls through the switch and does nothing.
     */
    @OnClick({R.id.linMyplate, R.id.linShare, R.id.linMonth, R.id.linSide, R.id.linRent, R.id.linSell, R.id.linXQRZ, R.id.linWYJF, R.id.linYZCXF, R.id.linSQJY, R.id.linXQGG})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linMyplate:
                ARouter.getInstance().build("/my/plate/list").navigation();
                break;
            case R.id.linShare:
                ARouter.getInstance().build("/share/chooseCommunity").navigation();
                break;
            case R.id.linMonth:
                ARouter.getInstance().build("/tingche/monthRentList").navigation();
                break;
            case R.id.linSide:
                // The three order rows share one route and differ only in the flag extra: linSide
                // sends "0", linRent "1" and linSell "2".
                ARouter.getInstance().build("/my/some/order/page").withString("flag", "0").navigation();
                break;
            case R.id.linRent:
                ARouter.getInstance().build("/my/some/order/page").withString("flag", "1").navigation();
                break;
            case R.id.linSell:
                ARouter.getInstance().build("/my/some/order/page").withString("flag", "2").navigation();
                break;
            case R.id.linXQRZ:
                // These five rows open no page; each only shows the same short toast over the host
                // activity.
                LightToasty.normal(getActivity(),"正在开发中");
                break;
            case R.id.linWYJF:
                LightToasty.normal(getActivity(),"正在开发中");
                break;
            case R.id.linYZCXF:
                LightToasty.normal(getActivity(),"正在开发中");
                break;
            case R.id.linSQJY:
                LightToasty.normal(getActivity(),"正在开发中");
                break;
            case R.id.linXQGG:
                LightToasty.normal(getActivity(),"正在开发中");
                break;
        }
    }

}
