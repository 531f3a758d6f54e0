/*
 * Tests the flow for publishing a shared space. It starts at the share tab's add button and goes
 * through choosing a community, the space details, the time window and pricing, ending at the
 * review notice. Smaller cases cover a space refused for having no type, a number list that fails
 * to load, and the community list after pause and resume. Before each test a user signs in and a
 * GPS location near the seeded communities is set, so the nearby list has entries. Each screen is
 * built from the intent the step before it started, and choose taps options in whichever dialog is
 * showing.
 */
package com.dalbenia.share.chooseCommunity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.dalbenia.main.Main;
import com.dalbenia.main.share.ShareFragment;
import com.dalbenia.share.Add03;
import com.dalbenia.share.Add04;
import com.dalbenia.share.add01.Add01;
import com.dalbenia.share.add01.ParkingNumberList;
import com.dalbenia.share.add02.Add02;
import com.orhanobut.hawk.Hawk;
import com.wx.wheelview.widget.WheelView;
import com.zaldavan.R;
import com.zaldavan.testing.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChooseCommunityTest extends ServerTest {

    @Before
    public void signedInNearTheCommunities() {
        signIn();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.90);
        fix.setLongitude(118.82);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService("location"))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /**
     * Takes the next started intent and fails right away if it is for a different screen than the
     * step expects.
     */
    private static Intent started(Class<?> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T next(Class<T> screen) {
        return Robolectric.buildActivity(screen, started(screen)).setup().get();
    }

    /** The views of a type under root, in layout order. */
    private static <T extends View> List<T> views(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        // The loop condition also stops at views that are not groups, since they have no children
        // to visit.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            views(((ViewGroup) root).getChildAt(i), type, found);
        }
        return found;
    }

    /** Taps the option of the sheet (or dialog) on screen. */
    private static void choose(String option) {
        runFor(100);
        // Clicks every TextView whose text equals the option, not only the first; the looper runs
        // before and after so the dialog is up and the click's effects have happened.
        for (TextView view : views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            if (option.equals(view.getText().toString())) {
                view.performClick();
            }
        }
        runFor(100);
    }

    @Test
    public void publishesASpaceInAGarageForReviewAndReturnsToMain() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // Main is used only after its profile has been stored; old intents are cleared so the next
        // one read comes from the add button.
        await(() -> Hawk.contains("userInfo"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof ShareFragment) {
                tab.getView().findViewById(R.id.tvAdd).performClick();
            }
        }
        ChooseCommunity choose = next(ChooseCommunity.class);
        awaitText(choose, "玄武湖花园");
        // The joined texts check the order: the open and nearby headings, then the seeded
        // communities and an address.
        assertTrue(String.join("|", texts(choose)).contains("已开通|附近|翠屏小区|南京市秦淮区中山南路100号|玄武湖花园"));
        ((RecyclerView) choose.findViewById(R.id.rv)).getChildAt(0).performClick();

        Add01 add01 = next(Add01.class);
        // Add01 stores the position types in Hawk, and choosing a type depends on them being
        // there.
        await(() -> Hawk.contains("positionType"));
        add01.findViewById(R.id.tv_parking_type).performClick();
        choose("地下停车场");
        awaitText(add01, "1号地下车库");
        add01.findViewById(R.id.tvNext).performClick();
        assertEquals("本页数据未录入完整", ShadowToast.getTextOfLatestToast());
        TextView floor = add01.findViewById(R.id.tvFloor);
        // The tap and the choice are repeated inside the wait until the floor label shows the
        // chosen level.
        await(() -> {
            floor.performClick();
            choose("负一层");
            return floor.getText().toString().equals("负一层");
        });
        add01.findViewById(R.id.tv_my_carplate).performClick();
        choose("苏A12345");
        add01.findViewById(R.id.tv_parking_number).performClick();
        ParkingNumberList numbers = next(ParkingNumberList.class);
        awaitText(numbers, "B1-019");
        // The list's row 1 is the second number, and the saved record later shows that number.
        assertEquals("[选择车位编号, B1-018, B1-019]", texts(numbers).toString());
        ((RecyclerView) numbers.findViewById(R.id.rv)).getChildAt(1).performClick();
        runFor(100);
        ((EditText) add01.findViewById(R.id.tv_yezhu_name)).setText("李四");
        add01.findViewById(R.id.tvNext).performClick();

        Add02 add02 = next(Add02.class);
        add02.findViewById(R.id.tv_time_start).performClick();
        // The dialog holds two date pickers; the second one sets the end date that is later
        // checked as the stored endDate.
        views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), DatePicker.class, new ArrayList<>())
                .get(1).updateDate(2027, 2, 31);
        choose("确定");
        ViewGroup weekdays = add02.findViewById(R.id.stackLabelView);
        ((ViewGroup) weekdays.getChildAt(0)).getChildAt(0).performClick();
        ((ViewGroup) weekdays.getChildAt(5)).getChildAt(0).performClick();
        ((WheelView) add02.findViewById(R.id.wheelview_start)).setSelection(88);
        ((WheelView) add02.findViewById(R.id.wheelview_end)).setSelection(28);
        // The wheel positions put the start after the end, so the label marks the end as the next
        // day; the stored window later reads 22:00 to 07:00.
        assertTrue(texts(add02).contains("至(次日)"));
        ((ViewGroup) weekdays.getChildAt(0)).getChildAt(0).performClick();
        ((ViewGroup) weekdays.getChildAt(5)).getChildAt(0).performClick();
        // The two weekday taps just before this turn the same days off again, so Next with no
        // weekdays selected starts nothing.
        add02.findViewById(R.id.tvNext).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        runFor(50);
        ((ViewGroup) weekdays.getChildAt(0)).getChildAt(0).performClick();
        ((ViewGroup) weekdays.getChildAt(5)).getChildAt(0).performClick();
        // Days 0 and 5 are turned back on, and the stored week list shows them as weeks 1 and 6.
        add02.findViewById(R.id.tvNext).performClick();

        Add03 add03 = next(Add03.class);
        ((EditText) add03.findViewById(R.id.etMoeny_hour)).setText("6");
        ((EditText) add03.findViewById(R.id.etMoeny_hour_max)).setText("40");
        ((EditText) add03.findViewById(R.id.etMoeny_month)).setText("350");
        int before = server.db.all("parkingSharings").size();
        add03.findViewById(R.id.tvSumit).performClick();
        await(() -> server.db.all("parkingSharings").size() == before + 1);
        JSONObject space = server.db.all("parkingSharings").getJSONObject(before);
        // The new space is stored with status 0, together with the chosen number, floor -1, plate,
        // owner name, weekdays and prices; the time window is stored separately as its own JSON
        // string.
        assertEquals("0", space.getString("status"));
        assertEquals("B1-019|-1|苏A12345|李四|[{\"week\":1},{\"week\":6}]|6|350", String.join("|", space.getString("parkingNumber"),
                space.getString("garageBulids"), space.getString("plateNumber"), space.getString("userName"),
                space.getString("parkingSharingWeek"), space.getString("timeMoney"), space.getString("monthlyMoney")));
        assertEquals("{\"allDay\":\"0\",\"beginTime\":\"22:00\",\"endTime\":\"07:00\",\"timeMoney\":\"6\",\"timeTop\":\"40\"}",
                space.getString("parkingSharingWeekTime"));
        assertEquals("2027-03-31", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(space.getLongValue("endDate"))));

        // Add04 starts only after the save completes, so the test waits for its intent.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Add04 add04 = next(Add04.class);
        assertTrue(texts(add04).contains("等待审核"));
        add04.findViewById(R.id.tvSumit).performClick();
        // Confirming the review notice finishes every publishing screen back to Main, which stays
        // open.
        assertTrue(add04.isFinishing() && add03.isFinishing() && add02.isFinishing() && add01.isFinishing() && choose.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aSpaceWithoutTypeIsRefusedAndAFailedNumberListSaysSo() {
        // The profile is put straight into Hawk and Add01 is opened with a seeded community, so no
        // list step runs and no parking type is chosen.
        Hawk.put("userInfo", com.alibaba.fastjson.JSON.parseObject("{data:{id:'1',realname:'张三',telephone:'13800000000'}}",
                com.dalbenia.login.UserInfoBean.class));
        ARouter.getInstance().build("/share/share_add01").withObject("recordsBean", server.db.find("communities", "id", "c1")).navigation();
        Add01 add01 = next(Add01.class);
        add01.findViewById(R.id.tvNext).performClick();
        assertEquals("本页数据未录入完整", ShadowToast.getTextOfLatestToast());

        // With the server stopped, loading the number list fails with a network toast and its
        // loading dialog closes.
        stopTheServer();
        add01.findViewById(R.id.tv_parking_number).performClick();
        next(ParkingNumberList.class);
        await(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void returningToTheListShowsTheOpenCommunitiesAgain() {
        ARouter.getInstance().build("/share/chooseCommunity").navigation();
        ActivityController<ChooseCommunity> choose = Robolectric.buildActivity(ChooseCommunity.class, started(ChooseCommunity.class)).setup();
        awaitText(choose.get(), "玄武湖花园");
        // After pause and resume the list is shown again, and the adapter still has exactly 2
        // items.
        choose.pause().resume();
        runFor(500);
        awaitText(choose.get(), "玄武湖花园");
        assertEquals(2, ((RecyclerView) choose.get().findViewById(R.id.rv)).getAdapter().getItemCount());
    }
}
