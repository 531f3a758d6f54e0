// Stand-in for OkGo's PostRequest (OkGo is served by no registry here; see com.lzy.okgo.OkGo). Builds a form-encoded POST
// (multipart when files are added or isMultipart(true)) and runs it on OkGo's OkHttpClient; the callback is called on
// the main thread: onSuccess for a 2xx reply, onError for a failure or another reply, neither once the request was
// cancelled by its tag.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class PostRequest<T> {
    private static final String TAG = "OkGo";
    private final String url;
    private Object tag;
    private boolean multipart;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, List<File>> files = new LinkedHashMap<>();

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** A null value leaves the key out. */
    public PostRequest<T> params(String key, String value) {
        if (value != null) params.put(key, value);
        return this;
    }

    public PostRequest<T> params(Map<String, String> map) {
        for (Map.Entry<String, String> e : map.entrySet()) params(e.getKey(), e.getValue());
        return this;
    }

    public PostRequest<T> params(String key, File file) {
        List<File> list = new ArrayList<>();
        list.add(file);
        return addFileParams(key, list);
    }

    public PostRequest<T> addFileParams(String key, List<File> list) {
        List<File> old = files.get(key);
        if (old == null) files.put(key, old = new ArrayList<>());
        old.addAll(list);
        return this;
    }

    public PostRequest<T> isMultipart(boolean multipart) {
        this.multipart = multipart;
        return this;
    }

    public void execute(final StringCallback callback) {
        Request request = new Request.Builder().url(url).tag(tag).post(body()).build();
        final Handler main = new Handler(Looper.getMainLooper());
        Call sent = OkGo.getInstance().getOkHttpClient().newCall(request);
        OkGo.getInstance().sent(sent);
        sent.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                Log.e(TAG, "POST " + url + " failed", e);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        OkGo.getInstance().done(call);
                        if (call.isCanceled()) return;
                        callback.onError(new Response<String>(null));
                        callback.onError(call, null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final okhttp3.Response response) throws IOException {
                final String body;
                try (ResponseBody b = response.body()) {
                    body = b.string();
                }
                if (!response.isSuccessful()) {
                    Log.e(TAG, "POST " + url + " answered " + response.code() + ": " + body);
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        OkGo.getInstance().done(call);
                        if (call.isCanceled()) return;
                        if (!response.isSuccessful()) {
                            callback.onError(new Response<>(body));
                            callback.onError(call, response, new IOException("POST " + url + " answered " + response.code()));
                            return;
                        }
                        // Both success forms run, one after the other, while a real OkGo callback
                        // of 2.x or 3.x has only one of them, so a caller that overrides either
                        // form gets the reply here; the error branch above likewise calls both
                        // onError forms.
                        callback.onSuccess(new Response<>(body));
                        callback.onSuccess(body, call, response);
                    }
                });
            }
        });
    }

    private RequestBody body() {
        if (!multipart && files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
            return form.build();
        }
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.entrySet()) form.addFormDataPart(e.getKey(), e.getValue());
        for (Map.Entry<String, List<File>> e : files.entrySet()) {
            for (File file : e.getValue()) {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                RequestBody part = RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file);
                form.addFormDataPart(e.getKey(), file.getName(), part);
            }
        }
        return form.build();
    }
}
