package com.dalbenia.my;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.dalbenia.login.UserInfoBean;
import com.orhanobut.hawk.Hawk;
import com.zaldavan.testing.ServerTest;

import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the 我的 tab tests: the signed-in user with the profile and plates Main stores in Hawk.
 */
public abstract class MyServerTest extends ServerTest {

    /** An unpaid monthly order of the user for a space of user 2 (300.00). */
    protected static final String UNPAID_MONTHLY_ORDER = "{id:'41', userId:'1', parkUserId:'2', parkingSharingId:'101',"
            + " communityName:'梧桐苑小区', plateNumber:'苏A12345', orderRentType:'2', orderStatus:'10', parkingCarWhere:'0',"
            + " defrayalStatus:'0', beginTime:'1797523200000', rentCount:'1', createdTime:'1797470400000', rentPrice:'300.00'}";

    /** Adds a record (JSON) to a collection of the server's data. */
    protected static void add(String collection, String json) {
        server.db.all(collection).add(JSON.parseObject(json));
    }

    /** Adds a roadside order of the user's plate. */
    protected static void addRoadOrder(String number, int status, double price, double toPay) {
        add("roadOrders", "{CODE:" + (900 + server.db.all("roadOrders").size()) + ", ORDER_NUMBER:'" + number
                + "', PLATE:'苏A12345', SIDE_NAME:'汉中路泊位', IN_TIME:'2026-12-16 10:00:00', OUT_TIME:'2026-12-16 12:30:00',"
                + " STAY_TIME:'2小时30分', PRICE_COUNT:" + price + ", PAY_COUNT:" + toPay + ", CODE_SIDEORDER_STATUS:" + status + "}");
    }

    /** Signs in and stores "userInfo" and "plates" as Main does from apiUserInfo and apiCarPlate. */
    protected static void signInWithProfile() {
        signIn();
        Hawk.put("userInfo", JSON.parseObject("{\"data\":" + server.db.find("users", "id", "1") + "}", UserInfoBean.class));
        Hawk.put("plates", "苏A12345");
    }

    /** Clicks after the main thread has run: bound views drop a click that comes before that. */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Whether the loading dialog (BaseActivity.showLoading) is the latest dialog and showing. */
    protected static boolean loading() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof ProgressDialog && dialog.isShowing();
    }

    /** Types the digits on the pay-password dialog that is showing. */
    protected static void typePayPassword(String digits) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (char digit : digits.toCharArray()) {
            clickText(dialog.getWindow().getDecorView(), String.valueOf(digit));
        }
    }
}
