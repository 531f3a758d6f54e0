package com.zaldavan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.zaldavan.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric (not a test; surefire skips it unless named): the server
 * stand-in runs, the device has a location fix, and the launcher activity (-Dstart=Splash,
 * HelpMainAct or DemoActivity) starts through the Application; each screen it opens is followed.
 * Prints the last screen's visible texts and writes target/screenshot.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ServerTest {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("start", "Splash");
        // Any value other than DemoActivity or HelpMainAct, including a misspelled one, falls back
        // to Splash.
        String launcher = name.equals("DemoActivity") ? "com.lanvatec.psharelib.DemoActivity"
                : name.equals("HelpMainAct") ? "com.pelsatec.login.HelpMainAct" : "com.dalbenia.login.Splash";
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(32.0415);
        fix.setLongitude(118.7781);
        fix.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService("location");
        // The shadow hands this fix back from getLastKnownLocation for the GPS provider; its time
        // is set to now.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), launcher);
        Activity activity = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), intent).setup().get();
        // getNextStartedActivity removes each intent it returns, so the loop ends once the newest
        // screen started nothing. Earlier screens stay built and are never destroyed, and activity
        // ends on the last one.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        }
        // Replies from the server thread are delivered only when the main looper is idled, so the
        // screen gets 1.5 s of idling before it is read.
        runFor(1500);
        System.out.println("screen: " + activity.getClass().getName());
        for (String text : texts(activity)) {
            System.out.println("  " + text);
        }
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws on a zero width or height, so this depends on setup() having
        // laid out the decor view.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and opening it fails if the target folder
        // does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screenshot.png");
    }
}
