/*
 * Checks what the merchant service screen shows depending on the signed-in user's shop in the
 * server db. A shop in normal state shows its phone and leaves the buy-voucher tile clickable.
 * Setting the shop's CODE_CHECK to "1933" disables and dims both voucher tiles. A stopped server
 * gives the connection toast and closes the progress dialog. A user with no shop is offered
 * registration, which starts BusinessInfo and finishes the screen.
 */
package com.pelsatec.yuntService;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.zaldavan.R;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class YuntServiceTest extends ServerTest {

    /**
     * Each call builds a new activity, so the shop is read from the server again every time.
     */
    private static YuntService open() {
        return Robolectric.buildActivity(YuntService.class,
                new Intent(RuntimeEnvironment.getApplication(), YuntService.class)).setup().get();
    }

    @Test
    public void aMerchantSeesTheShopPhoneAndVoucherTilesDimmedWhileUnderReview() {
        signIn();
        YuntService screen = open();
        // The phone appearing means the shop has loaded, so the tile state can be checked.
        awaitText(screen, "025-83000000");
        View buy = screen.findViewById(R.id.linGoumaidaijinquan);
        assertTrue(buy.isClickable());
        buy.performClick();
        assertEquals(Buydaijinquan.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // The stored shop is changed in place, and only the screen opened next sees the new
        // CODE_CHECK.
        server.db.find("shops", "CREATED_BY", "1").put("CODE_CHECK", "1933");
        screen = open();
        awaitText(screen, "025-83000000");
        for (int tile : new int[]{R.id.linGoumaidaijinquan, R.id.linMydaijinquan}) {
            assertFalse(screen.findViewById(tile).isClickable());
            // The dimmed tiles are set to alpha 0.3, compared here with a tolerance of 0.001.
            assertEquals(0.3f, screen.findViewById(tile).getAlpha(), 0.001f);
        }

        stopTheServer(); // the shop cannot be read
        // The screen itself is not needed; only the toast and dialog state are checked.
        open();
        await(() -> "连接服务器失败,请稍后重试!".equals(ShadowToast.getTextOfLatestToast()));
        // The progress dialog must be closed after the failed read.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aUserWhoIsNoMerchantIsOfferedRegistration() {
        signIn();
        server.db.remove("shops", server.db.find("shops", "CREATED_BY", "1"));
        YuntService screen = open();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您当前还未注册成为商户,请点击前往商户信息进行注册", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // runFor gives the button's action time to start the next screen.
        runFor(50);
        assertEquals(BusinessInfo.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
