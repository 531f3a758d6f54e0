/*
 * Checks the voucher purchase screen. Plus and reduce change each row's count, the total at the
 * bottom adds up count times value, and the count is kept in the static Buydaijinquan.data, so a
 * row that is rebuilt shows and keeps it.
 */
package com.pelsatec.yuntService;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldavan.R;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class BuydaijinquanTest extends ServerTest {

    @Test
    public void countsVouchersAndTotalsThemAtTheBottom() {
        signIn();
        Buydaijinquan screen = Robolectric.buildActivity(Buydaijinquan.class,
                new Intent(RuntimeEnvironment.getApplication(), Buydaijinquan.class)).setup().get();
        // A total of ¥0.00 marks the list as loaded, with every count at zero.
        awaitText(screen, "合计: ¥0.00");
        ListView list = screen.findViewById(R.id.listview);
        View five = list.getChildAt(0);
        View ten = list.getChildAt(1);
        assertEquals("¥5", ((TextView) five.findViewById(R.id.tvMoney)).getText().toString());
        // A reduce at zero leaves the count at zero. The next three pluses give 3 and a reduce
        // gives 2, the value checked below.
        five.findViewById(R.id.tvReduce).performClick();
        five.findViewById(R.id.tvPlus).performClick();
        five.findViewById(R.id.tvPlus).performClick();
        five.findViewById(R.id.tvPlus).performClick();
        five.findViewById(R.id.tvReduce).performClick();
        ten.findViewById(R.id.tvPlus).performClick();
        assertEquals("2", ((TextView) five.findViewById(R.id.tvNumber)).getText().toString());
        assertEquals("2", Buydaijinquan.data.get(0).get("buyNum"));
        // The ¥5 row counts 2 × 5 = 10, and one of the second voucher brings the total to 20.00.
        assertEquals("合计: ¥20.00", ((TextView) screen.findViewById(R.id.tvTotal)).getText().toString());

        // getView with a null convertView inflates a fresh row from data, the way a recycled row
        // would be rebuilt.
        View back = list.getAdapter().getView(0, null, list); // the row scrolled off and back
        assertEquals("2", ((TextView) back.findViewById(R.id.tvNumber)).getText().toString());
        back.findViewById(R.id.tvPlus).performClick();
        // Plus on the rebuilt row still updates the same data entry, from 2 to 3.
        assertEquals("3", Buydaijinquan.data.get(0).get("buyNum"));
    }
}
