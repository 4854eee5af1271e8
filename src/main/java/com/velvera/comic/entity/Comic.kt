/*
 * Comic record read from JSON through Gson's @SerializedName keys that also acts as a bookshelf
 * item and as its own Glide listener while its cover preloads. Whether it has an update comes from
 * comparing the local and remote chapter status. Equality and hashing rest on title and author.
 * Reads of the title come from name, but the title setter writes folder and only title3 writes
 * name. loadImage hands this object to Glide, so a failed load later clears img and with it
 * cover1.
 */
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

class Comic : BookItem, RequestListener<Drawable> {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("title")
    private var name: String? = null

    @SerializedName("author")
    var author: String? = null

    @SerializedName("img")
    var img: String? = null

    /**
     * 本地上一次查看的章节状态
     */
    @SerializedName("localStatus")
    var localStatus: String? = null

    /**
     * 网站上最新一话章节名称
     */
    @SerializedName("newStatus")
    var newStatus: String? = null

    @SerializedName("lastWatchChapter")
    var lastWatchChapter: String? = null

    /**
     * 最近一次看的时间
     */

    @SerializedName("lastWatchTime")
    override var lastWatchTime: Long = 0

    @SerializedName("folder")
    var folder: String? = null

    /**
     * Marked transient, so checked and cacheSize are skipped by Gson and Java serialization and
     * reset to their defaults when a record is read back.
     */
    @Transient
    private var checked: Boolean = false

    @Transient
    override var cacheSize: Long = 0

    /**
     * True only when newStatus is non-empty and differs from localStatus, e.g. local "Ch 10" with
     * new "Ch 11" gives true, while a null or empty newStatus gives false whatever localStatus
     * holds.
     */
    override val isSelected: Boolean get() {
        return (!newStatus.isNullOrEmpty()) && localStatus != newStatus
    }

    override val cover1: String? get() = img

    /**
     * id, folder and status fields play no part, so two records with different ids but the same
     * title and author are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Comic

        if (title != other.title) return false
        if (author != other.author) return false

        return true
    }


    /**
     * Uses the same two fields as equals, with null counting as 0. Changing name through title3
     * changes this hash, so do it before the object goes into a hashed collection.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (author?.hashCode() ?: 0)
        return result
    }

    override var isCheck: Boolean
        get() = checked
        set(check) {
            checked = check
        }

    override val cover2: String? get() = author

    /**
     * The only property that writes name, which title, title2 and equality all read.
     */
    var title3: String?
        get() = name
        set(title) {
            name = title
        }

    /**
     * Writes folder, not title; title3 is the setter that changes title.
     */
    override var title: String?
        get() = name
        set(title) {
            folder = title
        }

    val title2: String? get() = name

    /**
     * Preloads the cover into Glide's cache with no view target, using the application context
     * rather than a screen's.
     */
    fun loadImage() {
        Glide.with(Utils.getApp())
            .load(img)
            .listener(this)
            .preload()
    }

    /**
     * Each comic counts as one book in the shelf totals.
     */
    override val count: Int get() = 1

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // After a failure img and cover1 return null. Returning false leaves Glide's own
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
        // Returning false lets Glide finish delivering the loaded image as usual.
        return false
    }
}
