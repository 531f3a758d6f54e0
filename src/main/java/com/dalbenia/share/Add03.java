/*
 * Lets the user switch hourly and monthly rent on or off for a parking share, enter their prices
 * and submit the share. The routed PostCard is the one record every step edits. initSwitch
 * restores the switches and prices from it, and the switch listeners write timeRent and
 * monthlyRent back as "1" or "0". onClick validates the inputs, packs the time window and hourly
 * prices into parkingSharingWeekTime and posts the whole record. Monthly rent is allowed only when
 * the share's date range spans at least 30 days, and a successful post moves on to
 * /share/share_add04.
 */
package com.dalbenia.share;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.zaldavan.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.simascaffold.utils.BeanUtils;
import com.simascaffold.utils.CommonUtil;
import com.simascaffold.utils.LightToasty;
import com.simascaffold.utils.MyTextUtils;
import com.dalbenia.base.BaseActivity;
import com.dalbenia.constant.API;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.Days;

@Route(path = "/share/share_add03")
public class Add03 extends BaseActivity {


    @BindView(R.id.switch_hour)
    SwitchView switchHour;
    @BindView(R.id.etMoeny_hour)
    EditText etMoenyHour;
    @BindView(R.id.etMoeny_hour_max)
    EditText etMoenyHourMax;
    @BindView(R.id.switch_month)
    SwitchView switchMonth;
    @BindView(R.id.etMoeny_month)
    EditText etMoenyMonth;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvSumit)
    TextView tvSumit;
    @BindView(R.id.linHour)
    LinearLayout linHour;
    @BindView(R.id.rlMonth)
    RelativeLayout rlMonth;

    @Autowired
    PostCard postCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_add03);
        ButterKnife.bind(this);
        initTopbar("价格设置");
        // Injection has to happen before initSwitch, since that method reads postCard straight
        // away.
        ARouter.getInstance().inject(this);


        initSwitch();

        // 打印最终数据;
        Logger.e(JSON.toJSONString(postCard));


    }


    /**
     * Parses both dates as date text when the begin date contains a dash, and as epoch
     * milliseconds otherwise. It allows monthly rent when Days.daysBetween reports 30 or more
     * whole days. For example, millisecond values 0 and 2592000000 are exactly 30 days apart and
     * return true, while one hour less gives 29 and returns false. Both dates must be present and
     * in the same format as the begin date.
     */
    Boolean isEnableMonthRent() {
        DateTime start;
        DateTime end;
        if (postCard.getBeginDate().contains("-")) {
            start = new DateTime(postCard.getBeginDate());
            end = new DateTime(postCard.getEndDate());
        } else {
            start = new DateTime(Long.parseLong(postCard.getBeginDate()));
            end = new DateTime(Long.parseLong(postCard.getEndDate()));
        }
        int diffDays = Days.daysBetween(start, end).getDays();
        Logger.e(diffDays + "");
        if (diffDays >= 30) {
            return true;
        } else {
            return false;
        }
    }


    void initSwitch() {


        // 初始化默认值
        switchHour.setOpened(true);
        switchMonth.setOpened(true);


        // 数据回显
        if (MyTextUtils.isEmpty(postCard.getTimeRent())) {
            postCard.setTimeRent("1");
        } else {
            if (postCard.getTimeRent().equals("0")) {
                switchHour.setOpened(false);
            }
        }
        if (MyTextUtils.isEmpty(postCard.getMonthlyRent())) {
            postCard.setMonthlyRent("1");
        } else {
            if (postCard.getMonthlyRent().equals("0")) {
                switchMonth.setOpened(false);
            }
        }


        // 对站位时间天数进行判断,30天才能开月租,反之 设置 false
        if (!isEnableMonthRent()) {
            switchMonth.setOpened(false);
            postCard.setMonthlyRent("0");
        }


        linHour.setVisibility(switchHour.isOpened() ? View.VISIBLE : View.GONE);
        rlMonth.setVisibility(switchMonth.isOpened() ? View.VISIBLE : View.GONE);


        // Hourly prices come from the nested parkingSharingWeekTime JSON, the same string onClick
        // builds from Add03Bean, while the monthly price is a plain postCard field. If the JSON
        // yields no map, the hourly fields are left untouched.
        HashMap oMap = CommonUtil.json2map(postCard.getParkingSharingWeekTime());
        if (oMap != null) {
            if (!MyTextUtils.isEmpty((String) oMap.get("timeMoney"))) {
                etMoenyHour.setText((String) oMap.get("timeMoney"));
            } else {
                etMoenyHour.setText("");
            }
            if (!MyTextUtils.isEmpty((String) oMap.get("timeTop"))) {
                etMoenyHourMax.setText((String) oMap.get("timeTop"));
            } else {
                etMoenyHourMax.setText("");
            }
        }
        if (!MyTextUtils.isEmpty(postCard.getMonthlyMoney())) {
            etMoenyMonth.setText(postCard.getMonthlyMoney());
        } else {
            etMoenyMonth.setText("");
        }

        switchHour.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Reads the switch state at click time. When the range is under 30 days, the
                // hourly switch is forced back open, because monthly rent cannot be on then and
                // closing both would leave no rent type.
                boolean isOpen = switchHour.isOpened();

                if (!isEnableMonthRent())                 {
                    lightToast("当前日期范围,无法关闭时租");
                    switchHour.setOpened(true);
                    isOpen=true;
                }
                linHour.setVisibility(isOpen ? View.VISIBLE : View.GONE);
                if (isOpen) {
                    postCard.setTimeRent("1");
                } else {
                    postCard.setTimeRent("0");
                }
            }
        });
        switchMonth.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Mirrors the hourly listener: under 30 days the monthly switch is forced closed
                // with a toast. The final state is stored in postCard and drives the row
                // visibility.
                boolean isOpen = switchMonth.isOpened();

                // 对站位时间天数进行判断,30天才能开月租,反之 = 重置 false
                if (!isEnableMonthRent()) {
                    switchMonth.setOpened(false);
                    isOpen=false;
                    lightToast("当前日期范围,无法开启月租");
                }

                rlMonth.setVisibility(isOpen ? View.VISIBLE : View.GONE);
                if (isOpen) {
                    postCard.setMonthlyRent("1");
                } else {
                    postCard.setMonthlyRent("0");
                }
            }
        });
    }


    /**
     * Checks run in order: both rent types off is rejected, then each enabled type needs its price
     * fields filled. A disabled type has its fields and postCard prices cleared, so stale prices
     * never go out with a "0" flag. Every failed check warns and returns before any network call.
     */
    @OnClick(R.id.tvSumit)
    public void onClick() {
        // 数据转换及校验_________________________________________________________
        if (postCard.getTimeRent().equals("0") && postCard.getMonthlyRent().equals("0")) {
            LightToasty.warning(this, "时租月租不能同时为空");
            return;
        }
        if (postCard.getTimeRent().equals("1")) {
            if (MyTextUtils.isEmpty(etMoenyHour.getText() + "")) {
                LightToasty.warning(this, "时租价格不能为空");
                return;
            }
            if (MyTextUtils.isEmpty(etMoenyHourMax.getText() + "")) {
                LightToasty.warning(this, "时租封顶价格不能为空");
                return;
            }
            postCard.setTimeMoney(etMoenyHour.getText() + "");
            postCard.setTimeTop(etMoenyHourMax.getText() + "");
        } else {
            etMoenyHour.setText("");
            etMoenyHourMax.setText("");
            postCard.setTimeMoney("");
            postCard.setTimeTop("");
        }
        if (postCard.getMonthlyRent().equals("1")) {
            if (MyTextUtils.isEmpty(etMoenyMonth.getText() + "")) {
                LightToasty.warning(this, "月租价格不能为空");
                return;
            }
            postCard.setMonthlyMoney(etMoenyMonth.getText() + "");
        } else {
            etMoenyMonth.setText("");
            postCard.setMonthlyMoney("");
        }

        Add03Bean add03Bean = new Add03Bean();

        // 打印最终数据;
        Logger.e(JSON.toJSONString(postCard));

        // 将时间段及价格组合为json串.
        try {
            // add03Bean is serialized after the copy, so parkingSharingWeekTime holds only the
            // five Add03Bean properties. If copying throws, the error is logged and the old
            // parkingSharingWeekTime value is sent.
            BeanUtils.copyProperties(postCard, add03Bean);
            Logger.e(JSON.toJSONString(add03Bean));
            postCard.setParkingSharingWeekTime(JSON.toJSONString(add03Bean));
        }catch (Exception e){
            Logger.e("复制 bean 时出错"+e.toString());
        }


        // 生成最终表单,获取格式 Map
        HashMap<String, String> map = (HashMap) JSON.parseObject(JSON.toJSONString(postCard), Map.class);
        Logger.d("要传输的数据>>" + map);
        addParking(map);
    }

    // 发布_____________________________________________________
    void addParking(HashMap<String, String> jsonMap) {
        // The token stored in Hawk under "token" goes with every request, along with a count of
        // one space and a releasesUserType of "0".
        jsonMap.put("access_token", (String) Hawk.get("token"));
        jsonMap.put("parkCount","1");   // 当前停车位数量
        jsonMap.put("releasesUserType","0");



        String api = null;
        // A postCard without an id is a new share and goes to the add endpoint. One with an id
        // goes to the modify endpoint with status "0" and releases "1".
        if (MyTextUtils.isEmpty(postCard.getId())) {
            api = API.apiParkingSharingAdd;
        } else {
            // 重新提交审核
            jsonMap.put("status", "0");
            jsonMap.put("releases", "1");
            api = API.apiParkingSharingModify;
        }
        OkGo.<String>post(api).tag(this).params(jsonMap).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // httpCode is compared as the string "200". Any other value shows a failure
                // warning and keeps the user on this screen.
                HashMap oMap = CommonUtil.json2map(response.body());
                if(oMap.get("httpCode").equals("200")){
                    ARouter.getInstance().build("/share/share_add04").navigation();
                }else{
                    LightToasty.warning(Add03.this, "发布失败");
                }
            }
        });


    }




}
