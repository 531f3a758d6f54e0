/*
 * Opens the berth-number screen, checks the ranges of the time pickers, enters a berth number and
 * confirms that submitting it shows the upload toast and closes the screen.
 */
package com.pelsatec.road;

import android.content.Intent;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.zaldavan.R;
import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SelfAddRoadNumberTest extends ServerTest {

    @Test
    public void theBerthNumberAndTimeAreConfirmed() {
        SelfAddRoadNumber screen = Robolectric.buildActivity(SelfAddRoadNumber.class,
                new Intent(RuntimeEnvironment.getApplication(), SelfAddRoadNumber.class)).setup().get();
        NumberPicker minutes = screen.findViewById(R.id.pickerMin);
        // The minute picker offers only ten-minute steps, from 0 to 50.
        assertEquals("0 10 20 30 40 50", String.join(" ", minutes.getDisplayedValues()));
        // A maximum of 23 means the hour wheel covers 0 to 23.
        assertEquals(23, ((NumberPicker) screen.findViewById(R.id.pickerHour)).getMaxValue());
        ((EditText) screen.findViewById(R.id.pswView)).setText("ZS015");
        screen.findViewById(R.id.tvSubmit).performClick();
        assertEquals("泊位号已上传", ShadowToast.getTextOfLatestToast());
        // The screen finishes itself after the toast, so isFinishing is true without any back
        // press.
        assertTrue(screen.isFinishing());
    }
}
