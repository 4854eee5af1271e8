/*
 * Holds one comic chapter with its image URLs and a transient load status. The cache checks look
 * for each image's file through Image.resolveFile under comicName.
 */
package com.velvera.comic.entity

import io.legado.app.data.appDb
import io.legado.app.data.entities.BookChapter
import java.io.Serializable

class Chapter(
    var source: String?,
    val title: String,
    val url: String,
    val chapter: BookChapter,
) : Serializable {

    @Transient
    var site: Site? = null
        get() {
            // The site is rebuilt lazily after deserialization, in the same way as
            // CartoonInfo.site.
            if (field == null) {
                val bookSource = source?.let { appDb.bookSourceDao.getBookSource(it) }
                field = bookSource?.let(::Site)
            }
            return field
        }

    // 1 loading, 2 success, 3 failed, 4 timed out
    @Transient
    var status = 0

    @Transient
    var ad = false

    /**
     * Equality uses only url and title, so chapters from different sources with the same url and
     * title count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != Chapter::class.java) return false
        other as Chapter
        if (url != other.url) return false
        if (title != other.title) return false
        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    var images: ArrayList<String>? = null

    /**
     * This is evaluated at construction, when images is still null, so it starts as false.
     */
    var cached = cached()

    var comicName: String? = null

    fun cached(): Boolean {
        // Returns true only when images is non-empty and every image file exists; null or empty
        // images give false.
        val all = images?.let {
            if (it.isEmpty())
                return false
            it.all { url -> Image.resolveFile(comicName, url).exists() }
        } == true
        return all
    }

    /**
     * Returns true when images is non-empty and not one of its files exists yet.
     */
    fun loadImageTimeout(): Boolean = images?.let {
        if (it.isEmpty()) return false
        it.none { url -> Image.resolveFile(comicName, url).exists() }
    } == true

    fun loading() {
        status = 1
    }

    fun isLoading() = status == 1

    fun fail() {
        status = 3
    }

    fun timeout() {
        status = 4
    }

    fun success() {
        status = 2
    }

    /**
     * Depends only on images, not on status, so it can be true while status is 3 or 4.
     */
    fun isSuccess() = images != null && images?.isNotEmpty() == true

    fun isFail() = status == 3

    fun isTimeout() = status == 4

    val isVip get() = chapter.isVip

    companion object {
        private const val serialVersionUID = 6216249962630648722L
    }
}
