/*
 * Seeds the server's tradOrders table with orders of several users and statuses, then opens
 * MyOrderListV2 and checks what each tab fragment holds. The fragments keep their data in static
 * fields, so the test reads those fields directly and changes tabs through the activity's
 * viewPager. A status change on the server, followed by pause and resume, must reload the lists.
 */
package com.pelsatec.order;

import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;

public class MyOrderListV2Test extends ServerTest {

    /**
     * Joins the CODE of every row with single spaces in list order, so order is part of each
     * assertion. An empty list gives an empty string.
     */
    private static String codes(ArrayList<HashMap<String, String>> rows) {
        StringBuilder codes = new StringBuilder();
        for (HashMap<String, String> row : rows) {
            codes.append(row.get("CODE")).append(' ');
        }
        return codes.toString().trim();
    }

    /**
     * Builds each row from a JSON literal with the code, user and status pasted in unescaped, so
     * these must not contain quotes. The address, plate and money are the same for every row.
     */
    private static void order(String code, String user, String status) {
        server.db.all("tradOrders").add(JSON.parseObject("{CODE: '" + code + "', USER_ID: '" + user
                + "', PARK_ADDRESS: '梧桐苑小区', PLATE: '苏A12345', MONEY: '8.00', CODE_ORDER_STATUS: '" + status + "'}"));
    }

    @Test
    public void tabsFilterTheOwnersOrdersByStatusAndRefreshOnResume() {
        signIn();
        // Clearing first makes the five rows below the only orders, so the counts are exact.
        server.db.all("tradOrders").clear();
        order("T1", "1", "1930");
        order("T2", "1", "1842");
        order("T3", "2", "1842");
        order("T4", "1", "1846");
        order("T5", "1", "1843");
        ActivityController<MyOrderListV2> controller = Robolectric.buildActivity(MyOrderListV2.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderListV2.class)).setup();
        // User 1 owns four of the five orders, and T3 belongs to user 2, so the owner list reaches
        // four. The expected T5 T4 T2 T1 is the reverse of insertion order.
        await(() -> MyOrderListV2.CarownerList.size() == 4);
        assertEquals("T5 T4 T2 T1", codes(CarOwnerOrderFragment.allData));
        assertEquals("T2", codes(NoPayFragment.noPayData));
        assertEquals(4, CarOwnerOrderFragment.listview.getAdapter().getCount());
        // The looper is run briefly after moving to tab 3, before the later tabs' static lists are
        // read.
        controller.get().viewPager.setCurrentItem(3);
        runFor(100);
        assertEquals("T4", codes(NoPingjiaFragment.noPingjiaData));
        assertEquals("T5", codes(NoUseFragment.noUseData));

        // T5 moves from 1843 to 1846, the status T4 already has. After the resume it must leave
        // the NoUse list and join NoPingjia ahead of T4.
        server.db.find("tradOrders", "CODE", "T5").put("CODE_ORDER_STATUS", "1846");
        controller.pause().resume();
        // T5 is the first row of the owner list, so its new status shows that the reload has
        // happened.
        await(() -> MyOrderListV2.CarownerList.get(0).get("CODE_ORDER_STATUS").equals("1846"));
        controller.get().viewPager.setCurrentItem(3);
        runFor(100);
        assertEquals(0, NoUseFragment.noUseData.size());
        assertEquals("T5 T4", codes(NoPingjiaFragment.noPingjiaData));
        assertEquals(ListView.VISIBLE, NoPingjiaFragment.listview.getVisibility());
    }
}
