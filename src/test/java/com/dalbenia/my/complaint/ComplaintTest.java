/*
 * Drives the complaint screens through routed navigation against the test server. The first test
 * adds fifty complaints for a stored plate, pages the list to its end and switches the state tab.
 * It then opens a detail, opens a detail for an unknown code, and finally opens a detail again
 * with the server stopped. The second test opens the submit screen and checks the refusals for a
 * missing type and for missing content. It then picks a type from the action sheet, hands a
 * generated photo to the album callback, checks the complaint and upload the server stored, and
 * shows that photo in the detail.
 */
package com.dalbenia.my.complaint;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalbenia.my.MyServerTest;
import com.dalbenia.login.UserInfoBean;
import com.orhanobut.hawk.Hawk;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;
import com.zaldavan.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ComplaintTest extends MyServerTest {

    @Test
    public void listsTheComplaintsOfThePlatesByStateAndOpensOne() {
        signIn();
        Hawk.put("plates", "苏A12345");
        // Codes run from 1 to 50 and each order number ends with its code, so every record is
        // distinct; these fifty make up fifty of the 51 rows the paging must reach.
        for (int code = 1; code <= 50; code++) {
            add("complaints", "{CODE:" + code + ", ORDER_NUMBER:'R2026120100" + code + "', PLATE:'苏A12345',"
                    + " CODE_WORKORDER_TYPE_NAME:'泊位信息有误', IS_SOLVE:0, CREATED_DATE:'2026-12-01 08:00:00'}");
        }
        ARouter.getInstance().build("/my/complaint").navigation();
        ComplaintList list = (ComplaintList) openStarted();
        // The rows added above carry a different type, so this text marks the arrival of the first
        // page's other data.
        awaitText(list, "投诉类型: 乱收费");
        // 51 complaints in process: the second page comes at the end of the first.
        RecyclerView rows = list.findViewById(R.id.rv);
        // The scroll is repeated on every poll, so each newly appended page is scrolled to its end
        // in turn until the list holds all 51 rows.
        await(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return list.list.size() == 51;
        });
        // Clicking tv02 switches the state tab; the wait and the check below prove that the first
        // tab's rows have been replaced.
        list.findViewById(R.id.tv02).performClick();
        awaitText(list, "投诉类型: 服务态度差");
        assertTrue(texts(list).stream().noneMatch(t -> t.contains("乱收费")));

        ((RecyclerView) list.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.content).performClick();
        // Clicking a row's content opens its detail; the fee total and the handling reply both
        // come from the server, so they are awaited before the fixed texts are checked.
        Activity info = openStarted();
        awaitText(info, "总额:  6.00元");
        awaitText(info, "已核实，已对收费员批评教育");
        assertTrue(texts(info).containsAll(List.of("已完成", "停车地点: 中山路路边停车场", "收费员态度差")));

        // A code the server has no complaint for leaves the complaint's fields empty.
        ARouter.getInstance().build("/my/complaint/detail").withString("complaintCode", "999")
                .withString("orderNum", "R202612170001").navigation();
        // The order part still loads for the given order number, so its total appears; the extra
        // 300 ms lets the complaint reply land before the check that no complaint-time label was
        // filled.
        Activity none = openStarted();
        awaitText(none, "总额:  6.00元");
        runFor(300);
        assertTrue(texts(none).stream().noneMatch(t -> t.startsWith("投诉时间")));

        // Without the server the loading ends with a message.
        stopTheServer();
        ((RecyclerView) list.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.content).performClick();
        // With the server gone, the same row click opens a detail whose loading must clear and end
        // in the connection-failure toast.
        openStarted();
        await(() -> !loading());
        assertEquals("连接服务器失败,请稍后重试!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submitsAComplaintWithAPhotoAfterRefusingMissingTypeAndContent() throws Exception {
        signIn();
        // The submit screen reads this stored user; the telephone is expected back as TEL in the
        // saved complaint.
        Hawk.put("userInfo", JSON.parseObject("{data:{id:'1',telephone:'13800000000'}}", UserInfoBean.class));
        ARouter.getInstance().build("/my/complaint/submit")
                .withString("orderNum", "R202612170001").withString("plate", "苏A12345").navigation();
        ComplaintSubmit submit = (ComplaintSubmit) openStarted();
        // Submitting with nothing chosen is refused by the type check, after a short run that lets
        // the screen settle.
        runFor(300);
        submit.findViewById(R.id.tvSumit).performClick();
        assertEquals("未选择投诉类型", ShadowToast.getTextOfLatestToast());

        submit.findViewById(R.id.rlType).performClick();
        runFor(100);
        // The type picker is a dialog fragment tagged actionSheet; the first child of its content
        // holds the option buttons, and index 2 is the type expected below as
        // CODE_WORKORDER_TYPE_NAME.
        DialogFragment sheet = (DialogFragment) submit.getSupportFragmentManager().findFragmentByTag("actionSheet");
        ViewGroup buttons = (ViewGroup) ((ViewGroup) sheet.getDialog().findViewById(android.R.id.content)).getChildAt(0);
        buttons.getChildAt(2).performClick();
        runFor(100);
        submit.findViewById(R.id.tvSumit).performClick();
        // With a type chosen but no text, the content check refuses next, so type is checked
        // before content.
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());

        // The album picks a photo (the album screen is the device's gallery).
        runFor(100);
        // Clicking the image view opens the album; in place of a gallery, the test calls the
        // album's static result callback directly with one picked file.
        submit.findViewById(R.id.iv).performClick();
        // A real 40×30 PNG is written so the upload has bytes; its length is later compared with
        // the stored upload's SIZE.
        File photo = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        AlbumFile picked = new AlbumFile();
        picked.setPath(photo.getPath());
        AlbumActivity.sResult.onAction(new ArrayList<>(Collections.singletonList(picked)));
        ((EditText) submit.findViewById(R.id.tvContent)).setText("泊位被占用");
        runFor(100);
        submit.findViewById(R.id.tvSumit).performClick();
        // The screen finishing is the sign that the submit succeeded.
        await(submit::isFinishing);

        JSONObject complaint = server.db.find("complaints", "CONTENT", "泊位被占用");
        assertEquals("泊位信息有误", complaint.getString("CODE_WORKORDER_TYPE_NAME"));
        assertEquals("R202612170001", complaint.getString("ORDER_NUMBER"));
        assertEquals("13800000000", complaint.getString("TEL"));
        // PICTURE holds the upload's inCode, which links the complaint to the stored file record.
        assertEquals(photo.length(), server.db.find("uploads", "inCode", complaint.get("PICTURE")).getLongValue("SIZE"));

        // The photo shows in the complaint's detail.
        ARouter.getInstance().build("/my/complaint/detail").withString("complaintCode", complaint.getString("CODE"))
                .withString("orderNum", "R202612170001").navigation();
        // The detail's image view must load the uploaded picture.
        awaitPicture(openStarted().findViewById(R.id.iv));
    }
}
