// Replacement of RxEasyHttp's BaseRequest (the variant this app uses): URL, params, cache mode and a
// cache key kept apart by scope; runs the call through OkHttp and reads the {code, msg, data} envelope.
package com.zhouyou.http.request;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest<R>> {
    private static final Gson GSON = new Gson();
    protected final Map<String, String> params = new LinkedHashMap<>();
    private final String url;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private String cacheKey;

    BaseRequest(String url) {
        this.url = url;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return self();
    }

    /** The scope (e.g. the logged-in uid, may be null) keeps one scope's entries apart from another's. */
    public R cacheKey(String scope, String key) {
        this.cacheKey = scope + "\n" + key;
        return self();
    }

    /** A null value is left out. */
    public R params(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
        return self();
    }

    public R params(Map<String, String> map) {
        map.forEach(this::params);
        return self();
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    /** The request for the resolved URL, with its method, params and body. */
    protected abstract Request.Builder build(HttpUrl url);

    /** Runs on EasyHttp's threads; every callback goes through delivery, in order. */
    public <T> void execute(CallBack<T> callBack, Executor delivery) {
        // RxEasyHttp delivers results on the Android main thread; here callbacks run wherever the
        // given executor puts them.
        EasyHttp.EXECUTOR.execute(() -> run(callBack, delivery));
    }

    private <T> void run(CallBack<T> callBack, Executor delivery) {
        delivery.execute(callBack::onStart);
        Type type = callBack.getType();
        File file = cacheFile();
        String cached = null;
        try {
            cached = file != null && file.exists() ? Files.readString(file.toPath()) : null;
            if (cached != null) {
                T value = GSON.fromJson(cached, type);
                delivery.execute(() -> callBack.onSuccess(value));
            }
            String fresh = call();
            T value = GSON.fromJson(fresh, type);
            if (file != null) {
                file.getParentFile().mkdirs();
                Files.writeString(file.toPath(), fresh);
            }
            if (!fresh.equals(cached)) {
                delivery.execute(() -> callBack.onSuccess(value));
            }
            delivery.execute(callBack::onCompleted);
        } catch (ApiException | IOException | RuntimeException e) {
            ApiException error = e instanceof ApiException a ? a : new ApiException(-1, e.getMessage());
            // Once a cached value went out, a failed refresh leaves it standing.
            delivery.execute(cached != null ? callBack::onCompleted : () -> callBack.onError(error));
        }
    }

    private String call() throws ApiException, IOException {
        String full = url.startsWith("http") ? url : EasyHttp.getBaseUrl() + url;
        Request.Builder request = build(HttpUrl.get(full));
        EasyHttp.getCommonHeaders().forEach((name, value) -> {
            String v = value.get();
            if (v != null) {
                request.header(name, v);
            }
        });
        try (Response response = EasyHttp.CLIENT.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new ApiException(response.code(), "HTTP " + response.code());
            }
            JsonObject envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
            int code = envelope.get("code").getAsInt();
            if (code != 0) {
                throw new ApiException(code, envelope.has("msg") ? envelope.get("msg").getAsString() : "");
            }
            return GSON.toJson(envelope.get("data"));
        }
    }

    private File cacheFile() {
        File dir = EasyHttp.getCacheDir();
        if (cacheMode == CacheMode.NO_CACHE || cacheKey == null || dir == null) {
            return null;
        }
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(cacheKey.getBytes(StandardCharsets.UTF_8));
            return new File(dir, new BigInteger(1, hash).toString(16));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
