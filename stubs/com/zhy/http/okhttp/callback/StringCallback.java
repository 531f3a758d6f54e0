// Stand-in for okhttputils' StringCallback (okhttputils is served by no registry here; see OkHttpUtils), in the old shape
// the code overrides: onError(Call, Exception) and onResponse(String), without a request id.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {
    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(String response);
}
