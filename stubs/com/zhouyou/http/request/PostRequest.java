// Replacement of RxEasyHttp's PostRequest: params go as a form, or into the query when a body is given.
package com.zhouyou.http.request;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {
    private RequestBody requestBody;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    @Override
    protected Request.Builder build(HttpUrl url) {
        HttpUrl.Builder builder = url.newBuilder();
        FormBody.Builder form = new FormBody.Builder();
        params.forEach(requestBody != null ? builder::addQueryParameter : form::add);
        return new Request.Builder().url(builder.build()).post(requestBody != null ? requestBody : form.build());
    }
}
