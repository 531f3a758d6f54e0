// Stand-in for okhttputils' RequestCall (okhttputils is served by no registry here; see OkHttpUtils): runs the form POST
// on OkHttpUtils' client with the timeouts set here; a failure or non-2xx reply goes to onError, a reply to onResponse,
// both on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class RequestCall {
    private final String url;
    private final Map<String, String> params;
    private long connTimeOut;
    private long readTimeOut;

    RequestCall(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
    }

    public RequestCall connTimeOut(long millis) {
        connTimeOut = millis;
        return this;
    }

    public RequestCall readTimeOut(long millis) {
        readTimeOut = millis;
        return this;
    }

    /**
     * A null callback is not swapped for a default here, unlike okhttputils, whose execute
     * substitutes its built-in do-nothing callback; here the posted main-thread runnable
     * dereferences it and throws a NullPointerException.
     */
    public void execute(final StringCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
        Request request = new Request.Builder().url(url).post(form.build()).build();
        OkHttpClient.Builder client = OkHttpUtils.getInstance().client.newBuilder();
        if (connTimeOut > 0) client.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
        if (readTimeOut > 0) client.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        final Handler main = new Handler(Looper.getMainLooper());
        client.build().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                final String body;
                try (ResponseBody b = response.body()) {
                    body = b.string();
                }
                final int code = response.code();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (code >= 200 && code < 300) {
                            callback.onResponse(body);
                        } else {
                            callback.onError(call, new IOException("POST " + url + " answered " + code + ": " + body));
                        }
                    }
                });
            }
        });
    }
}
