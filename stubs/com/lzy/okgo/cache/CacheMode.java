// Stand-in for com.lzy.okgo.cache.CacheMode: how a request uses the response cache.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Network only, nothing cached. */
    NO_CACHE,
    /** Network first; the cached copy only when the request fails. */
    REQUEST_FAILED_READ_CACHE
}
