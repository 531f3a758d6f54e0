/*
 * Lists the user's open monthly rentals page after page, then opens a row's pass and detail. Order
 * 201 on the server is copied thirty-one times under ids 100 to 130, and the screen is built from
 * the routed intent. The test checks the first row's fields, checks that the QR icon starts an
 * intent whose qr extra ends with the row's id, and checks that the row opens ShareOrderInfo with
 * isSell "0". The expected row count is computed from the table with the same three conditions,
 * and a stopped server ends the reload in the connection-failure toast.
 */
package com.dalbenia.my.orderMonth;

import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalbenia.login.UserInfoBean;
import com.dalbenia.my.MyServerTest;
import com.dalbenia.main.scan.QRActivity;
import com.dalbenia.my.order.ShareOrderInfo;
import com.dalbenia.main.tingche.ParkingShareOrderListBean.DataBean.RecordsBean;
import com.orhanobut.hawk.Hawk;
import com.zaldavan.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MonthRentOrderPageTest extends MyServerTest {

    @Test
    public void listsTheOpenMonthlyOrdersPageAfterPageAndOpensThePass() {
        Application app = RuntimeEnvironment.getApplication();
        // Only the user id is stored here; the list request is made for this user.
        Hawk.put("userInfo", JSON.parseObject("{\"data\":{\"id\":\"1\"}}", UserInfoBean.class));
        for (int i = 0; i < 31; i++) {
            // Each copy is parsed again from the stored record's JSON text, so changing its id
            // leaves order 201 untouched.
            JSONObject order = JSON.parseObject(server.db.find("parkingSharingOrders", "id", "201").toJSONString());
            order.put("id", String.valueOf(100 + i));
            server.db.insert("parkingSharingOrders", "id", order);
        }
        ARouter.getInstance().build("/my/monthrent/order/page").navigation();
        MonthRentOrderPage page = Robolectric.buildActivity(MonthRentOrderPage.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
        awaitText(page, "车场名称: 秦淮人家公寓");
        assertTrue(texts(page).containsAll(List.of("车牌号码: 苏A12345", "停车地点: 秦淮区白鹭巷21号", "车位编号: G-017",
                "到期时间: 2027-01-03 00:00:00")));

        RecyclerView rows = page.findViewById(R.id.rv);
        rows.getChildAt(0).findViewById(R.id.ivQR).performClick();
        Intent pass = shadowOf(app).getNextStartedActivity();
        // The pass address ends with the first row's id.
        assertEquals("https://parking.example/ytbQrCode?type=2&data=" + ((RecordsBean) page.list.get(0)).getId(), pass.getStringExtra("qr"));
        rows.getChildAt(0).findViewById(R.id.content).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareOrderInfo.class.getName(), detail.getComponent().getClassName());
        // The detail gets the row's id together with isSell "0".
        assertEquals(((RecordsBean) page.list.get(0)).getId() + "|0", detail.getStringExtra("share_order_id") + "|" + detail.getStringExtra("isSell"));
        // Building QRActivity from the pass intent must draw the code into iv_chinese.
        QRActivity qr = Robolectric.buildActivity(QRActivity.class, pass).setup().get();
        await(() -> ((ImageView) qr.findViewById(R.id.iv_chinese)).getDrawable() != null);
        assertTrue(texts(qr).contains("通行证"));

        // Open monthly rentals of user 1 are those with orderRentType "2" and orderStatus "10",
        // which is the count the list must end with.
        int open = server.db.where("parkingSharingOrders", o -> "1".equals(o.getString("userId"))
                && "2".equals(o.getString("orderRentType")) && "10".equals(o.getString("orderStatus"))).size();
        // The scroll is repeated on every poll, so each appended page is scrolled to its end until
        // all open rentals are listed.
        await(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return page.list.size() == open;
        });

        // Reopening with the server stopped must end its loading in the connection-failure toast.
        stopTheServer();
        ARouter.getInstance().build("/my/monthrent/order/page").navigation();
        Robolectric.buildActivity(MonthRentOrderPage.class, shadowOf(app).getNextStartedActivity()).setup();
        await(() -> !loading());
        assertEquals("连接服务器失败,请稍后重试!", ShadowToast.getTextOfLatestToast());
    }
}
