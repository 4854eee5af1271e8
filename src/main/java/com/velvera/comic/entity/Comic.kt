package com.velvera.comic.entity

import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.annotations.SerializedName
import com.velvera.bookshelf.folder.entity.BookItem

/**
 * Serves as its own Glide listener so a failed cover preload can clear the cover URL it loaded.
 */
class Comic : BookItem, RequestListener<Drawable> {
    @SerializedName("id")
    private var id: String? = null

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("author")
    private var author: String? = null

    @SerializedName("img")
    private var img: String? = null

    /**
     * 本地上一次查看的章节状态
     */
    @SerializedName("localStatus")
    private var localStatus: String? = null

    /**
     * 网站上最新一话章节名称
     */
    @SerializedName("newStatus")
    private var newStatus: String? = null

    @SerializedName("lastWatchChapter")
    private var lastWatchChapter: String? = null

    /**
     * 最近一次看的时间
     */

    @SerializedName("lastWatchTime")
    private var lastWatchTime: Long = 0

    @SerializedName("folder")
    private var folder: String? = null

    /**
     * Gson skips transient fields, so the checked state and cache size are never stored and come
     * back as false and 0 after parsing.
     */
    @Transient
    private var checked: Boolean = false

    @Transient
    private var cacheSize: Long = 0

    fun getImg(): String? {
        return img
    }

    fun getLocalStatus(): String? {
        return localStatus
    }

    override fun getFolder(): String? {
        return folder
    }

    fun setLocalStatus(localStatus: String?) {
        this.localStatus = localStatus
    }

    fun setAuthor(author: String?) {
        this.author = author
    }

    override fun getLastWatchTime(): Long {
        return lastWatchTime
    }

    fun getNewStatus(): String? {
        return newStatus
    }

    override fun isSelected(): Boolean {
        // True only when a non-empty latest chapter differs from the one last read, so a null
        // localStatus with newStatus set also counts.
        return (!newStatus.isNullOrEmpty()) && localStatus != newStatus
    }

    fun setNewStatus(newStatus: String?) {
        this.newStatus = newStatus
    }

    override fun getCover1(): String? {
        return img
    }

    fun setLastWatchChapter(lastWatchChapter: String?) {
        this.lastWatchChapter = lastWatchChapter
    }

    /**
     * Two comics are equal when title and author match. The id, cover, folder and chapter fields
     * are ignored, so keep hashCode on the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Comic

        if (title != other.title) return false
        if (author != other.author) return false

        return true
    }


    override fun getCacheSize(): Long {
        return cacheSize
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (author?.hashCode() ?: 0)
        return result
    }

    override fun isCheck(): Boolean {
        return checked
    }

    /**
     * Returns the author, not an image.
     */
    override fun getCover2(): String? {
        return author
    }

    fun setTitle3(title: String?) {
        this.title = title
    }

    fun getAuthor(): String? {
        return author
    }

    fun getId(): String? {
        return id
    }

    override fun getTitle(): String? {
        return title
    }

    fun setImg(img: String?) {
        this.img = img
    }

    fun setLastWatchTime(lastWatchTime: Long) {
        this.lastWatchTime = lastWatchTime
    }

    /**
     * Writes folder, not title; setTitle3 is the setter that changes title.
     */
    override fun setTitle(title: String?) {
        folder = title
    }

    fun setId(id: String?) {
        this.id = id
    }

    override fun setCacheSize(cacheSize: Long) {
        this.cacheSize = cacheSize
    }

    fun getTitle2(): String? {
        return title
    }

    /**
     * Preloads with the application context and no view, so the result only warms Glide's cache.
     */
    fun loadImage() {
        Glide.with(Utils.getApp())
            .load(img)
            .listener(this)
            .preload()
    }

    override fun setCheck(check: Boolean) {
        checked = check
    }

    /**
     * A single comic always counts as one item.
     */
    override fun getCount(): Int {
        return 1
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // After a failure getImg and getCover1 return null. Returning false leaves Glide's own
        // failure handling in place.
        img = null
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }
}
