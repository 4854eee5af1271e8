/*
 * Saves a chapter index and a page number per key in the "ProgressManager" SPUtils file, under
 * "<key>_chapter" and "<key>_page". The getters return null for values that are not positive.
 */
package com.velvera.base.core

import com.blankj.utilcode.util.SPUtils

object ReadingProgress {

    private fun chapterKey(key: String) = "${key}_chapter"
    private fun pageKey(key: String) = "${key}_page"

    private fun readInt(key: String): Int = prefs.getInt(key)

    /**
     * Example: setPage(k, 0) followed by getPage(k) gives null, as does any negative value.
     */
    private fun toPositiveInt(value: Int): Int? = value.takeIf { it > 0 }

    fun getChapter(key: String): Int? =
        toPositiveInt(readInt(chapterKey(key)))

    fun setChapter(key: String, index: Int) {
        prefs.put(chapterKey(key), index)
    }

    fun getPage(key: String): Int? =
        toPositiveInt(readInt(pageKey(key)))

    fun setPage(key: String, page: Int) {
        prefs.put(pageKey(key), page)
    }

    private val prefs: SPUtils
        get() = SPUtils.getInstance("ProgressManager")
}
