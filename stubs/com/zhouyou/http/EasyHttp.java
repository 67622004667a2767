// Replacement of RxEasyHttp's EasyHttp (the variant this app uses): builds requests against a base URL
// and runs them through OkHttp on its own threads.
package com.zhouyou.http;

import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

import okhttp3.OkHttpClient;

public final class EasyHttp {
    public static final OkHttpClient CLIENT = new OkHttpClient();
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "easy-http");
        t.setDaemon(true);
        return t;
    });
    private static final Map<String, Supplier<String>> HEADERS = new ConcurrentHashMap<>();
    private static volatile String baseUrl = "";
    private static volatile File cacheDir;

    private EasyHttp() {
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /** Relative request URLs are resolved against this one. */
    public static void setBaseUrl(String url) {
        baseUrl = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /** Where cached responses are kept; none are kept before this is set. */
    public static void setCacheDir(File dir) {
        cacheDir = dir;
    }

    public static File getCacheDir() {
        return cacheDir;
    }

    /** A header sent with every request whose value is read at send time; a null value is left out. */
    public static void setCommonHeader(String name, Supplier<String> value) {
        HEADERS.put(name, value);
    }

    public static Map<String, Supplier<String>> getCommonHeaders() {
        return HEADERS;
    }
}
