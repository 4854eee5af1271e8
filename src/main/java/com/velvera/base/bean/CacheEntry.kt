/*
 * Keeps a JSON string with the time it was saved, stored by URL in a disk cache named
 * "StaticResource". put stamps the current time and writes the entry serialized as JSON. getEntry
 * reads it back, after which callers check isExpired and decode value as an object, a list or a
 * Response. Every read and parse catches any Throwable, prints it, and returns null instead.
 */
package com.velvera.base.bean

import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.annotations.SerializedName
import com.velvera.base.net.Response
import com.velvera.base.util.Time
import java.lang.reflect.Type

class CacheEntry {
    @SerializedName("saveTime")
    var saveTime: Long? = 0L

    @SerializedName("value")
    var value: String? = null

    fun <T> parseValue(clazz: Class<T>): T? {
        return try {
            if (value.isNullOrEmpty()) return null
            GsonUtils.fromJson(value, clazz)
        } catch (e: Throwable) {
            e.printStackTrace()
            return null
        }
    }

    fun <T> parseList(clazz: Class<T>): List<T>? {
        return try {
            if (value.isNullOrEmpty()) return null
            GsonUtils.fromJson<List<T>>(value, GsonUtils.getListType(clazz))
        } catch (e: Throwable) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * transform may rewrite the raw JSON before parsing, and a null result keeps the original
     * text. type is T's type, used to build the parameterized Response<T>.
     */
    fun <T> parseResponse(type: Type, transform: ((String) -> String?)?): Response<T>? {
        return try {
            var data = value
            if (data.isNullOrEmpty()) return null
            data = transform?.invoke(data) ?: data
            GsonUtils.fromJson<Response<T>>(data, GsonUtils.getType(Response::class.java, type))
        } catch (e: Throwable) {
            e.printStackTrace()
            return null
        }
    }

    fun isExpired(duration: Long): Boolean {
        // A zero or negative duration always counts as expired. Otherwise, with saveTime 1000 and
        // duration 500, the entry expires once the current time passes 1500. A null saveTime
        // counts as 0.
        return when (duration <= 0) {
            true -> true
            else -> return ((saveTime ?: 0L) + duration) < Time.getCurrentTime()
        }
    }

    companion object {
        fun put(url: String, json: String) {
            try {
                var cache = CacheEntry()
                cache.saveTime = Time.getCurrentTime()
                cache.value = json
                // Stored as JSON under url in the "StaticResource" cache, the same cache
                // getEntry reads.
                CacheDiskUtils.getInstance("StaticResource").put(url, GsonUtils.toJson(cache))
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        fun getEntry(url: String?): CacheEntry? {
            try {
                if (url.isNullOrEmpty()) return null
                var cache = CacheDiskUtils.getInstance("StaticResource").getString(url)
                if (cache.isNullOrEmpty()) return null
                return GsonUtils.fromJson(cache, CacheEntry::class.java)
            } catch (e: Throwable) {
                e.printStackTrace()
                return null
            }
        }
    }
}
