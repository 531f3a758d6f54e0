// Stand-in for blankj utilcode's ActivityUtils (served only AndroidX-based; see Utils): reads the activity stack that
// Utils.init keeps.
package com.blankj.utilcode.util;

import android.app.Activity;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** The live activities, oldest first. */
    public static List<Activity> getActivityList() {
        return new LinkedList<>(Utils.ACTIVITIES);
    }

    public static boolean finishToActivity(Class<? extends Activity> cls, boolean isIncludeSelf) {
        return finishToActivity(cls, isIncludeSelf, false);
    }

    /**
     * Finishes every activity above the newest instance of cls (and that one too when isIncludeSelf). Nothing is
     * finished, and false returned, when no instance of cls is live.
     */
    public static boolean finishToActivity(Class<? extends Activity> cls, boolean isIncludeSelf, boolean isLoadAnim) {
        List<Activity> stack = getActivityList();
        int target = -1;
        for (int i = stack.size() - 1; i >= 0 && target < 0; i--) {
            if (stack.get(i).getClass() == cls) target = i;
        }
        if (target < 0) return false;
        for (Iterator<Activity> it = stack.listIterator(isIncludeSelf ? target : target + 1); it.hasNext(); ) {
            Activity activity = it.next();
            activity.finish();
            if (!isLoadAnim) activity.overridePendingTransition(0, 0);
        }
        return true;
    }
}
