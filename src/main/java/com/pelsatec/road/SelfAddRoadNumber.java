/*
 * Screen with a grid entry field and two NumberPickers: hours 0 to 23, and minutes 0 to 50 in
 * ten-minute steps. onCreate inflates the layout, binds fields with ButterKnife and then fills the
 * pickers in initView. The submit button shows a toast and finishes the activity.
 */
package com.pelsatec.road;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldavan.R;
import com.zaldavan.core.BaseAct;
import com.zaldavan.core.ToastUtils;
import com.jungly.gridpasswordview.GridPasswordView;

import java.util.ArrayList;

public class SelfAddRoadNumber extends BaseAct {
    @Bind(R.id.pswView)
    GridPasswordView pswView;
    @Bind(R.id.pickerHour)
    NumberPicker pickerHour;
    @Bind(R.id.pickerMin)
    NumberPicker pickerMin;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.self_add_roadnumber);
        // Binding must follow setContentView so the ids resolve, and initView must follow binding
        // because it uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    void initView() {
        getTopBar("我要停车");
        // Shows the typed characters in plain form instead of masking them.
        pswView.setPasswordVisibility(true);
        ArrayList<String> hourData = new ArrayList<String>();
        for (int i = 0; i < 24; i++) {
            hourData.add(i + "");
        }
        // The picker value indexes this array: value i displays hourValues[i], and max 23 gives
        // every index from 0 to 23 a label.
        String[] hourValues = new String[hourData.size()];
        hourData.toArray(hourValues);
        pickerHour.setDisplayedValues(hourValues);
        pickerHour.setMinValue(0);
        pickerHour.setMaxValue(hourValues.length - 1);
        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // opening the keyboard, so only scrolling changes the value.
        pickerHour.setFocusable(false);
        pickerHour.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        pickerHour.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            }
        });

        ArrayList<String> minuteData = new ArrayList<String>();
        for (int i = 0; i < 6; i++) {
            // i * 10 yields labels 0, 10, 20, 30, 40, 50; picker value 3 shows "30", so minutes
            // equal value times ten.
            minuteData.add(i * 10 + "");
        }
        String[] minuteValues = new String[minuteData.size()];
        minuteData.toArray(minuteValues);
        pickerMin.setDisplayedValues(minuteValues);
        pickerMin.setMinValue(0);
        pickerMin.setMaxValue(minuteValues.length - 1);
        pickerMin.setFocusable(false);
        pickerMin.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        pickerMin.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            }
        });
    }

    @OnClick(R.id.tvSubmit)
    public void onClick() {
        ToastUtils.showSuperToastAlert(getApplicationContext(), "泊位号已上传");
        finish();
    }
}
