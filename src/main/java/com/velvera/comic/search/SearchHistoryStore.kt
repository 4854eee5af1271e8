/*
 * Keeps the search history as a JSON list of strings under one fixed disk-cache key: getHistory
 * reads it back, saveHistory overwrites it, clearHistory deletes it.
 */
package com.velvera.comic.search

import com.blankj.utilcode.util.CacheDiskUtils
import com.google.gson.reflect.TypeToken
import com.velvera.base.net.GsonHelper

object SearchHistoryStore {
    private const val HISTORY_KEY = "Y29tLndlc3Rjb2FzdC5jYXJ0b29uLnNlYXJjaC5TZWFyY2hIaXN0b3J5TWFuYWdlcg=="

    fun getHistory(): ArrayList<String> {
        val string = CacheDiskUtils.getInstance().getString(HISTORY_KEY)
        val historyType = object : TypeToken<ArrayList<String?>?>() {
        }.type
        // With no stored entry, Gson returns null and an empty list is returned instead.
        return GsonHelper.getGson().fromJson(string, historyType) ?: ArrayList()
    }

    /**
     * Replaces the whole stored list, so callers must pass the full history.
     */
    fun saveHistory(histories: List<String>) {
        val json = GsonHelper.getGson().toJson(histories)
        CacheDiskUtils.getInstance().put(HISTORY_KEY, json)
    }

    fun clearHistory() {
        CacheDiskUtils.getInstance().remove(HISTORY_KEY)
    }
}
