/*
 * Drives CommentPark for order T1003 on space RP1001. Submitting with no stars, and then with
 * stars but no text, is refused by a toast and keeps the screen open. A full submission is stored
 * in the server's comments table, and its text then shows on that space's ParkDetailMain screen.
 */
package com.pelsatec.order;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSONObject;
import com.pelsatec.buy.ParkDetailMain;
import com.pelsatec.buy.ParkDetailMainTest;
import com.zaldavan.R;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class CommentParkTest extends ServerTest {

    @Test
    public void refusesNoStarsAndNoTextThenRecordsTheSpacesRating() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentPark.class)
                .putExtra("parkcode", "RP1001").putExtra("ordercode", "T1003");
        CommentPark screen = Robolectric.buildActivity(CommentPark.class, intent).setup().get();
        // tvRight is the submit control. Each refused tap only shows a toast, which is read at
        // once without waiting.
        screen.findViewById(R.id.tvRight).performClick();
        assertEquals("请点击星星,增加总体评分", ShadowToast.getTextOfLatestToast());
        ((RatingBar) screen.findViewById(R.id.mSmallRatingBar)).setRating(4);
        screen.findViewById(R.id.tvRight).performClick();
        assertEquals("写几句评价吧 O(∩_∩)O~", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        ((EditText) screen.findViewById(R.id.etComment)).setText("车位好找，出入方便");
        screen.findViewById(R.id.tvRight).performClick();
        await(screen::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // The stored row is found by order code, and STAR comes back as the string 4 from the
        // rating set above.
        JSONObject comment = server.db.find("comments", "ORDER_CODE", "T1003");
        assertEquals("RP1001", comment.getString("PARK_CODE"));
        assertEquals("4", comment.getString("STAR"));
        assertEquals("车位好找，出入方便", comment.getString("CONTENT"));

        // The rating shows in that space's 评论 tab.
        ParkDetailMainTest.pick("releaseParks", "RP1001", 0);
        awaitText(Robolectric.buildActivity(ParkDetailMain.class).setup().get(), "车位好找，出入方便");
    }
}
