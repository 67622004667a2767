// Replacement of RxEasyHttp's CacheMode (the variant this app uses).
package com.zhouyou.http.cache.model;

/**
 * These are the only two modes here, where RxEasyHttp offers more.
 */
public enum CacheMode {
    /** Always asks the server and keeps nothing. */
    NO_CACHE,
    /** Emits the cached value first, then the server's value only if it differs, and caches it. */
    CACHE_AND_REMOTE_DISTINCT
}
