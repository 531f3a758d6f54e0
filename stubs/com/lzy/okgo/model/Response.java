// Stand-in for OkGo 3.x's com.lzy.okgo.model.Response (OkGo is served by no registry here; see com.lzy.okgo.OkGo): the
// reply handed to StringCallback.onSuccess(Response<String>) and onError(Response<String>), whose body() the callers read.
package com.lzy.okgo.model;

public final class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
