/*
 * Manages the user's plates. The list screen shows stored plates, AddPlate takes a plate typed on
 * its keyboard, the list reloads on restart, and the delete button removes a plate on the server.
 * The second test checks the local length check, the server's refusal of a plate already bound,
 * and the connection failure. The third adds two plates so the user holds three, then uses an
 * expired token to show that a refused reload keeps the rows, that the add button refuses a fourth
 * plate, and that a refused delete reports it. Activities are built from the intents the routes
 * record.
 */
package com.dalbenia.my.plate;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalbenia.my.MyServerTest;
import com.orhanobut.hawk.Hawk;
import com.zaldavan.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PlateTest extends MyServerTest {

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Clicks the plate keyboard's keys (the panel is the last view holding each key's text). */
    private static void type(Activity activity, String... keys) {
        for (String key : keys) {
            List<View> found = new ArrayList<>();
            find(activity.getWindow().getDecorView(), key, found);
            // The last match is taken so that a keyboard key wins over earlier views showing the
            // same text; no match throws and fails the test.
            found.get(found.size() - 1).performClick();
        }
        // The short run lets the input take in the typed keys before the caller submits.
        runFor(100);
    }

    private static void find(View view, String text, List<View> found) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) found.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            find(((ViewGroup) view).getChildAt(i), text, found);
        }
    }

    @Test
    public void addsAPlateWithTheKeyboardAndDeletesOne() {
        signIn();
        ARouter.getInstance().build("/my/plate/list").navigation();
        // The controller is kept so the list can later be cycled through its lifecycle.
        ActivityController<PlateList> list = Robolectric.buildActivity(PlateList.class, started()).setup();
        awaitText(list.get(), "苏A12345");
        list.get().findViewById(R.id.tvAdd).performClick();
        AddPlate add = Robolectric.buildActivity(AddPlate.class, started()).setup().get();
        type(add, "苏", "B", "2", "2", "3", "3", "4");
        add.findViewById(R.id.submit).performClick();
        // A successful add finishes the screen.
        await(add::isFinishing);
        assertNotNull(server.db.find("plates", "plateNumber", "苏B22334"));

        // Cycling the list through stop and restart makes it load again, which brings in the new
        // plate.
        list.pause().stop().restart().start().resume();
        awaitText(list.get(), "苏B22334");
        RecyclerView rv = list.get().findViewById(R.id.rv);
        // The first row is deleted and the wait expects 苏A12345 to vanish, so that plate is first
        // in the list.
        rv.getChildAt(0).findViewById(R.id.tvDel).performClick();
        await(() -> !texts(list.get()).contains("苏A12345"));
        assertNull(server.db.find("plates", "plateNumber", "苏A12345"));
    }

    @Test
    public void refusesAnIncompletePlateAndShowsTheServersRefusal() {
        signIn();
        ARouter.getInstance().build("/my/plate/add").navigation();
        AddPlate add = Robolectric.buildActivity(AddPlate.class, started()).setup().get();
        type(add, "苏", "A", "1", "2", "3", "4");
        add.findViewById(R.id.submit).performClick();
        // Six characters are refused locally before any request is made.
        assertEquals("车牌号未填写完整", ShadowToast.getTextOfLatestToast());

        runFor(100);
        type(add, "5");
        add.findViewById(R.id.submit).performClick();
        // The seven-character plate is already on the server, so the server refuses it, the screen
        // stays open and the table keeps its single plate.
        await(() -> "该车牌已被绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        assertEquals(1, server.db.all("plates").size());

        stopTheServer();
        runFor(100);
        // With the server stopped, the submit must end its loading in the connection-failure
        // toast.
        add.findViewById(R.id.submit).performClick();
        await(() -> !loading());
        assertEquals("连接服务器失败,请稍后重试!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedReloadKeepsThePlatesAndARefusedDeleteSaysSo() {
        signIn();
        add("plates", "{id:'12', userId:'1', plateNumber:'苏B22334'}");
        add("plates", "{id:'13', userId:'1', plateNumber:'苏C33445'}");
        ARouter.getInstance().build("/my/plate/list").navigation();
        ActivityController<PlateList> list = Robolectric.buildActivity(PlateList.class, started()).setup();
        awaitText(list.get(), "苏C33445");

        // An expired token makes the server refuse, and the reload after the restart must keep the
        // three rows shown.
        Hawk.put("token", "expired");
        list.pause().stop().restart().start().resume();
        runFor(300);
        list.get().findViewById(R.id.tvAdd).performClick();
        // Three plates is the limit, so the add screen is not started.
        assertEquals("最多只能添加三辆车", ShadowToast.getTextOfLatestToast());
        assertNull(started());
        ((RecyclerView) list.get().findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.tvDel).performClick();
        await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The refused delete leaves all three plates on the server.
        assertEquals(3, server.db.all("plates").size());
    }
}
