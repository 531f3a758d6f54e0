// Stand-in for kongzue stacklabelview (com.kongzue.stacklabel:stacklabelview), which no
// registry serves. Written from the calls in the project: a view that lays out one label per
// string, wrapping to new lines. Each label is a RelativeLayout whose first child is the
// clickable LinearLayout holding the text (callers click that inner view). In select mode a
// click toggles the label's selection; every click calls the listener.
// Select mode comes from a plain layout attribute named "selectMode" (e.g. app:selectMode="true";
// the app declares <attr name="selectMode" format="boolean"/>), read by name.
package com.kongzue.stacklabelview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;

import java.util.ArrayList;
import java.util.List;

public class StackLabel extends ViewGroup {

    private static final int COLOR_NORMAL = Color.rgb(0xEE, 0xEE, 0xEE);
    private static final int COLOR_SELECTED = Color.rgb(0xFF, 0xCC, 0x80);

    private final List<String> labels = new ArrayList<>();
    private final List<Integer> selected = new ArrayList<>();
    private boolean selectMode;
    private OnLabelClickListener onLabelClickListener;

    public StackLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("selectMode".equals(attrs.getAttributeName(i))) {
                    selectMode = attrs.getAttributeBooleanValue(i, false);
                }
            }
        }
    }

    public void setLabels(List<String> list) {
        labels.clear();
        selected.clear();
        removeAllViews();
        if (list != null) {
            labels.addAll(list);
        }
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (4 * density);
        for (int i = 0; i < labels.size(); i++) {
            final int index = i;
            RelativeLayout box = new RelativeLayout(getContext());
            box.setPadding(pad, pad, pad, pad);
            final LinearLayout body = new LinearLayout(getContext());
            body.setGravity(Gravity.CENTER);
            body.setBackgroundColor(COLOR_NORMAL);
            body.setPadding(pad * 3, pad * 2, pad * 3, pad * 2);
            TextView text = new TextView(getContext());
            text.setTextColor(Color.BLACK);
            text.setText(labels.get(i));
            body.addView(text);
            body.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectMode) {
                        if (selected.contains(index)) {
                            selected.remove(Integer.valueOf(index));
                        } else {
                            selected.add(index);
                        }
                        body.setSelected(selected.contains(index));
                        body.setBackgroundColor(body.isSelected() ? COLOR_SELECTED : COLOR_NORMAL);
                    }
                    if (onLabelClickListener != null) {
                        onLabelClickListener.onClick(index, v, labels.get(index));
                    }
                }
            });
            box.addView(body);
            addView(box);
        }
    }

    public List<String> getLabels() {
        return labels;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public int[] getSelectIndexArray() {
        List<Integer> list = getSelectIndexList();
        int[] result = new int[list.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = list.get(i);
        }
        return result;
    }

    public List<Integer> getSelectIndexList() {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            if (selected.contains(i)) {
                list.add(i);
            }
        }
        return list;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        onLabelClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int x = 0, y = 0, lineHeight = 0, usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(maxWidth == Integer.MAX_VALUE ? 0 : maxWidth,
                    maxWidth == Integer.MAX_VALUE ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth();
            usedWidth = Math.max(usedWidth, x);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(usedWidth, widthMeasureSpec), resolveSize(y + lineHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l;
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
