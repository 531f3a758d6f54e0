/*
 * Shows one road parking order and lets the user rate it. onCreate binds the views, injects
 * roadOrderId and hides the bottom rating sheet. It then starts the order detail request and the
 * tip request, and the tip reply in turn starts the comment list request. The order reply fills
 * the fields and picks the action label from the status. An existing comment switches the label to
 * 查看评论, locks the rating and marks its tags among the tips for that star value. The action button
 * opens the sheet or moves on to the pay route, and tvPj posts a new rating with the chosen tag
 * codes.
 */
package com.dalbenia.my.order;

import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.zaldavan.R;
import com.hedgehog.ratingbar.RatingBar;
import com.kongzue.stacklabelview.StackLabel;
import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.simascaffold.utils.CommonUtil;
import com.dalbenia.base.BaseActivity;
import com.dalbenia.constant.API;
import com.dalbenia.login.UserInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/my/order/road")
public class RoadOrderInfo extends BaseActivity {
    // filled in by RoadOrderInfo$$ARouter$$Autowired
    String roadOrderId;
    @BindView(R.id.tvNum) TextView tvNum;
    @BindView(R.id.tvsideName) TextView tvsideName;
    @BindView(R.id.linCoutinute) LinearLayout linCoutinute;
    @BindView(R.id.tvPlate) TextView tvPlate;
    @BindView(R.id.tvIntime) TextView tvIntime;
    @BindView(R.id.tvOutTime) TextView tvOutTime;
    @BindView(R.id.tvStayTime) TextView tvStayTime;
    @BindView(R.id.tvMoneyTingche) TextView tvMoneyTingche;
    @BindView(R.id.tvMoneyPayed) TextView tvMoneyPayed;
    @BindView(R.id.tvMoneyTodo) TextView tvMoneyTodo;
    @BindView(R.id.tvAction) TextView tvAction;
    @BindView(R.id.linFoot) RelativeLayout linFoot;
    @BindView(R.id.ivDone) ImageView ivDone;
    @BindView(R.id.tvStart) TextView tvStart;
    @BindView(R.id.stackLabelView) StackLabel stackLabelView;
    @BindView(R.id.ratingbar) RatingBar ratingbar;
    @BindView(R.id.et_comment) EditText etComment;
    @BindView(R.id.tvPj) TextView tvPj;
    /**
     * Null until an order reply with errcode 0 arrives. commentRoad and the pay navigation both
     * read it.
     */
    RoadInfoPojo.DataBean data;
    /**
     * Every tip returned by the tip request, across all star values; getTips filters it into tips.
     */
    ArrayList<RoadTip.DataBean> roadTipArrayList = new ArrayList<>();
    /**
     * Tips for the current star value, in the same order as the labels given to stackLabelView.
     * Label index i in the click listener and child i in getCommentList both rely on that order.
     */
    ArrayList<RoadTip.DataBean> tips = new ArrayList<>();
    private BottomSheetBehavior behavior;
    /**
     * Stays "0" until the rating bar reports a change; it is posted as the star parameter.
     */
    String star = "0";
    /**
     * Comma-joined tag codes with a trailing comma. Selecting labels 0 and 2 whose codes are 11
     * and 15 gives "11,15,", and it stays empty when nothing is chosen.
     */
    String code = "";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_order_detail);
        // Binding comes before initUI, which uses linFoot, stackLabelView and ratingbar.
        ButterKnife.bind(this);
        // Must run before getOrderInfo and getCommentList, which both send roadOrderId.
        ARouter.getInstance().inject(this);
        initTopbar("订单详情");
        initUI();
        // getCommentTip starts getCommentList once the tips have arrived. The order detail runs
        // alongside, so its reply can come before or after the comment list's.
        getCommentTip();
        getOrderInfo();
    }

    void getOrderInfo() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("orderNumber", roadOrderId);
        OkGo.<String>post(API.apiRoadDetail)//
            .tag(this)//
            .params(map)//
            .execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    RoadInfoPojo roadInfoPojo = JSON.parseObject(response.body(), RoadInfoPojo.class);
                    if (roadInfoPojo.getErrcode() == 0) {
                        data = roadInfoPojo.getData();
                        tvNum.setText(data.getORDER_NUMBER());
                        tvsideName.setText(data.getSIDE_NAME());
                        tvPlate.setText(data.getPLATE());
                        tvIntime.setText(data.getIN_TIME());
                        tvOutTime.setText(data.getOUT_TIME());
                        tvStayTime.setText(data.getSTAY_TIME());
                        tvMoneyTingche.setText(String.format("%.2f", data.getPRICE_COUNT()) + "元");
                        // Shown with two places like the amounts around it, e.g. 10.0 - 3.5 shows "6.50元".
                        tvMoneyPayed.setText(String.format("%.2f", data.getPRICE_COUNT() - data.getPAY_COUNT()) + "元");
                        tvMoneyTodo.setText(String.format("%.2f", data.getPAY_COUNT()) + "元");
                        // Hidden first so that only status 25 brings it back.
                        linCoutinute.setVisibility(View.GONE);
                        switch (data.getCODE_SIDEORDER_STATUS()) {
                            case 25:
                                tvAction.setText("自主离场");
                                linCoutinute.setVisibility(View.VISIBLE);
                                break;
                            case 26:
                                // A comment list that came first has set "查看评论", which stays.
                                if (!tvAction.getText().toString().contains("查看评论")) tvAction.setText("评价此次服务");
                                ivDone.setVisibility(View.VISIBLE);
                                break;
                            case 27:
                                tvAction.setText("去补缴");
                                break;
                            case 43:
                                if (!tvAction.getText().toString().contains("查看评论")) tvAction.setText("评价此次服务");
                                ivDone.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    dismissLoading();
                    lightToast("连接服务器失败,请稍后重试!");
                }
            });
    }

    void initUI() {
        // setHideable(true) comes before STATE_HIDDEN so the sheet can start hidden. Collapsing it
        // later shows 280 pixels, and expanding it shows the whole sheet.
        behavior = BottomSheetBehavior.from(linFoot);
        behavior.setPeekHeight(280);
        behavior.setHideable(true);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        stackLabelView.setOnLabelClickListener(new OnLabelClickListener() {
            @Override public void onClick(int index, View v, String s) {
                // The code list is rebuilt from the full selected index list on each click, so
                // deselecting a label also drops its code.
                if (stackLabelView.isSelectMode()) {
                    code = "";
                    List<Integer> selectedLabel = stackLabelView.getSelectIndexList();
                    for (int a = 0; a < selectedLabel.size(); a++) {
                        int t = selectedLabel.get(a);
                        int tagCode = tips.get(t).getTAG_CODE();
                        code += tagCode + ",";
                    }
                }
            }
        });
        ratingbar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override public void onRatingChange(float ratingCount) {
                // The cast drops any fraction, so a rating of 3.5 becomes "3", and that string
                // both fills star and picks the labels.
                String ratingcount = (int) ratingCount + "";
                star = ratingcount;
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                starname(ratingcount);
            }
        });
    }

    /**
     * Sets the description for "1" to "5"; other values leave tvStart unchanged but still rebuild
     * the labels through getTips.
     */
    void starname(String ratingcount) {
        switch (ratingcount) {
            case "1":
                tvStart.setText("非常不满意,各方面都很差");
                break;
            case "2":
                tvStart.setText("不满意,比较差");
                break;
            case "3":
                tvStart.setText("一般,还需改善");
                break;
            case "4":
                tvStart.setText("比较满意,仍可改善");
                break;
            case "5":
                tvStart.setText("非常满意,无可挑剔");
                break;
        }
        getTips(ratingcount);
    }

    void getCommentTip() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        OkGo.<String>post(API.apiCommeentTip)//
            .tag(this)//
            .params(map)//
            .execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    RoadTip roadTip = JSON.parseObject(response.body(), RoadTip.class);
                    if (roadTip.getErrcode() == 0) {
                        // If errcode is not 0, the previous list is kept, which is empty on first
                        // load, so no labels can be offered.
                        roadTipArrayList = (ArrayList<RoadTip.DataBean>) roadTip.getData();
                    }
                    // Runs after the tips have arrived, so an existing comment's labels can be
                    // shown and marked.
                    getCommentList();
                }

                @Override
                public void onError(Response<String> response) {
                    dismissLoading();
                    lightToast("连接服务器失败,请稍后重试!");
                }
            });
    }

    /**
     * ratingcount must be a whole number string, since Integer.parseInt throws on anything else.
     * With star 4, only tips whose STAR is 4 are kept, and their TAG texts become the labels in
     * the same order.
     */
    void getTips(String ratingcount) {
        tips.clear();
        for (RoadTip.DataBean dataBean : roadTipArrayList) {
            if (dataBean.getSTAR() == Integer.parseInt(ratingcount)) {
                tips.add(dataBean);
            }
        }
        ArrayList<String> labels = new ArrayList<>();
        for (RoadTip.DataBean tip : tips) {
            labels.add(tip.getTAG());
        }
        stackLabelView.setLabels(labels);
        Logger.d(stackLabelView.getLabels().toArray());
    }

    void commentRoad() {
        showLoading();
        // Without a stored user the method stops silently after hiding the loading indicator, and
        // nothing is posted.
        UserInfoBean userInfoBean = Hawk.get("userInfo");
        if (userInfoBean == null) {
            dismissLoading();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("orderNumber", data.getORDER_NUMBER());
        map.put("star", star);
        map.put("content", etComment.getText().toString());
        map.put("tixing", "");
        map.put("userCode", userInfoBean.getData().getId());
        map.put("codes", code);
        OkGo.<String>post(API.apiRoadComment)//
            .tag(this)//
            .params(map)//
            .execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    // The reply is read as a plain map and errcode is compared as the string "0".
                    // On success the activity closes; otherwise the form stays for another try.
                    Map map = CommonUtil.json2map(response.body());
                    String errcode = (String) map.get("errcode");
                    if (errcode.equals("0")) {
                        lightToast("评论成功");
                        finish();
                    } else {
                        lightToast("评论失败,请稍后重试");
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    dismissLoading();
                    lightToast("评论失败,请稍后重试");
                }
            });
    }

    void getCommentList() {
        showLoading();
        UserInfoBean userInfoBean = Hawk.get("userInfo");
        if (userInfoBean == null) {
            dismissLoading();
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Uses the injected roadOrderId, not data, so it can run before the order detail reply has
        // arrived.
        map.put("orderNumber", roadOrderId);
        OkGo.<String>post(API.apiCommeentList)//
            .tag(this)//
            .params(map)//
            .execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    RoadCommentList roadCommentList =
                        JSON.parseObject(response.body(), RoadCommentList.class);
                    if (roadCommentList.getErrcode() == 0) {

                        // An empty list leaves the form editable, so the user can write a new
                        // comment.
                        if (roadCommentList.getData().size() == 0) return;
                        tvAction.setText("查看评论");
                        ratingbar.setStar(roadCommentList.getData().get(0).getSTAR());
                        ratingbar.setmClickable(false);
                        // Besides setting the description, this rebuilds tips and the labels for
                        // the stored star, which the marking loop below depends on.
                        starname(roadCommentList.getData().get(0).getSTAR() + "");
                        etComment.setText(roadCommentList.getData().get(0).getCONTENT());
                        etComment.setEnabled(false);
                        // Removed so that tapping labels on an already posted comment no longer
                        // rebuilds code.
                        stackLabelView.setOnLabelClickListener(null);
                        List<RoadCommentList.DataBean.TAGBean> thisTag =
                            roadCommentList.getData().get(0).getTAG();
                        // mark the labels that were chosen in the existing comment
                        for (int i = 0; i < tips.size(); i++) {
                            for (RoadCommentList.DataBean.TAGBean tagBean : thisTag) {
                                if (tagBean.getTAG_CODE() == tips.get(i).getTAG_CODE()) {
                                    // Child i is taken to be the label for tips entry i, shaped as
                                    // a RelativeLayout whose first child is the clickable body. A
                                    // different label layout would make these casts throw.
                                    RelativeLayout labelView = (RelativeLayout) stackLabelView.getChildAt(i);
                                    LinearLayout labelBody = (LinearLayout) labelView.getChildAt(0);
                                    labelBody.performClick();
                                }
                            }
                        }
                        // Hides the submit button, since the order already has a comment.
                        tvPj.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    dismissLoading();
                    lightToast("连接服务器失败,请稍后重试!");
                }
            });
    }

    @OnClick({ R.id.tvAction, R.id.tvPj }) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAction:
                // The button's text, not the order status, decides the action. A label set by none
                // of the replies matches no branch, so tapping it does nothing.
                if (tvAction.getText().toString().contains("查看评论")) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else if (tvAction.getText().toString().contains("评价此次服务")) {
                    // Opens the sheet only to its 280 pixel peek height, whereas an existing
                    // comment opens it fully.
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (tvAction.getText().toString().contains("自主离场")
                    || tvAction.getText().toString().contains("去补缴")) {
                    // Passes the whole order to the pay route and then closes this screen. data
                    // must already be filled, which a 自主离场 or 去补缴 label implies.
                    ARouter.getInstance()
                        .build("/my/pay/main")
                        .withObject("roadInfo", data)
                        .navigation();
                    finish();
                }
                break;
            case R.id.tvPj:
                commentRoad();
                break;
        }
    }
}
