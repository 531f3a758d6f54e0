/*
 * Draws TimelineViewV2 into a 1152 by 80 bitmap with the default time zone shifted so that the
 * local hour is 8. It then samples pixels on row 15 to check where today's and tomorrow's blue
 * ranges, a gray range inside a blue one, and the bare track show.
 */
package com.zaldavan.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * NATIVE graphics mode makes draw() paint real pixels into the bitmap, which the getPixel checks
 * need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TimelineViewV2Test {

    /**
     * JUnit builds a new instance for each test, so this holds the zone from before the test, and
     * restoreZone puts it back for later tests in the same JVM.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void drawsTheRangesFromTheCurrentHour() {
        // a zone in which it is now 8 o'clock: the bar starts at 08, 48 px per hour at width 1152
        int utcHour = (int) (System.currentTimeMillis() / 3600000 % 24);
        // Gives an offset from -11 to 12 hours with utcHour + offset ≡ 8 (mod 24). For example,
        // utcHour 3 gives floorMod(16, 24) - 11 = 5, so the zone is GMT+05:00, and utcHour 20
        // gives 23 - 11 = 12.
        int offset = Math.floorMod(8 - utcHour + 11, 24) - 11;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));

        TimelineViewV2 view = new TimelineViewV2(RuntimeEnvironment.getApplication(), null, 0);
        HashMap<String, Object> ranges = new HashMap<>();
        ranges.put("BLUE_TOTDAY", "[{\"START_TIME\":\"9:00\",\"END_TIME\":\"11:20\"}]");
        ranges.put("GRAY_TOTDAY", "[{\"START_TIME\":\"10:00\",\"END_TIME\":\"10:30\"}]");
        ranges.put("BLUE_TOMORROW", "[{\"START_TIME\":\"02:00\",\"END_TIME\":\"03:00\"}]");
        ranges.put("GRAY_TOMORROW", "");
        view.setSize(ranges);
        // The view has no window, so it is measured and laid out by hand. A width of 1152 over 24
        // hours gives 48 px per hour.
        view.measure(View.MeasureSpec.makeMeasureSpec(1152, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1152, 80);
        Bitmap bitmap = Bitmap.createBitmap(1152, 80, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        int track = Color.rgb(232, 237, 240);
        assertBlue(bitmap.getPixel(60, 15));      // 9:00-11:20 from x 48 to 160
        assertEquals(track, bitmap.getPixel(108, 15)); // gray 10:00-10:30, x 96 to 120
        assertBlue(bitmap.getPixel(122, 15));
        assertEquals(track, bitmap.getPixel(162, 15)); // 11:20 ends at 40 cells, not 41
        // x 600 is 12.5 h after 08, that is 20:30 today, inside no range.
        assertEquals(track, bitmap.getPixel(600, 15));
        // 02:00 tomorrow is 18 h after 08, so 18 × 48 = 864, and 880 falls between 864 and 912.
        assertBlue(bitmap.getPixel(880, 15));     // tomorrow 02:00-03:00, x 864 to 912
    }

    private static void assertBlue(int pixel) {
        // Accepts any pixel whose blue exceeds its red by more than 60 rather than one exact
        // color, and reports the pixel in hex when it fails.
        assertTrue(Integer.toHexString(pixel), Color.blue(pixel) > Color.red(pixel) + 60);
    }
}
