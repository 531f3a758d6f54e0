// Stand-in for okhttputils' PostFormBuilder (okhttputils is served by no registry here; see OkHttpUtils).
package com.zhy.http.okhttp;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PostFormBuilder {
    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    PostFormBuilder() {
    }

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    /** A null value leaves the key out. */
    public PostFormBuilder addParams(String key, String value) {
        if (value != null) params.put(key, value);
        return this;
    }

    public RequestCall build() {
        return new RequestCall(url, params);
    }
}
