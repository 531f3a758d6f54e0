/*
 * Draws one bottom-navigation tab as an icon above a small title, built in code. initialize stores
 * the two icon resources and the title, then shows the unchecked state. setChecked switches the
 * icon and text colour together and records the state as the view's selected flag; the colour
 * setters read that flag to decide whether to repaint at once.
 */
package com.simascaffold.component.bottomNav;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * Bottom tab: icon over title; checked shows the checked icon and colour.
 */
public class SpecialTab extends BaseTabItem {
    ImageView icon;
    TextView title;
    private int defaultDrawable;
    private int checkedDrawable;
    /**
     * Defaults are opaque grey for unchecked and opaque black for checked, as ARGB values.
     */
    private int defaultTextColor = 0xff888888;
    private int checkedTextColor = 0xff000000;

    public SpecialTab(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        title = new TextView(context);
        title.setTextSize(12);
        // The icon is 24dp square.
        layout.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));
        layout.addView(title);
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    int dp(int dp) {
        // Converts dp to pixels rounded to nearest, e.g. 24dp gives 48 at density 2.0 and 36 at
        // density 1.5.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void initialize(int drawableRes, int checkedDrawableRes, String title) {
        defaultDrawable = drawableRes;
        checkedDrawable = checkedDrawableRes;
        this.title.setText(title);
        // Showing the unchecked state here gives the tab an icon before the strip first checks any
        // tab; initialize must come before any setChecked call.
        setChecked(false);
    }

    public void setTextDefaultColor(int color) {
        defaultTextColor = color;
        // Repaints now only if the tab is unchecked; otherwise the colour takes effect at the next
        // setChecked(false).
        if (!isSelected()) title.setTextColor(color);
    }

    public void setTextCheckedColor(int color) {
        checkedTextColor = color;
        // Repaints now only if the tab is checked; otherwise the colour takes effect at the next
        // setChecked(true).
        if (isSelected()) title.setTextColor(color);
    }

    @Override
    public void setChecked(boolean checked) {
        // The selected flag is the only stored checked state; the colour setters rely on it.
        setSelected(checked);
        icon.setImageResource(checked ? checkedDrawable : defaultDrawable);
        title.setTextColor(checked ? checkedTextColor : defaultTextColor);
    }

    /**
     * Message counts and flags are ignored; this tab draws no badge.
     */
    @Override
    public void setMessageNumber(int number) {
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
    }

    @Override
    public String getTitle() {
        // Returns the title as currently displayed.
        return title.getText().toString();
    }
}
