/*
 * An activity that edits the time settings of a PostCard it receives through ARouter injection and
 * then passes the PostCard on to "/share/share_add03". onCreate binds views, injects postCard and
 * parses its week-time JSON into map_weektime. It then sets up the date range, weekday labels,
 * time wheels and all-day switch in that order. Each of these is first filled in from postCard,
 * and its listeners write the user's choices back into the same object. isCiri relabels the range
 * whenever either time changes. The Next button copies postCard into an Add02Bean and moves on
 * only when the bean's required fields are all filled.
 */
package com.dalbenia.share.add02;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.alibaba.fastjson.JSONArray;
import com.zaldavan.R;
import com.blankj.utilcode.util.TimeUtils;
import com.fantasy.doubledatepicker.DoubleDateSelectDialog;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.stacklabelview.StackLabel;
import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.simascaffold.utils.BeanUtils;
import com.simascaffold.utils.CommonUtil;
import com.simascaffold.utils.LightToasty;
import com.simascaffold.utils.MyTextUtils;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;
import com.dalbenia.base.BaseActivity;
import com.dalbenia.share.PostCard;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

@Route(path = "/share/share_add02")
public class Add02 extends BaseActivity {
    /**
     * Parsed from postCard's parkingSharingWeekTime in onCreate; only the keys "allDay",
     * "beginTime" and "endTime" are read, and only when that JSON string is non-empty.
     */
    HashMap<String, String> map_weektime = new HashMap<>();
    /**
     * Set by ARouter.inject from the "postCard" extra; every init method and listener reads or
     * writes this one object, so it must be set before the init calls run.
     */
    @Autowired
    PostCard postCard;
    @BindView(R.id.stackLabelView)
    StackLabel stackLabelView;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    /**
     * Lower bound of the date dialog, as a yyyy-MM-dd string set in initDateRangle.
     */
    private String allowedSmallestTime;
    private String allowedBiggestTime;

    private DoubleDateSelectDialog mDoubleTimeSelectDialog;

