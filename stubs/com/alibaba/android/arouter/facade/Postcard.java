// Stand-in for ARouter's Postcard (part of the stand-in ARouter: the real one finds routes only through its Gradle
// plug-in or by scanning dex files, neither of which exists here). Holds the path, the activity registered for it and
// the extras, and starts that activity.
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {
    private final String path;
    private final Class<?> destination;
    private final Context appContext;
    private final Bundle extras = new Bundle();

    /** Made by ARouter.build: destination is the activity registered for path, or null when none is. */
    public Postcard(String path, Class<?> destination, Context appContext) {
        this.path = path;
        this.destination = destination;
        this.appContext = appContext;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    /** Puts the object as the JSON string of the registered SerializationService. */
    public Postcard withObject(String key, Object value) {
        SerializationService json = ARouter.getInstance().navigation(SerializationService.class);
        if (json == null) {
            Log.e("ARouter::", "withObject(" + key + "): no SerializationService is registered, the extra is dropped");
        } else {
            extras.putString(key, json.object2Json(value));
        }
        return this;
    }

    /** Starts the activity from the application context (as a new task). */
    public Object navigation() {
        Intent intent = intent(appContext);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
        }
        return null;
    }

    public void navigation(Activity activity, int requestCode) {
        Intent intent = intent(activity);
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    private Intent intent(Context context) {
        if (destination == null) {
            Log.w("ARouter::", "There is no route matched the path [" + path + "]");
            return null;
        }
        return new Intent(context, destination).putExtras(extras);
    }
}
