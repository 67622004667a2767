/*
 * Serves only as the holder of BaseService. Its Gson and JSON media type are static, so every
 * service shares one instance of each.
 */
package com.fennedex.android.common.api.impl;

import com.fennedex.android.common.api.LazyRequest;
import com.google.gson.Gson;
import com.zhouyou.http.request.BaseRequest;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AppClientImpl {

    /** Base of the service implementations: wraps requests and builds JSON bodies. */
    public static class BaseService {
        private static final Gson GSON = new Gson();
        private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

        protected <T> LazyRequest<T> createLazyRequest(BaseRequest<?> request) {
            return new LazyRequest<>(request);
        }

        /** The JSON of a map or a bean. */
        protected RequestBody createRequestBody(Object body) {
            // A map becomes a JSON object of its entries and a bean becomes one of its fields; the
            // body is sent as UTF-8 JSON.
            return RequestBody.create(GSON.toJson(body), JSON);
        }
    }
}
