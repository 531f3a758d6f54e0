/*
 * Checks that rating a car stores a comment. The screen is started with plate and order-code
 * extras, given five stars and a text, and submitted through tvRight. Once the screen finishes,
 * the comment is found by ORDER_CODE and its plate, star count and text are checked.
 */
package com.pelsatec.accountbook;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSONObject;
import com.zaldavan.R;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class CommentCarTest extends ServerTest {

    @Test
    public void recordsTheTenantsRating() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentCar.class)
                .putExtra("carcode", "苏A12345").putExtra("ordercode", "T1003");
        CommentCar screen = Robolectric.buildActivity(CommentCar.class, intent).setup().get();
        ((RatingBar) screen.findViewById(R.id.mSmallRatingBar)).setRating(5);
        ((EditText) screen.findViewById(R.id.etComment)).setText("按时离场");
        screen.findViewById(R.id.tvRight).performClick();
        // The screen finishes only after the comment is saved, so the store is read after this
        // wait.
        await(screen::isFinishing);
        JSONObject comment = server.db.find("carComments", "ORDER_CODE", "T1003");
        assertEquals("苏A12345", comment.getString("CAR_CODE"));
        assertEquals("5", comment.getString("STAR"));
        assertEquals("按时离场", comment.getString("CONTENT"));
    }
}
