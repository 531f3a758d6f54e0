/*
 * Checks the 共享 tab, which lists the signed-in user's own spaces. Its release switch and delete
 * button change the server's records. A row opens the detail screen, whose edit wizard, Add01 to
 * Add03, carries the stored values through and resubmits the space. Screens are followed through
 * next, which builds each started activity from its intent so that it gets the extras.
 */
package com.dalbenia.main.share;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dalbenia.share.Add03;
import com.dalbenia.share.ParkingInfo;
import com.dalbenia.share.add01.Add01;
import com.dalbenia.share.add02.Add02;
import com.orhanobut.hawk.Hawk;
import com.zaldavan.R;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareFragmentTest extends ServerTest {

    /** The 共享 tab, hosted as Main hosts it. */
    private AppCompatActivity tab() {
        // Signs in before the fragment is added, then waits until a row shows 共享中 so the list has
        // loaded.
        signIn();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ShareFragment.newInstance("2")).commitNow();
        awaitText(host, "共享中");
        return host;
    }

    /**
     * Asserts that the next started intent targets the screen, then builds that activity from it
     * through resume.
     */
    private static <T extends Activity> T next(Class<T> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void listsMySpacesWithdrawsOneAndDeletesOnlyWhatIsNotRented() {
        AppCompatActivity host = tab();
        // Texts are joined with | so that a run of neighbouring fields in one row can be matched
        // as one substring.
        String shown = String.join("|", texts(host));
        assertTrue(shown, shown.contains("翠屏小区|共享中|地面 • A-001|可停时间: 全天"));
        assertTrue(shown, shown.contains("出租中|1号地下车库 • -1 • B1-018|可停时间: 08:00~18:00"));
        assertTrue(shown, shown.contains("玄武湖花园|审核中"));
        assertNotNull(Hawk.get("positionType"));

        RecyclerView rv = host.findViewById(R.id.rv);
        // The switch of the first space, s1, turns off its release; the server record's releases
        // becomes 0 and the row shows 已关闭.
        rv.getChildAt(0).findViewById(R.id.sw_sj).performClick();
        awaitText(host, "已关闭");
        assertEquals("0", server.db.find("parkingSharings", "id", "s1").getString("releases"));

        // The rented row is refused with a toast that is read without waiting. The row under
        // review is deleted on the server, leaving s1 and s2 for user 1.
        rv.getChildAt(1).findViewById(R.id.tvDel).performClick();
        assertEquals("出租中不可删除...", ShadowToast.getTextOfLatestToast());
        rv.getChildAt(2).findViewById(R.id.tvDel).performClick();
        await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[s1, s2]", server.db.where("parkingSharings", s -> "1".equals(s.getString("userId"))).stream()
                .map(s -> s.getString("id")).collect(java.util.stream.Collectors.toList()).toString());
    }

    @Test
    public void detailOpensTheEditWizardWhichResubmitsTheSpaceForReview() {
        AppCompatActivity host = tab();
        ((RecyclerView) host.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.content).performClick();
        ParkingInfo info = next(ParkingInfo.class);
        assertTrue(String.join("|", texts(info)).contains(
                "翠屏小区|南京市秦淮区中山南路100号|已开通|地面|A-001|苏A12345|张三|13800000000|2026-12-01|2027-06-30|全天|一、二、三、四、五、六、日、|是|5元/时|30元/次|是|300元/月"));

        info.findViewById(R.id.tvMingxi).performClick();
        Add01 add01 = next(Add01.class);
        assertTrue(String.join("|", texts(add01)).contains("翠屏小区|地面车位|A-001|苏A12345|张三"));
        add01.findViewById(R.id.tvNext).performClick();
        Add02 add02 = next(Add02.class);
        assertTrue(texts(add02).contains("2027-06-30"));
        add02.findViewById(R.id.tvNext).performClick();
        Add03 add03 = next(Add03.class);
        // Add03 starts with the stored monthly price, 300. Submitting 320 sets the record back to
        // status 0 with releases 1 and leaves its endDate as stored.
        EditText month = add03.findViewById(R.id.etMoeny_month);
        assertEquals("300", month.getText().toString());
        month.setText("320");
        add03.findViewById(R.id.tvSumit).performClick();
        await(() -> "320".equals(server.db.find("parkingSharings", "id", "s1").getString("monthlyMoney")));
        assertEquals("0", server.db.find("parkingSharings", "id", "s1").getString("status"));
        assertEquals("1", server.db.find("parkingSharings", "id", "s1").getString("releases"));
        assertEquals("1814313600000", server.db.find("parkingSharings", "id", "s1").getString("endDate"));

        // Add02 is still open, and confirming its start-date picker without a change keeps the
        // stored start date.
        add02.findViewById(R.id.tv_time_start).performClick();
        runFor(100);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("2026-12-01", ((TextView) add02.findViewById(R.id.tv_time_start)).getText().toString());
    }
}
