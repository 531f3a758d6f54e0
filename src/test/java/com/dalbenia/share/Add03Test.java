/*
 * Tests the pricing step for publishing a shared parking space when the chosen dates span less
 * than thirty days. A PostCard parsed from JSON is passed to the Add03 route. The test checks that
 * monthly rent can't be turned on and hourly rent can't be turned off. It also checks that the
 * hourly price and the cap are each required, and that submitting adds one parkingSharings record
 * with the expected rent fields.
 */
package com.dalbenia.share;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zaldavan.R;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class Add03Test extends ServerTest {

    /**
     * Clicks, then runs the looper briefly so toasts and visibility changes happen before the
     * assertions.
     */
    private void tap(Add03 add03, int id) {
        add03.findViewById(id).performClick();
        runFor(50);
    }

    @Test
    public void underThirtyDaysOnlyHourlyRentAndItsPricesAreRequired() {
        signIn();
        // The card's dates span 16 days, which is what keeps the monthly-rent switch from turning
        // on.
        PostCard card = JSON.parseObject("{communityId:'c2',communityName:'玄武湖花园',parkingPositionType:'0',parkingId:'n6',"
                + "parkingNumber:'C-101',latitude:'32.0721',longitude:'118.7981',plateId:'11',plateNumber:'苏A12345',"
                + "userName:'张三',userPhone:'13800000000',releases:'0',status:'0',beginDate:'2026-12-20',endDate:'2027-01-05',"
                + "parkingSharingWeek:'[{\"week\":6},{\"week\":7}]',allDay:'1',beginTime:'00:00',endTime:'23:59'}", PostCard.class);
        ARouter.getInstance().build("/share/share_add03").withObject("postCard", card).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Add03 add03 = Robolectric.buildActivity(Add03.class, intent).setup().get();
        assertEquals(View.GONE, add03.findViewById(R.id.rlMonth).getVisibility());

        tap(add03, R.id.switch_month);
        assertEquals("当前日期范围,无法开启月租", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, add03.findViewById(R.id.rlMonth).getVisibility());
        tap(add03, R.id.switch_hour);
        assertEquals("当前日期范围,无法关闭时租", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, add03.findViewById(R.id.linHour).getVisibility());

        tap(add03, R.id.tvSumit);
        assertEquals("时租价格不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add03.findViewById(R.id.etMoeny_hour)).setText("4");
        tap(add03, R.id.tvSumit);
        assertEquals("时租封顶价格不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add03.findViewById(R.id.etMoeny_hour_max)).setText("20");
        // Counting rows first lets the new record be found by index once the table grows by one.
        int before = server.db.all("parkingSharings").size();
        tap(add03, R.id.tvSumit);
        await(() -> server.db.all("parkingSharings").size() == before + 1);
        JSONObject space = server.db.all("parkingSharings").getJSONObject(before);
        // Hourly rent on (1), price 4, cap 20, monthly rent off (0) and an empty monthly price
        // join to 1|4|20|0|, with a trailing separator.
        assertEquals("1|4|20|0|", String.join("|", space.getString("timeRent"), space.getString("timeMoney"),
                space.getString("timeTop"), space.getString("monthlyRent"), space.getString("monthlyMoney")));
    }
}
