/*
 * Searches roadside orders by plate, clicking keys of the plate keyboard by their text. The search
 * button starts nothing while the plate is short, and a full plate opens RoadOrderPage with that
 * plate's orders, minus the status-26 one. The searched plate then shows as a history label on a
 * fresh search screen, and clicking it starts the order list again; with the server stopped, that
 * list ends in the connection-failure toast. started reads the next intent recorded by the
 * application shadow, and activities are built from it by hand.
 */
package com.dalbenia.my.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.dalbenia.my.MyServerTest;
import com.zaldavan.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchByPlateTest extends MyServerTest {

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The last view showing the text: a key of the plate keyboard, or a history label. */
    private static View last(Activity activity, String text) {
        List<View> found = new ArrayList<>();
        find(activity.getWindow().getDecorView(), text, found);
        // If nothing shows the text, the index is -1 and get throws, which fails the test at the
        // missing key.
        return found.get(found.size() - 1);
    }

    private static void find(View view, String text, List<View> found) {
        // A parent is checked before its children, which are visited in index order, so found is
        // in depth-first pre-order.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) found.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            find(((ViewGroup) view).getChildAt(i), text, found);
        }
    }

    private static SearchByPlate open() {
        ARouter.getInstance().build("/home/plate").navigation();
        // The routed intent is taken from the recorded starts and run through the full lifecycle
        // by setup.
        return Robolectric.buildActivity(SearchByPlate.class, started()).setup().get();
    }

    @Test
    public void listsTheOpenOrdersOfATypedOrRememberedPlate() {
        // An order on the searched plate with status 26 is put straight into the table; the
        // results must leave it out.
        JSONObject done = new JSONObject();
        done.put("CODE", 9000);
        done.put("ORDER_NUMBER", "R202612010009");
        done.put("PLATE", "苏A12345");
        done.put("SIDE_NAME", "珠江路路边停车场");
        done.put("CODE_SIDEORDER_STATUS", 26);
        server.db.all("roadOrders").add(done);
        SearchByPlate search = open();
        ((com.parkingwang.keyboard.view.InputView) search.findViewById(R.id.input_view)).performFirstFieldView();
        for (String key : new String[]{"苏", "A", "1", "2", "3", "4"}) last(search, key).performClick();
        search.findViewById(R.id.tvSumit).performClick();
        // Six characters are not a full plate, so the search starts nothing.
        assertNull(started());

        // After a short run the seventh key completes the plate, and the search starts
        // RoadOrderPage with it.
        runFor(100);
        last(search, "5").performClick();
        search.findViewById(R.id.tvSumit).performClick();
        RoadOrderPage page = Robolectric.buildActivity(RoadOrderPage.class, started()).setup().get();
        awaitText(page, "停车地点: 湖南路路边停车场");
        List<String> texts = texts(page);
        assertTrue(texts.containsAll(List.of("停车地点: 中山路路边停车场", "自主离场", "去支付", "10.5元")));
        assertFalse(texts.contains("停车地点: 珠江路路边停车场"));

        // The plate is kept as a history label that searches it again.
        SearchByPlate again = open();
        ((View) last(again, "苏A12345").getParent()).performClick();
        Intent orders = started();
        assertEquals("苏A12345", orders.getStringExtra("plate"));

        stopTheServer();
        // The same intent builds the order page again with the server down.
        Robolectric.buildActivity(RoadOrderPage.class, orders).setup();
        await(() -> !loading());
        assertEquals("连接服务器失败,请稍后重试!", ShadowToast.getTextOfLatestToast());
    }
}
