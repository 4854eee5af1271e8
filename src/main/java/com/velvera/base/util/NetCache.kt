/*
 * Fetches URL data cache-first: each public getter returns an unexpired CacheEntry if it parses to
 * usable data, else calls loadRaw and decodes the body with Gson. loadRaw stores each non-empty
 * network body through CacheEntry.put and otherwise falls back to the "static" disk cache. If
 * loading yields nothing or throws, the getters re-parse the possibly expired entry, so stale data
 * is preferred over null. The getters differ in how they decode and in what counts as a usable
 * cached value.
 */
package com.velvera.base.util

import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.GsonUtils
import com.lzy.okgo.cache.CacheMode
import com.velvera.base.bean.CacheEntry
import com.velvera.base.net.Response
import http.HttpRequests
import java.lang.reflect.Type

// region 请求方法
fun <T> getObject(url: String?, clazz: Class<T>, expirationTime: Long): T? {
    val entry = CacheEntry.getEntry(url)
    // A fresh entry that parses to null is ignored, and the network is tried instead.
    if (entry != null && !entry.isExpired(expirationTime)) {
        val cacheData = entry.parseValue(clazz)
        if (cacheData != null) {
            return cacheData
        }
    }

    try {
        val raw = loadRaw(url)
        if (raw.isNullOrEmpty()) {
            // An empty download reuses the entry even if it has expired; the result is null when
            // no entry exists.
            return entry?.parseValue(clazz)
        } else {
            return GsonUtils.fromJson(raw, clazz)
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    // Reached when loading or Gson parsing throws; the stale entry is the last resort.
    return entry?.parseValue(clazz)
}

/**
 * The default expiry is 1000 * 60 * 60 * 2 = 7,200,000.
 */
fun getString(url: String?, expirationTime: Long = 1000L * 60 * 60 * 2): String? {
    val entry = CacheEntry.getEntry(url)
    if (entry != null && !entry.isExpired(expirationTime)) {
        val cacheData = entry.value
        if (!cacheData.isNullOrEmpty()) {
            return cacheData
        }
    }
    try {
        val raw = loadRaw(url)
        if (raw.isNullOrEmpty()) {
            return entry?.value
        } else {
            return raw
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    return entry?.value
}

fun <T> getList(url: String?, clazz: Class<T>, expirationTime: Long): List<T>? {
    val entry = CacheEntry.getEntry(url)
    if (entry != null && !entry.isExpired(expirationTime)) {
        val cacheData = entry.parseList(clazz)
        // Unlike getObject, an empty cached list counts as a miss and triggers a download.
        if (!cacheData.isNullOrEmpty()) {
            return cacheData
        }
    }

    try {
        val raw = loadRaw(url)
        if (raw.isNullOrEmpty()) {
            return entry?.parseList(clazz)
        } else {
            return GsonUtils.fromJson<List<T>>(raw, GsonUtils.getListType(clazz))
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    return entry?.parseList(clazz)
}

fun <T> getResponse(url: String?, type: Type, json: ((String) -> String?)? = null, expirationTime: Long = 1000L * 60 * 60 * 2): Response<T>? {
    val entry = CacheEntry.getEntry(url)
    if (entry != null && !entry.isExpired(expirationTime)) {
        val cacheData = entry.parseResponse<T>(type, json)
        // A cached response is reused only while isOk() holds, so a stored error response forces a
        // refetch.
        if (cacheData != null && cacheData.isOk()) {
            return cacheData
        }
    }
    try {
        val raw = loadRaw(url)
        if (raw.isNullOrEmpty()) {
            return entry?.parseResponse<T>(type, json)
        } else {
            // The optional json function rewrites the raw body before it is parsed as Response<T>;
            // the same function is passed to parseResponse for cached entries.
            return GsonUtils.fromJson<Response<T>>(if (json != null) json(raw) else raw, GsonUtils.getType(Response::class.java, type))
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    return entry?.parseResponse(type, json)
}

// 请求网络数据，失败时读取磁盘缓存，成功时写入缓存
private fun loadRaw(url: String?): String? {
    if (url.isNullOrEmpty()) {
        return null
    }
    var raw: String? = null
    try {
        // REQUEST_FAILED_READ_CACHE tells OkGo to serve its own cache when the request fails; an
        // unsuccessful response's body is closed unread.
        with(HttpRequests.get(url).cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE).execute()) {
            if (this.isSuccessful) {
                raw = this.body?.string()
            } else {
                this.body?.close()
            }
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    try {
        if (raw.isNullOrEmpty()) {
            raw = CacheDiskUtils.getInstance("static").getString(url)
        } else {
            CacheEntry.put(url, raw!!)
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    return raw
}
// endregion
