/*
 * Opens CommentInfo for toll collector 3001 and waits until both comments and the collector's name
 * are shown. It then checks the number, the 4.5 rating as text and on the RatingBar, a masked
 * phone number, a comment and an anonymous author.
 */
package com.pelsatec.road;

import android.content.Intent;
import android.widget.ListView;
import android.widget.RatingBar;

import com.zaldavan.R;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CommentInfoTest extends ServerTest {

    @Test
    public void theTollCollectorsRankAndCommentsAreShown() {
        signIn();
        CommentInfo screen = Robolectric.buildActivity(CommentInfo.class, new Intent(RuntimeEnvironment.getApplication(),
                CommentInfo.class).putExtra("tollCollectorCode", "3001")).setup().get();
        ListView comments = screen.findViewById(R.id.messageListview);
        // The wait covers both the two rows and the name, so the assertions below see a fully
        // loaded screen.
        await(() -> comments.getChildCount() == 2 && texts(screen).contains("王建国"));
        assertTrue(texts(screen).containsAll(Arrays.asList("编号: 3001", "4.5", "138****0000", "收费员很耐心，票据清楚", "匿名用户")));
        // A delta of 0 demands exactly 4.5.
        assertEquals(4.5f, ((RatingBar) screen.findViewById(R.id.mSmallRatingBar)).getRating(), 0);
    }
}
