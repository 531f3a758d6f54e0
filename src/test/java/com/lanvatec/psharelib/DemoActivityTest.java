/*
 * Drives the lock demo screen. A lock is installed for a device id and key before the screen
 * starts. The test clicks six views in turn, pausing 50 ms after each, then compares the whole log
 * text the screen builds. The expected lines, in order, are: connected with state 0 and battery
 * 100, unlocked, locked, updated, disconnected, and a key error. The first view is clicked both
 * first and last.
 */
package com.lanvatec.psharelib;

import android.content.Intent;
import android.widget.TextView;

import com.zaldavan.R;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class DemoActivityTest extends ServerTest {

    @Test
    public void eachButtonsAnswerIsLogged() {
        // The lock must be installed before the activity is built so the screen's first click
        // finds it.
        BleHelper.Lock.install("6472D8C64531", "YOUR_KEY");
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.lanvatec.psharelib.DemoActivity");
        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class, intent).setup().get();
        for (int button : new int[]{R.id.abc_action_bar_home_description, R.id.abc_action_bar_home_description_format,
                R.id.abc_action_bar_home_subtitle_description_format, R.id.abc_action_menu_overflow_description,
                R.id.abc_toolbar_collapse_description, R.id.abc_action_bar_home_description}) {
            demo.findViewById(button).performClick();
            // The 50 ms pause lets each answer be logged before the next click, so the lines
            // follow click order.
            runFor(50);
        }
        assertEquals("连接成功 状态--0    电量100\n开锁成功\n关锁成功\n更新成功\n连接断开\n通信密钥错误---连接异常\n",
                ((TextView) demo.findViewById(R.id.common_android_wear_notification_needs_update_text)).getText().toString());
    }
}
