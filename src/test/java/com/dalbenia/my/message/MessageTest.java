/*
 * Opens the message list for a signed-in user with a profile and checks that three messages
 * arrive, with the payment reminder first. Clicking a row opens its shared-parking order only for
 * the row that has one, with order 202 and isSell 0. Reopening the screen with the server stopped
 * must end its loading in the connection-failure toast.
 */
package com.dalbenia.my.message;

import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalbenia.my.MyServerTest;
import com.dalbenia.my.order.ShareOrderInfo;
import com.zaldavan.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class MessageTest extends MyServerTest {

    @Test
    public void messagesNewestFirstOpenTheirOrder() {
        signInWithProfile();
        ARouter.getInstance().build("/my/message").navigation();
        Message message = (Message) openStarted();
        await(() -> message.list.size() == 3);
        assertEquals("支付提醒", message.list.get(0).getMessage().getTypeName());
        awaitText(message, "您的月租订单(秦淮人家公寓)尚未支付");

        RecyclerView rv = message.findViewById(R.id.rv);
        rv.getChildAt(1).findViewById(R.id.content).performClick();
        // The second row's click starts no activity, so nothing is returned here.
        assertNull(openStarted());
        rv.getChildAt(0).findViewById(R.id.content).performClick();
        ShareOrderInfo order = (ShareOrderInfo) openStarted();
        assertEquals("202", order.getIntent().getStringExtra("share_order_id"));
        assertEquals("0", order.getIntent().getStringExtra("isSell"));

        stopTheServer();
        ARouter.getInstance().build("/my/message").navigation();
        openStarted();
        await(() -> !loading());
        assertEquals("连接服务器失败,请稍后重试!", ShadowToast.getTextOfLatestToast());
    }
}
