// Stand-in for fantasy DoubleDateSelectDialog (com.fantasy.doubledatepicker), which no
// registry serves. Written from the calls in the project: a dialog with a start and an end
// date picker, both bounded by the allowed smallest and biggest dates and starting at the
// default date (all "yyyy-MM-dd"; a bound that does not parse is left open). Its OK button
// calls onSelectFinished(start, end) with "yyyy-MM-dd" strings and closes the dialog.
package com.fantasy.doubledatepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DoubleDateSelectDialog extends Dialog {

    public interface OnDateSelectFinished {
        void onSelectFinished(String startDate, String endDate);
    }

    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private final DatePicker startPicker;
    private final DatePicker endPicker;
    private OnDateSelectFinished onDateSelectFinished;

    public DoubleDateSelectDialog(Context context, String allowedSmallestTime, String allowedBiggestTime,
                                  String defaultChooseDate) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        startPicker = picker(context, allowedSmallestTime, allowedBiggestTime, defaultChooseDate);
        endPicker = picker(context, allowedSmallestTime, allowedBiggestTime, defaultChooseDate);
        body.addView(label(context, "开始日期"));
        body.addView(startPicker);
        body.addView(label(context, "结束日期"));
        body.addView(endPicker);
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDateSelectFinished != null) {
                    onDateSelectFinished.onSelectFinished(text(startPicker), text(endPicker));
                }
                dismiss();
            }
        });
        body.addView(ok);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(body);
        setContentView(scroll);
    }

    public void setOnDateSelectFinished(OnDateSelectFinished listener) {
        onDateSelectFinished = listener;
    }

    private TextView label(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setPadding(24, 16, 24, 0);
        return label;
    }

    private DatePicker picker(Context context, String smallest, String biggest, String chosen) {
        DatePicker picker = new DatePicker(context);
        Date min = parse(smallest), max = parse(biggest), date = parse(chosen);
        if (min != null) {
            picker.setMinDate(min.getTime());
        }
        if (max != null) {
            picker.setMaxDate(max.getTime());
        }
        if (date != null) {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        }
        return picker;
    }

    private Date parse(String date) {
        try {
            return date == null ? null : format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    private String text(DatePicker picker) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return format.format(c.getTime());
    }
}
