/*
 * Lists the current user's shared parking spaces and lets the user add, toggle, edit or delete
 * them. onCreateView binds views, builds the RVAdapter over the fragment's list with an
 * empty-state view, and requests a position type dictionary if it is not yet stored; onResume then
 * reloads the list from the server each time the screen returns. Every request is tagged with this
 * fragment so onDestroyView can cancel them together, and update and delete both end by reloading
 * the list. RVAdapter turns each item's status, release flag, end date and weekly time JSON into
 * the row's label, switch visibility and time text.
 */
package com.dalbenia.main.share;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ch.ielse.view.SwitchView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.zaldavan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.simascaffold.utils.CommonUtil;
import com.simascaffold.utils.LightToasty;
import com.dalbenia.constant.API;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;

public class ShareFragment extends Fragment {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    Unbinder unbinder;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.rv)
    RecyclerView rv;
    private static final String ARG_C = "content";
    Context context;
    /**
     * Backing list owned by this fragment and handed to the adapter by reference; getReleaseParkMy
     * refills this same object, which is why the adapter sees new data without being replaced.
     */
    ArrayList<ShareListBean.DataBean> list = new ArrayList<>();
    /**
     * Null until onCreateView runs; onResume and the reply callbacks use it, which works because
     * onResume comes after onCreateView in the fragment lifecycle.
     */
    RVAdapter mAdapter=null;

    public static ShareFragment newInstance(String content) {
        fragment = new ShareFragment();
        return fragment;
    }

    static ShareFragment fragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_share, null, false);
        unbinder = ButterKnife.bind(this, view);
        title.setText("共享车位");

        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.right_back_zw));
        // Both this toolbar button and the one in the empty view open the same community chooser
        // route, so adding works whether or not the list has rows.
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/share/chooseCommunity").navigation();
            }
        });

        mAdapter = new RVAdapter(R.layout.home_share_items, list);

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(mAdapter);
        // The empty view has its own tvAdd, separate from the bound field with the same id, so it
        // needs its own listener.
        View empty = inflater.inflate(R.layout.home_share_empty, null, false);
        ((TextView) empty.findViewById(R.id.tvAdd)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/share/chooseCommunity").navigation();
            }
        });
        // The adapter shows this while list holds no items, including before the first reply
        // arrives.
        mAdapter.setEmptyView(empty);
        getShareDic();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than in onCreateView also refreshes the list after returning from
        // the add or edit pages.
        getReleaseParkMy();
    }

    void getShareDic() {
        // Loads the position type dictionary once and caches it
        if (!Hawk.contains("positionType")) {
            OkGo.<String>post(API.apiCarType)
                    .tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The reply's data entry is a JSON string that is parsed a second time
                            // into a map; only a body containing the success text is stored, so
                            // after a failed reply the key stays absent and the next onCreateView
                            // asks again.
                            String rs = (String) CommonUtil.json2map(response.body()).get("data");
                            if (response.body().contains("请求成功")) {
                                HashMap labelList = JSON.parseObject(rs, HashMap.class);
                                Hawk.put("positionType", labelList);
                            }
                        }
                    });
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Replies still on their way would toast without an activity and keep this fragment.
        OkGo.getInstance().cancelTag(this);
        // Releases the view binding made in onCreateView; a second unbind would throw, so it must
        // pair one to one with that bind.
        unbinder.unbind();
    }

    void deleteParking(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", (String) Hawk.get("token"));
        params.put("id", id);
        OkGo.<String>post(API.getApiParkingSharingDelete)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // httpCode is compared as a string; any value other than "200" shows the
                        // warning toast.
                        if (CommonUtil.json2map(response.body()).get("httpCode").equals("200")) {
                            LightToasty.sucess(getActivity(), "删除成功");
                        } else {
                            LightToasty.warning(getActivity(), "修改失败");
                        }
                        // Reloads in both branches so the list matches the server whether or not
                        // the delete went through.
                        getReleaseParkMy();
                    }
                });
    }


    void changeRelase(ShareListBean.DataBean mData, String isOpen) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", (String) Hawk.get("token"));
        // The item is changed in place before sending, so the row's model already holds the new
        // release value; the reload after the reply replaces it with the server's copy.
        mData.setReleases(isOpen);
        // fastjson turns the whole item into JSON and then into a flat map, so every item field is
        // sent as a form parameter.
        Map<String, String> param = CommonUtil.json2map(JSON.toJSON(mData).toString());
        params.putAll(param);
        // These are put after putAll, so the two fixed values override any item fields with the
        // same names.
        params.put("parkCount", "1");
        params.put("releasesUserType", "0");
        OkGo.<String>post(API.apiParkingSharingUpdate)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // Only failure is reported; success stays silent and shows through the
                        // reloaded row.
                        if (!CommonUtil.json2map(response.body()).get("httpCode").equals("200")) {
                            LightToasty.warning(getActivity(), "修改失败");
                        }
                        getReleaseParkMy();
                    }
                });
    }

    void getReleaseParkMy() {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", (String) Hawk.get("token"));
        // Asks for the list with releasesUserType "0", the same value changeRelase sends with each
        // update.
        params.put("releasesUserType", "0");

        OkGo.<String>post(API.apiReleaseParkMy)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShareListBean bean = JSON.parseObject(response.body(), ShareListBean.class);
                        // On any httpCode other than "200" the previous rows stay on screen
                        // unchanged.
                        if (bean.getHttpCode().equals("200")) {
                            // clear then addAll keeps the adapter's list object; assigning a new
                            // ArrayList to list would leave the adapter showing the old one.
                            list.clear();
                            list.addAll(bean.getData());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Binds one shared space to a row of home_share_items; listeners are set again on every bind
     * because holders are reused for other items.
     */
    public class RVAdapter extends BaseQuickAdapter<ShareListBean.DataBean, BaseViewHolder> {
        public RVAdapter(int layoutResId, ArrayList<ShareListBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, ShareListBean.DataBean item) {
            // The weekly time field is a JSON string carrying allDay, beginTime and endTime, which
            // are read further down for the time text.
            HashMap weekTime = CommonUtil.json2map(item.getParkingSharingWeekTime());
            viewHolder.setText(R.id.tv_parking_name, item.getCommunityName());
            SwitchView SW = viewHolder.getView(R.id.sw_sj);
            // Switch state follows releases directly: "1" is opened, anything else is closed.
            SW.setOpened("1".equals(item.getReleases()));
            TextView tvStatus = viewHolder.getView(R.id.tv_status);
            // The release switch is shown only for closed or currently shared spaces
            switch (Integer.parseInt(item.getStatus())) {
                case 0:
                    viewHolder.setText(R.id.tv_status, "审核中");
                    tvStatus.setBackground(getResources().getDrawable(R.drawable.btn_click_gray));
                    SW.setVisibility(View.GONE);
                    break;
                case 1:
                    // Approved spaces are split by the release flag: "0" is closed, and "1" is
                    // checked further against the end date and a current rental.
                    switch (Integer.parseInt(item.getReleases())) {
                        case 0:
                            viewHolder.setText(R.id.tv_status, "已关闭");
                            tvStatus.setBackground(getResources().getDrawable(R.drawable.btn_click_waring));
                            SW.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            DateTime dateTime = new DateTime();
                            // getEndDate is an epoch-millisecond string, and adding one day means
                            // a space counts as expired only after a full day has passed since
                            // that instant; an end of T is still shown as sharing at T plus 23
                            // hours.
                            DateTime endDate = new DateTime(Long.parseLong(item.getEndDate())).plusDays(1);

                            if (endDate.isBefore(dateTime)) {
                                viewHolder.setText(R.id.tv_status, "共享到期");
                                tvStatus.setBackground(getResources().getDrawable(R.drawable.btn_click_waring));
                                SW.setVisibility(View.GONE);
                            } else if (item.getCarPark() == null) {
                                viewHolder.setText(R.id.tv_status, "共享中");
                                tvStatus.setBackground(getResources().getDrawable(R.drawable.btn_selector));
                                SW.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.setText(R.id.tv_status, "出租中");
                                tvStatus.setBackground(getResources().getDrawable(R.drawable.btn_selector));
                                SW.setVisibility(View.GONE);
                            }
                            break;
                    }

                    break;
                case 2:
                    viewHolder.setText(R.id.tv_status, "未通过");
                    tvStatus.setBackground(getResources().getDrawable(R.drawable.btn_click_waring));
                    SW.setVisibility(View.GONE);
                    break;
            }
            // Position type "0" shows only the ground prefix and the number; any other type joins
            // garage name, building and number with bullets.
            if (item.getParkingPositionType().equals("0")) {
                viewHolder.setText(R.id.tv_position, "地面 • " + item.getParkingNumber());
            } else {
                viewHolder.setText(R.id.tv_position, item.getGarageName() + " • " + item.getGarageBulids() + " • " + item.getParkingNumber());
            }
            if ("1".equals(weekTime.get("allDay"))) {
                viewHolder.setText(R.id.tv_time, "可停时间: 全天");
            } else {
                // Colons are removed so the times compare as numbers. 08:00 to 20:00 gives 800 -
                // 2000 = -1200 and is shown as a same-day range. 22:00 to 06:00 gives 2200 - 600 =
                // 1600 and gets the next-day marker before the end time. Equal times give 0 and
                // also take the next-day form.
                int differ = Integer.parseInt(weekTime.get("beginTime").toString().replace(":", ""))
                        - Integer.parseInt(weekTime.get("endTime").toString().replace(":", ""));
                viewHolder.setText(R.id.tv_time, "可停时间: " + weekTime.get("beginTime") + (differ < 0 ? "~" : "~ 次日") + weekTime.get("endTime"));
            }
            SW.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends "1" when the switch reports opened at click time and "0" otherwise;
                    // the reply then triggers a full reload.
                    changeRelase(item, SW.isOpened() ? "1" : "0");
                }
            });
            viewHolder.getView(R.id.tvDel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The guard reads the label set during binding, so it blocks deletion only for
                    // rows shown as rented; changing that label text above also requires changing
                    // it here.
                    if (tvStatus.getText().equals("出租中")) {
                        LightToasty.warning(getActivity(), "出租中不可删除...");
                        return;
                    }
                    deleteParking(item.getId());
                    // Closes the swipe menu at once; the row itself disappears only when the
                    // reload that follows the delete reply arrives.
                    EasySwipeMenuLayout es = viewHolder.getView(R.id.es);
                    es.resetStatus();
                }
            });
            viewHolder.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tvStatus.getText().equals("出租中")) {
                        LightToasty.warning(getActivity(), "出租中不可编辑...");
                        return;
                    }
                    // Hands the whole item to the edit route under the key shareParkingInfo,
                    // behind the same rented-label check used for delete.
                    ARouter.getInstance().build("/share/parking").withObject("shareParkingInfo", item).navigation();
                }
            });
        }
    }
}
