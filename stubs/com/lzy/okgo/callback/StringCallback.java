// Stand-in for OkGo's StringCallback (OkGo is served by no registry here; see com.lzy.okgo.OkGo). One class serves both
// forms the code overrides: 3.x onSuccess(model.Response<String>) and 2.x onSuccess(String, Call, okhttp3.Response).
// A reply calls both (each caller overrides one, the other is empty); a failure or non-2xx reply calls both error forms
// instead, 3.x onError(model.Response<String>) (its body is the reply's, null when none came) and 2.x onError(Call,
// okhttp3.Response, Exception) (the response null when none came), and is logged by the request.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

import okhttp3.Call;

public abstract class StringCallback {
    public void onSuccess(Response<String> response) {
    }

    public void onSuccess(String body, Call call, okhttp3.Response response) {
    }

    public void onError(Response<String> response) {
    }

    public void onError(Call call, okhttp3.Response response, Exception e) {
    }
}
