package com.dalbenia.my.settting;

import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaldavan.R;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends ServerTest {

    @Test
    public void changesTheNicknameButNotToAnEmptyOne() {
        signIn();
        ARouter.getInstance().build("/my/setting/modifynick").navigation();
        ModifyNickName modify = Robolectric.buildActivity(ModifyNickName.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        modify.findViewById(R.id.tvSumit).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());

        runFor(100);
        ((EditText) modify.findViewById(R.id.etNick)).setText("老王");
        modify.findViewById(R.id.tvSumit).performClick();
        await(modify::isFinishing);
        assertEquals("老王", server.db.find("users", "id", "1").getString("nickname"));
    }
}
