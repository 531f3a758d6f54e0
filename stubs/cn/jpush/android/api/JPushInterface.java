// Stand-in for JPush's JPushInterface (the JPush client SDK is served by no registry here, and push is an outside
// service): the alias and tags the app registers are recorded in SharedPreferences "jpush" (keys "alias", "tags"), and
// the callback is answered with code 0 (success) on the main thread. A null alias or tags leaves the recorded one as it is.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public final class JPushInterface {
    private JPushInterface() {
    }

    /** Nothing to start: no push connection is made. */
    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        record(context, alias, null);
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        record(context, alias, tags);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, alias, tags);
                }
            });
        }
    }

    private static void record(Context context, String alias, Set<String> tags) {
        SharedPreferences.Editor editor = context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit();
        if (alias != null) editor.putString("alias", alias);
        if (tags != null) editor.putStringSet("tags", tags);
        editor.apply();
    }
}
