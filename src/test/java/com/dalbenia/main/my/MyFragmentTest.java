/*
 * Hosts the 我的 tab fragment in a bare activity, signed in with a profile. It checks the name the
 * header shows and the screen each menu entry leads to.
 */
package com.dalbenia.main.my;

import android.support.v4.app.FragmentActivity;

import com.dalbenia.login.UserInfoBean;
import com.dalbenia.my.MyServerTest;
import com.dalbenia.my.complaint.ComplaintList;
import com.dalbenia.my.message.Message;
import com.dalbenia.my.order.OrderPage;
import com.dalbenia.my.orderMonth.MonthRentOrderPage;
import com.dalbenia.my.plate.PlateList;
import com.dalbenia.my.wallet.Wallet;
import com.orhanobut.hawk.Hawk;
import com.zaldavan.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyFragmentTest extends MyServerTest {

    /** The tab as Main's pager shows it: the fragment in the main activity. */
    private FragmentActivity showTab() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow adds the fragment at once, so its views exist when the host is returned; each
        // call builds a new host.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MyFragment.newInstance("")).commitNow();
        return host;
    }

    @Test
    public void headerShowsTheNicknameOrTheMaskedPhone() {
        signInWithProfile();
        assertTrue(texts(showTab()).contains("停车用户"));

        // The nickname is cleared and the user stored back, so the next host falls back to the
        // phone. 13800000000 shows as 138****0000, keeping the first three and last four digits.
        UserInfoBean userInfo = Hawk.get("userInfo");
        userInfo.getData().setNickname(null);
        Hawk.put("userInfo", userInfo);
        assertTrue(texts(showTab()).contains("138****0000"));
    }

    @Test
    public void menuEntriesOpenTheirScreens() {
        signInWithProfile();
        FragmentActivity tab = showTab();
        tab.findViewById(R.id.linMessage).performClick();
        // Each click is checked by the class of the screen that openStarted builds from the next
        // intent.
        assertEquals(Message.class, openStarted().getClass());
        tab.findViewById(R.id.linOrder).performClick();
        assertEquals(OrderPage.class, openStarted().getClass());
        tab.findViewById(R.id.linWallet).performClick();
        assertEquals(Wallet.class, openStarted().getClass());
        tab.findViewById(R.id.rlComplaint).performClick();
        assertEquals(ComplaintList.class, openStarted().getClass());
        tab.findViewById(R.id.rlMyCar).performClick();
        assertEquals(PlateList.class, openStarted().getClass());
        tab.findViewById(R.id.rlMonthRent).performClick();
        assertEquals(MonthRentOrderPage.class, openStarted().getClass());
    }
}
