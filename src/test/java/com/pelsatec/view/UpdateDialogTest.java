/*
 * Opens the update dialog activity with version and description extras. It checks that the title
 * adds a prefix to the version, that the description is shown as given, and that cancel finishes
 * the activity.
 */
package com.pelsatec.view;

import android.content.Intent;

import com.zaldavan.R;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UpdateDialogTest extends ServerTest {

    @Test
    public void showsTheNewVersionAndItsDescriptionAndCancelCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateDialog.class)
                .putExtra("version", "2.1.0").putExtra("miaoshu", "修复已知问题");
        UpdateDialog dialog = Robolectric.buildActivity(UpdateDialog.class, intent).setup().get();
        // tvTitle and tvMiaoshu are static fields on UpdateDialog, read here after setup has
        // filled them.
        assertEquals("新版本:2.1.0", UpdateDialog.tvTitle.getText().toString());
        assertEquals("修复已知问题", UpdateDialog.tvMiaoshu.getText().toString());
        dialog.findViewById(R.id.tvCancel).performClick();
        assertTrue(dialog.isFinishing());
    }
}
