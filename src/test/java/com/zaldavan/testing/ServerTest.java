package com.zaldavan.testing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.orhanobut.hawk.Hawk;
import com.zaldavan.core.PathConfig;
import com.zaldavan.server.StubServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the screen tests: the server stand-in runs in-process for the class (fresh data for
 * each test) and the app's server-address setting points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    /** The seeded user's token (stubs/server/seed.json). */
    protected static final String TOKEN = "tk-13800000000";
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("parking.server", server.address());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The port of the server stand-in while stopTheServer has it stopped, else -1. */
    private static int stoppedPort = -1;

    /** Stops the server stand-in, so that the app's requests fail, until serverBack or the test's end. */
    protected static void stopTheServer() {
        stoppedPort = server.port();
        server.stop();
    }

    /** Starts the server stand-in stopped by stopTheServer again, on its port, with the data it was seeded with. */
    @After
    public void serverBack() throws Exception {
        if (stoppedPort >= 0) {
            server = StubServer.start(stoppedPort);
            stoppedPort = -1;
        }
    }

    @Before
    public void freshData() throws Exception {
        server.reset();
        PathConfig.clientkey = "";
    }

    /** Signs the seeded user in as the sign-in screen does. */
    protected static void signIn() {
        Hawk.put("token", TOKEN);
        RuntimeEnvironment.getApplication().getSharedPreferences("USER_INFO", Context.MODE_PRIVATE)
                .edit().putString("clientkey", TOKEN).commit();
        PathConfig.clientkey = TOKEN;
    }

    /** Runs the main thread until the condition holds (replies arrive from other threads). */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The screen the last navigation started, created as Android would, or null. */
    protected static Activity openStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until Glide has put a loaded picture in the view (directly or at the end of its cross-fade). */
    protected static void awaitPicture(View view) {
        await(() -> {
            Drawable shown = ((ImageView) view).getDrawable();
            return (shown instanceof TransitionDrawable ? ((TransitionDrawable) shown).getDrawable(1) : shown)
                    instanceof GlideBitmapDrawable;
        });
    }

    /** Runs the main thread for a while, for replies nothing waits on. */
    protected static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the visible TextViews of a screen, in layout order. */
    protected static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** Waits until some visible text of the screen contains the part. */
    protected static void awaitText(Activity activity, String part) {
        await(() -> String.join("\n", texts(activity)).contains(part));
    }

    /** Clicks the first view (in layout order) showing exactly the text; false when there is none. */
    protected static boolean clickText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
