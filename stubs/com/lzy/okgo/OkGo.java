// Stand-in for OkGo (com.lzy.okgo), which no registry here serves. The code uses both its 3.x form
// (OkGo.<String>post(url)..., onSuccess(model.Response<String>)) and its 2.x form (raw PostRequest,
// onSuccess(String, Call, Response)); this stand-in serves both and hands the requests on to okhttp3.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.PostRequest;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private OkHttpClient client = new OkHttpClient();

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkGo init(Application app) {
        return this;
    }

    /** The client every request uses. */
    public OkGo setOkHttpClient(OkHttpClient client) {
        this.client = client;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Requests whose callback has not run yet. */
    private final Set<Call> pending = Collections.synchronizedSet(new HashSet<Call>());

    /** Cancels the requests made with the tag whose callback has not run: it is not called. */
    public void cancelTag(Object tag) {
        synchronized (pending) {
            for (Call call : pending) {
                if (tag.equals(call.request().tag())) call.cancel();
            }
        }
    }

    /** A request was sent. */
    public void sent(Call call) {
        pending.add(call);
    }

    /** A request's callback ran, or will not. */
    public void done(Call call) {
        pending.remove(call);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
