/*
 * Signs in against the test server, opens the road order list and checks what each status tab
 * shows and what its row actions start. The "all" tab is read first, because it loads as the
 * screen opens. Each tab is then opened by clicking its title text through click, and found
 * through tab by its fragment class. Rows are turned into "order:status" strings by statuses, so a
 * single string assertion covers a whole list. The status codes 25, 26 and 27 are compared exactly
 * as the server stores them.
 */
package com.pelsatec.road;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.zaldavan.R;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RoadListMainTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void tabsShowTheOrdersByStatusAndTheRowActionsOpenPayOrRating() {
        signIn();
        RoadListMain screen = Robolectric.buildActivity(RoadListMain.class, new Intent(app, RoadListMain.class))
                .setup().get();
        // tab returns null until the fragment has been added, so the null check must come before
        // the data is read.
        await(() -> tab(screen, AllListFragment.class) != null && !tab(screen, AllListFragment.class).data.isEmpty());
        AllListFragment all = tab(screen, AllListFragment.class);
        // statuses keeps list order, so startsWith checks the first row only, which is the newest
        // order.
        assertTrue(statuses(all.data).startsWith("R202612170001:25 ")); // newest first
        for (String order : new String[]{"R202612170005:43", "R202612160003:26", "R202612150002:27"}) {
            assertTrue(statuses(all.data).contains(order));
        }
        // findViewByPosition(0) is the first laid-out row, the unpaid order R202612170001 with
        // status 25.
        View unpaid = all.iRecyclerView.getLayoutManager().findViewByPosition(0);
        assertEquals("缴费出场", ((TextView) unpaid.findViewById(R.id.tvRight)).getText().toString());
        // The row action starts an activity and passes the order number in the "code" extra.
        unpaid.findViewById(R.id.tvRight).performClick();
        assertEquals("R202612170001", shadowOf(app).getNextStartedActivity().getStringExtra("code"));

        click(screen, "已缴");
        PayedListFragment payed = tab(screen, PayedListFragment.class);
        // The wait also covers child views, because findViewByPosition finds only rows that have
        // been laid out.
        await(() -> !payed.realData.isEmpty() && payed.iRecyclerView.getChildCount() > 0);
        // Deleting every "R…:26" pair leaves "" only when every row in the tab has status 26; for
        // example "R1:26 R2:26" becomes "".
        assertEquals("", statuses(payed.realData).replaceAll("R\\w+:26 ?", ""));
        View unrated = payed.iRecyclerView.getLayoutManager().findViewByPosition(0);
        assertEquals("评收费员", ((TextView) unrated.findViewById(R.id.tvRight)).getText().toString());
        unrated.findViewById(R.id.tvRight).performClick();
        Intent rate = shadowOf(app).getNextStartedActivity();
        // The regex strips everything up to the last dot, so the name is compared without its
        // package.
        assertEquals("CommentShoufei R202612160003", rate.getComponent().getShortClassName().replaceAll(".*\\.", "")
                + " " + rate.getStringExtra("code"));

        click(screen, "挂账");
        await(() -> tab(screen, RunListFragment.class) != null && !tab(screen, RunListFragment.class).realData.isEmpty());
        // The pattern matches the whole string, so it fails if any pair has a status other than
        // 27.
        assertTrue(statuses(tab(screen, RunListFragment.class).realData).matches("(R\\w+:27 ?)+"));
        assertTrue(statuses(tab(screen, RunListFragment.class).realData).contains("R202612150002:27"));
    }

    /**
     * Returns the first fragment of the given class among those the screen's fragment manager
     * holds, or null when none is attached yet.
     */
    private static <T extends Fragment> T tab(RoadListMain screen, Class<T> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Clicks every touchable TextView whose text equals the title exactly, so a title that appears
     * twice is clicked twice.
     */
    private static void click(RoadListMain screen, String title) {
        for (View view : screen.getWindow().getDecorView().getTouchables()) {
            if (view instanceof TextView && ((TextView) view).getText().toString().equals(title)) {
                view.performClick();
            }
        }
    }

    /**
     * For example, two rows give "R1:25 R2:26". trim drops the trailing space, and an empty list
     * gives "".
     */
    private static String statuses(List<HashMap<String, String>> rows) {
        StringBuilder statuses = new StringBuilder();
        for (HashMap<String, String> row : rows) {
            statuses.append(row.get("ORDER_NUMBER")).append(':').append(row.get("CODE_SIDEORDER_STATUS")).append(' ');
        }
        return statuses.toString().trim();
    }
}
