/*
 * Shows the details of one shared parking space from a ShareListBean.DataBean passed in by the
 * router, and lets the user go back or open the share flow with that record. initUI fills every
 * view in one pass. Plain bean fields go straight to text views, the daily time window and hourly
 * prices come from the JSON in parkingSharingWeekTime, and the weekdays come from the JSON array
 * in parkingSharingWeek. Status, position type and the rent flags choose between fixed labels, and
 * rent rows that are switched off are hidden.
 */
package com.dalbenia.share;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.zaldavan.R;
import com.blankj.utilcode.util.TimeUtils;
import com.simascaffold.utils.CommonUtil;
import com.dalbenia.base.BaseActivity;
import com.dalbenia.main.share.ShareListBean;

import java.util.HashMap;

@Route(path = "/share/parking")
public class ParkingInfo extends BaseActivity {


    @BindView(R.id.tvParkingName)
    TextView tvParkingName;
    @BindView(R.id.tvParkingAddress)
    TextView tvParkingAddress;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.linBack)
    LinearLayout linBack;
    @BindView(R.id.tvMingxi)
    TextView tvMingxi;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvParkingNum)
    TextView tvParkingNum;
    @BindView(R.id.tvPlate)
    TextView tvPlate;
    @BindView(R.id.tvTelPerson)
    TextView tvTelPerson;
    @BindView(R.id.tvTel)
    TextView tvTel;
    @BindView(R.id.tvDateStart)
    TextView tvDateStart;
    @BindView(R.id.tvDateEnd)
    TextView tvDateEnd;
    @BindView(R.id.tvTimes)
    TextView tvTimes;
    @BindView(R.id.tvWeeks)
    TextView tvWeeks;
    @BindView(R.id.tvHourAllow)
    TextView tvHourAllow;
    @BindView(R.id.tvHourMoney)
    TextView tvHourMoney;
    @BindView(R.id.tvHourMoneyTop)
    TextView tvHourMoneyTop;
    @BindView(R.id.tvMonthAllow)
    TextView tvMonthAllow;
    @BindView(R.id.tvMonthMoney)
    TextView tvMonthMoney;
    @BindView(R.id.linTimeRent)
    LinearLayout linTimeRent;
    @BindView(R.id.rlMonthRent)
    RelativeLayout rlMonthRent;
    @BindView(R.id.tvMask)
    TextView tvMask;


    // 数据, 路由传入;
    @Autowired
    ShareListBean.DataBean parkingInfoBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_parkinginfo);
        ButterKnife.bind(this);
        // Injection must run before initUI, which reads parkingInfoBean on its first line.
        ARouter.getInstance().inject(this);


        //界面设置 ;
        initUI();

    }


    void initUI() {

        // 格式化数据
        HashMap<String, String> weekTimeMap = CommonUtil.json2map(parkingInfoBean.getParkingSharingWeekTime());
        // 解析json串==========================================================
        tvParkingName.setText(parkingInfoBean.getCommunityName());
        tvParkingAddress.setText(parkingInfoBean.getAddress());
        // Only status "0" counts as under review. Any other value shows the opened label.
        if (parkingInfoBean.getStatus().equals("0")) {
            tvStatus.setText("审核中");
        } else {
            tvStatus.setText("已开通");
        }

        // 车位信息
        tvName.setText(parkingInfoBean.getCommunityName());
        // Position type "0" shows a fixed ground label. Any other type shows the garage name and
        // building joined by a bullet.
        if (parkingInfoBean.getParkingPositionType().equals("0")) {
            tvName.setText("地面");
            tvParkingNum.setText(parkingInfoBean.getParkingNumber());

        } else {
            tvName.setText(parkingInfoBean.getGarageName() + " • " + parkingInfoBean.getGarageBulids());
            tvParkingNum.setText(parkingInfoBean.getParkingNumber());
        }
        tvPlate.setText(parkingInfoBean.getPlateNumber());

        // 联系人
        tvTelPerson.setText(parkingInfoBean.getUserName());
        tvTel.setText(parkingInfoBean.getUserPhone());

        // 共享日期
        String sBegin=TimeUtils.millis2String(Long.parseLong(parkingInfoBean.getBeginDate())).split(" ")[0];
        tvDateStart.setText(sBegin);
        String sEnd=TimeUtils.millis2String(Long.parseLong(parkingInfoBean.getEndDate())).split(" ")[0];
        tvDateEnd.setText(sEnd);


        // allday; beginTime; endTime;
        if (weekTimeMap.get("allDay").equals("1")) {
            tvTimes.setText("全天");
        } else {
            // 往返跨天次日
            int times = Integer.parseInt(weekTimeMap.get("beginTime").replace(":", "")) - Integer.parseInt(weekTimeMap.get("endTime").replace(":", ""));
            String separator = "";
            if (times < 0) {
                separator = "~";
            } else {
                separator = "~ 次日";
            }
            tvTimes.setText(weekTimeMap.get("beginTime") + separator + weekTimeMap.get("endTime"));
        }
        String s = "";
        JSONArray arr = JSON.parseArray(parkingInfoBean.getParkingSharingWeek());
        // Each array element is parsed as a JSON object. A "week" value from 1 to 7 adds one
        // weekday character and a list separator, in array order. Other values add nothing, and
        // the trailing separator is kept.
        for (Object obj : arr) {
            HashMap<String, String> weekMap = CommonUtil.json2map(obj.toString());
            if (weekMap.get("week").equals("1")) {
                s += "一、";
            }
            if (weekMap.get("week").equals("2")) {
                s += "二、";
            }
            if (weekMap.get("week").equals("3")) {
                s += "三、";
            }
            if (weekMap.get("week").equals("4")) {
                s += "四、";
            }
            if (weekMap.get("week").equals("5")) {
                s += "五、";
            }
            if (weekMap.get("week").equals("6")) {
                s += "六、";
            }
            if (weekMap.get("week").equals("7")) {
                s += "日、";
            }

        }
        tvWeeks.setText(s);


        // 价格
        if (parkingInfoBean.getTimeRent().equals("1")) {
            tvHourAllow.setText("是");
        } else {
            tvHourAllow.setText("否");
            linTimeRent.setVisibility(View.GONE);
        }
        // The hourly prices are filled in even when the hourly row is hidden.
        tvHourMoney.setText(weekTimeMap.get("timeMoney") + "元/时");
        tvHourMoneyTop.setText(weekTimeMap.get("timeTop") + "元/次");


        if (parkingInfoBean.getMonthlyRent().equals("1")) {
            tvMonthAllow.setText("是");
        } else {
            tvMonthAllow.setText("否");
            rlMonthRent.setVisibility(View.GONE);
        }
        tvMonthMoney.setText(parkingInfoBean.getMonthlyMoney() + "元/月");


        // 审核备注
        tvMask.setText(parkingInfoBean.getAudit());


    }


    /**
     * linBack closes this screen. tvMingxi opens /share/share_add01 and passes the current bean as
     * the "metaParkingInfo" object.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linBack:
                finish();
                break;
            case R.id.tvMingxi:
                ARouter.getInstance().build("/share/share_add01").
                        withObject("metaParkingInfo",parkingInfoBean).navigation();
                break;

        }
    }
}
