/*
 * Rates the toll collector of road order R202612160003 through CommentShoufei. Refusals follow the
 * same order as the space rating screen: no stars first, then no text. A full submission is then
 * stored in roadComments.
 */
package com.pelsatec.road;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSONObject;
import com.zaldavan.R;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class CommentShoufeiTest extends ServerTest {

    @Test
    public void starsAndTextRateThePaidOrdersTollCollector() {
        signIn();
        CommentShoufei screen = Robolectric.buildActivity(CommentShoufei.class, new Intent(RuntimeEnvironment.getApplication(),
                CommentShoufei.class).putExtra("code", "R202612160003")).setup().get();
        // Both refusals show their toasts synchronously and are checked with no wait.
        screen.findViewById(R.id.tvRight).performClick();
        assertEquals("请点击星星,增加总体评分", ShadowToast.getTextOfLatestToast());
        ((RatingBar) screen.findViewById(R.id.mSmallRatingBar)).setRating(4);
        screen.findViewById(R.id.tvRight).performClick();
        assertEquals("写几句评价吧 O(∩_∩)O~", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.etComment)).setText("收费及时");
        screen.findViewById(R.id.tvRight).performClick();
        await(screen::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The comment is found by order number and must hold 4 stars, the text and user code 1.
        JSONObject comment = server.db.find("roadComments", "ORDER_NUMBER", "R202612160003");
        assertEquals("4 收费及时 1", comment.getString("STAR") + " " + comment.getString("CONTENT") + " " + comment.getString("USER_CODE"));
    }
}