    /**
     * Initial selection of the date dialog; always equals allowedSmallestTime.
     */
    private String defaultChooseDate;
    @BindView(R.id.ivWeek)
    ImageView ivWeek;
    @BindView(R.id.ivTime)
    ImageView ivTime;
    @BindView(R.id.wheelview_start)
    WheelView wheelviewStart;
    @BindView(R.id.wheelview_end)
    WheelView wheelviewEnd;
    @BindView(R.id.tvZhi)
    TextView tvZhi;
    @BindView(R.id.switch_allDay)
    SwitchView switchAllDay;
    @BindView(R.id.linTime)
    LinearLayout linTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_add02);
        // Views must be bound before the init methods below touch them.
        ButterKnife.bind(this);
        initTopbar("共享时段");
        // Injection must come before the next line, which is the first read of postCard.
        ARouter.getInstance().inject(this);
        map_weektime = CommonUtil.json2map(postCard.getParkingSharingWeekTime());
        initDateRangle();

        initStackLabel();

        initWheel();

        // initSwitch runs last, so when the stored flag is "1", the 00:00 and 23:59 its listener
        // writes replace the times the wheels may have set.
        initSwitch();
        Logger.d(getLocalClassName() + JSON.toJSONString(postCard));
    }

    /**
     * The listener reads the switch state after the tap. When on, it hides the time wheels and
     * stores allDay "1" with 00:00–23:59. When off, it shows them and stores "0", but leaves the
     * previous begin and end times in postCard.
     */
    void initSwitch() {
        switchAllDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean on = switchAllDay.isOpened();
                linTime.setVisibility(on ? View.GONE : View.VISIBLE);
                if (on) {
                    postCard.setAllDay("1");
                    postCard.setBeginTime("00:00");
                    postCard.setEndTime("23:59");
                } else {
                    postCard.setAllDay("0");
                }

            }
        });

        // Prefill: with no stored week-time JSON the switch starts off. Otherwise the stored
        // "allDay" value decides, and "1" goes through performClick so the listener takes the same
        // path as a user tap.
        if (MyTextUtils.isEmpty(postCard.getParkingSharingWeekTime())) {
            postCard.setAllDay("0");
            switchAllDay.setOpened(false);
        } else {
            if (map_weektime.get("allDay").equals("1")) {
                switchAllDay.performClick();
                postCard.setAllDay("1");

            } else {
                postCard.setAllDay("0");
                switchAllDay.setOpened(false);
            }
        }


    }

    /**
     * The weekday label list is stored in Hawk under "weeks" on first use, and later runs read it
     * back from there. Label order therefore fixes the mapping from label index to week number.
     */
    void initStackLabel() {
        if (!Hawk.contains("weeks")) {
            ArrayList<String> weeks = new ArrayList<>();
            weeks.add("星期一");
            weeks.add("星期二");
            weeks.add("星期三");
            weeks.add("星期四");
            weeks.add("星期五");
            weeks.add("星期六");
            weeks.add("星期日");

            Hawk.put("weeks", weeks);
        }
        stackLabelView.setLabels((ArrayList<String>) Hawk.get("weeks"));
        stackLabelView.setOnLabelClickListener(new OnLabelClickListener() {
            @Override
            public void onClick(int index, View label, String content) {
                // The selection is rebuilt only while the label view is in select mode.
                if (stackLabelView.isSelectMode()) {
                    ArrayList<WeekBean> list = new ArrayList<>();
                    int[] data = stackLabelView.getSelectIndexArray();
                    // With no day selected nothing is stored, and the page counts as incomplete.
                    postCard.setParkingSharingWeek(null);
                    for (int item : data
                    ) {
                        WeekBean bean = new WeekBean();
                        // Label indices start at 0 and week numbers at 1. For example, selecting
                        // the first and third labels gives indices 0 and 2, which are stored as
                        // [{"week":1},{"week":3}].
                        bean.setWeek(item + 1);
                        list.add(bean);
                        // The field is overwritten on each pass, so after the loop it holds the
                        // full list of selected days.
                        postCard.setParkingSharingWeek(JSON.toJSONString(list));
                    }
                }
            }
        });

        // Prefill: each stored week number minus one picks the label child, and clicking its inner
        // LinearLayout selects that label as a tap would. For example, week 3 selects child 2.
        if (!MyTextUtils.isEmpty(postCard.getParkingSharingWeek())) {
            JSONArray json_array = JSON.parseArray(postCard.getParkingSharingWeek());
            for (Object item : json_array
            ) {
                HashMap<String, String> weekMap = CommonUtil.json2map(item.toString());
                int week = Integer.parseInt(weekMap.get("week")) - 1;
                LinearLayout linearLayout = (LinearLayout) ((RelativeLayout) stackLabelView.getChildAt(week)).getChildAt(0);
                linearLayout.performClick();
            }
        }

    }

    /**
     * 共享日期
     */
    void initDateRangle() {
        // Lower bound for the date dialog is the stored begin date (epoch milliseconds on this
        // path), or today, as yyyy-MM-dd. The upper bound is one year from now.
        if (MyTextUtils.isEmpty(postCard.getBeginDate())) {
            // With no stored begin date, the lower bound is today.
            allowedSmallestTime = TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd"));
        } else {
            // millis2String returns the date followed by a space and the time; splitting on the
            // space keeps only the date.
            allowedSmallestTime = TimeUtils.millis2String(Long.parseLong(postCard.getBeginDate())).split(" ")[0];
        }
        defaultChooseDate = allowedSmallestTime;
        Calendar calendar = Calendar.getInstance();
        // Only the year is raised by one, so month and day stay the same as now.
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1);
        allowedBiggestTime = TimeUtils.date2String(calendar.getTime(), new SimpleDateFormat("yyyy-MM-dd"));

        if (!MyTextUtils.isEmpty(postCard.getBeginDate())) {
            // endDate is parsed as milliseconds as well, but only when beginDate is non-empty.
            tvTimeStart.setText(TimeUtils.millis2String(Long.parseLong(postCard.getBeginDate())).split(" ")[0]);
            tvTimeEnd.setText(TimeUtils.millis2String(Long.parseLong(postCard.getEndDate())).split(" ")[0]);
        }
    }


    void initWheel() {
        // The wheel list is 24 hours times 4 quarter-hours, 96 entries from "00:00" to "23:45". It
        // is stored in Hawk under "wheelData" on first use.
        if (!Hawk.contains("wheelData")) {
            //时间滚轮
            List<Object> data = new ArrayList<>();
            String[] hour = {"00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23"};
            String[] minute = {"00", "15", "30", "45"};
            for (String hours : hour) {
                for (String minites : minute) {
                    data.add(hours + ":" + minites);
                }

            }
            Hawk.put("wheelData", data);
        }
        //读取时间滚轮数据
        ArrayList<String> wheelData = (ArrayList<String>) Hawk.get("wheelData");
        wheelviewStart.setWheelAdapter(new ArrayWheelAdapter(this));
        wheelviewStart.setSkin(WheelView.Skin.Holo);
        wheelviewStart.setWheelData(wheelData);
        wheelviewStart.setLoop(true);
        wheelviewStart.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int index, Object item) {
                Logger.e(index + "👈wheel拨动的开始时间");
                //开始时间
                postCard.setBeginTime(wheelData.get(index));
                isCiri();
            }
        });

        wheelviewEnd.setWheelAdapter(new ArrayWheelAdapter(this));
        wheelviewEnd.setSkin(WheelView.Skin.Holo);
        wheelviewEnd.setWheelData(wheelData);
        wheelviewEnd.setLoop(true);
        wheelviewEnd.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int index, Object item) {
                //结束时间
                postCard.setEndTime(wheelData.get(index));
                isCiri();
            }
        });

        if (!MyTextUtils.isEmpty(postCard.getParkingSharingWeekTime())) {
            Logger.e(map_weektime.get("beginTime")
                    + "  👈postcard中的开始时间  "
                    + map_weektime.get("endTime")
                    + " 👈postcard中的结束时间");
            // Every entry is compared with both stored times. An entry equal to the begin time
            // only moves the start wheel. A stored end time of "23:59", which is not in the list,
            // puts the end wheel on index 0 ("00:00").
            for (int i = 0; i < wheelData.size(); i++) {
                if (wheelData.get(i).equals(map_weektime.get("beginTime"))) {
                    wheelviewStart.setSelection(i);
                } else if (wheelData.get(i).equals(map_weektime.get("endTime"))) {
                    wheelviewEnd.setSelection(i);
                } else {
                    if ("23:59".equals(map_weektime.get("endTime"))) {
                        wheelviewEnd.setSelection(0);
                    }
                }
            }
            // Refreshes the label for the prefilled times without waiting for a wheel move.
            isCiri();
        }
    }

    /**
     * Removes spaces and the colon and compares the times as integers. For example, 08:30 to 17:00
     * gives 830 − 1700 < 0, shown as "至". 22:00 to 06:00 gives 2200 − 600 > 0, shown as "至(次日)".
     * Equal times also take the second label. Nothing happens until both times are set.
     */
    protected void isCiri() {
        if (!MyTextUtils.isEmpty(postCard.getBeginTime()) && !MyTextUtils.isEmpty(postCard.getEndTime())) {
            String startTime = postCard.getBeginTime();
            String endTime = postCard.getEndTime();
            startTime = MyTextUtils.noSpace(startTime);
            endTime = MyTextUtils.noSpace(endTime);
            int value = Integer.parseInt(startTime.replace(":", ""))
                    - Integer.parseInt(endTime.replace(":", ""));
            if (value < 0) {
                tvZhi.setText("至");
            } else {
                tvZhi.setText("至(次日)");
            }
        }
    }

    @OnClick({R.id.ivTime, R.id.ivWeek, R.id.tvNext,
            R.id.tv_time_start, R.id.tv_time_end})
    public void onClick(View view) {
        switch (view.getId()) {
            // ivTime and ivWeek show the same help dialog text.
            case R.id.ivTime:
                MessageDialog.show(this, "设置星期", "表示在共享的日期内一周为循环单位,设置每周可以共享的日期.                                                                            \n" +
                        "例如:设置星期一、星期三则表示在共享的日期内只有每周一和周三可以共享,其他日期不能共享车位");
                break;
            case R.id.ivWeek:
                MessageDialog.show(this, "设置星期", "表示在共享的日期内一周为循环单位,设置每周可以共享的日期.                                                                            \n" +
                        "例如:设置星期一、星期三则表示在共享的日期内只有每周一和周三可以共享,其他日期不能共享车位");
                break;
            case R.id.tvNext:
                Add02Bean bean = new Add02Bean();
                try {
                    // Exceptions from the copy are swallowed, so a failed copy leaves bean fields
                    // empty and the check below then rejects the page.
                    BeanUtils.copyProperties(postCard, bean);
                } catch (Exception ignored) {

                }
                // "$change" is always exempt from the fullness check. When parkingPositionType is
                // "0", the three garage fields are exempt too.
                ArrayList<String> ignoreProperties = new ArrayList<>();
                ignoreProperties.add("$change");
                if (postCard.getParkingPositionType().equals("0")) {
                    ignoreProperties.add("garageId");
                    ignoreProperties.add("garageName");
                    ignoreProperties.add("garageBulids");
                }
                // Only when every non-exempt field of the copy is filled is the whole postCard
                // passed on as the "postCard" object extra. Otherwise a warning toast is shown.
                if (MyTextUtils.checkObjFieldIsFull(bean, ignoreProperties)) {
                    Logger.e("add02bean的数据" + JSON.toJSONString(bean));
                    Logger.e("到第二页为止的总数据:" + JSON.toJSONString(postCard));
                    ARouter.getInstance()
                            .build("/share/share_add03")
                            .withObject("postCard", postCard)
                            .navigation();
                } else {
                    LightToasty.warning(this, "本页数据未录入完整");
                }
                break;

            case R.id.tv_time_start:
                // Both date fields open the same range dialog, which sets start and end together.
                showDateDialog();
                break;

            case R.id.tv_time_end:
                showDateDialog();
                break;
        }
    }

    /**
     * The dialog is created once, on first use, with the bounds that initDateRangle computed, and
     * is reused after that. It is shown only if it is not already showing.
     */
    void showDateDialog() {
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleDateSelectDialog(Add02.this, allowedSmallestTime, allowedBiggestTime, defaultChooseDate);

            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleDateSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String startDate, String endDate) {
                    Logger.d("日期范围>>>" + startDate.replace("-", ".") + "至" + endDate.replace("-", "."));
                    tvTimeStart.setText(startDate);
                    tvTimeEnd.setText(endDate);

                    // Stores the date strings exactly as the dialog returns them.
                    postCard.setBeginDate(startDate);
                    postCard.setEndDate(endDate);
                }
            });
            mDoubleTimeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        }

        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.show();
        }
    }


}
