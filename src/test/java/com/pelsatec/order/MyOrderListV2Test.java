package com.pelsatec.order;

import android.content.Intent;
import android.widget.ListView;

import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;

public class MyOrderListV2Test extends ServerTest {

    private static String codes(ArrayList<HashMap<String, String>> rows) {
        StringBuilder codes = new StringBuilder();
        for (HashMap<String, String> row : rows) {
            codes.append(row.get("CODE")).append(' ');
        }
        return codes.toString().trim();
    }

    @Test
    public void tabsFilterTheOwnersOrdersByStatusAndRefreshOnResume() {
        signIn();
        ActivityController<MyOrderListV2> controller = Robolectric.buildActivity(MyOrderListV2.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderListV2.class)).setup();
        await(() -> MyOrderListV2.CarownerList.size() == 5);
        assertEquals("T1004 T1003 T1002 T1001 TO1001", codes(CarOwnerOrderFragment.noUseData));
        assertEquals("T1002", codes(NoPayFragment.noUseData));
        assertEquals(5, CarOwnerOrderFragment.listview.getAdapter().getCount());
        controller.get().viewPager.setCurrentItem(3);
        runFor(100);
        assertEquals("T1003", codes(NoPingjiaFragment.noUseData));
        assertEquals("T1004", codes(NoUseFragment.noUseData));

        server.db.find("tradOrders", "CODE", "T1004").put("CODE_ORDER_STATUS", "1846");
        controller.pause().resume();
        await(() -> MyOrderListV2.CarownerList.get(0).get("CODE_ORDER_STATUS").equals("1846"));
        controller.get().viewPager.setCurrentItem(3);
        runFor(100);
        assertEquals(0, NoUseFragment.noUseData.size());
        assertEquals("T1004 T1003", codes(NoPingjiaFragment.noUseData));
        assertEquals(ListView.VISIBLE, NoPingjiaFragment.listview.getVisibility());
    }
}
