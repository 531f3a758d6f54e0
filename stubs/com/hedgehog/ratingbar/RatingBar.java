// Stand-in for hedgehog RatingBar (com.hedgehog.ratingbar:app), which no registry serves.
// Written from the calls in the project: a row of 5 stars; setStar shows a rating, and while
// clickable a tap on star i sets the rating to i + 1 and calls the listener.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private boolean mClickable = true;
    private float star;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 5; i++) {
            final int index = i;
            TextView starView = new TextView(context);
            starView.setText("★");
            starView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            starView.setPadding(6, 0, 6, 0);
            starView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickable) {
                        setStar(index + 1);
                        if (onRatingChangeListener != null) {
                            onRatingChangeListener.onRatingChange(star);
                        }
                    }
                }
            });
            addView(starView);
        }
        setStar(0);
    }

    public void setStar(float starCount) {
        star = starCount;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < (int) starCount ? Color.rgb(0xFF, 0x98, 0x00) : Color.LTGRAY);
        }
    }

    public void setmClickable(boolean clickable) {
        mClickable = clickable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }
}
