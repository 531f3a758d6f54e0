package com.simascaffold.component.bottomNav;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

/**
 * Bottom tab whose icon sits on a round badge, for a raised middle tab.
 */
public class SpecialTabRound extends SpecialTab {

    public SpecialTabRound(Context context) {
        super(context);
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(0xffe0f2f1);
        icon.setBackground(round);
        icon.getLayoutParams().width = dp(40);
        icon.getLayoutParams().height = dp(40);
    }
}
