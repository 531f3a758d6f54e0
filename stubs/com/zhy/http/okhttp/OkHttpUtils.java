// Stand-in for okhttputils (com.zhy.http.okhttp), which no registry here serves: the form POST builder the code calls,
// handed on to okhttp3, with the callback called on the main thread.
package com.zhy.http.okhttp;

import okhttp3.OkHttpClient;

public final class OkHttpUtils {
    private static OkHttpUtils instance;
    final OkHttpClient client;

    private OkHttpUtils(OkHttpClient client) {
        this.client = client;
    }

    /** Sets the client every request uses. */
    public static OkHttpUtils initClient(OkHttpClient client) {
        instance = new OkHttpUtils(client);
        return instance;
    }

    static OkHttpUtils getInstance() {
        if (instance == null) instance = new OkHttpUtils(new OkHttpClient());
        return instance;
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
