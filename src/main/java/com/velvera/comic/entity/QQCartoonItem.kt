/*
 * Serializable holder for one cartoon entry: content, cover image, tags, title and update time,
 * all nullable, set and read through plain accessors with no checks.
 */
package com.velvera.comic.entity

import java.io.Serializable
import java.util.ArrayList

class QQCartoonItem : Serializable {

    private var content: String? = null

    private var img: String? = null

    /**
     * setTags stores the caller's list without copying, so later changes to that list show through
     * getTags.
     */
    private var tags: ArrayList<String>? = null

    private var title: String? = null

    /**
     * Kept as the raw string; nothing here parses it into a time.
     */
    private var updateTime: String? = null

    fun getContent(): String? {
        return content
    }

    fun getImg(): String? {
        return img
    }

    fun getTags(): ArrayList<String>? {
        return tags
    }

    fun getTitle(): String? {
        return title
    }

    fun getUpdateTime(): String? {
        return updateTime
    }

    fun setContent(value: String?) {
        this.content = value
    }

    fun setImg(value: String?) {
        this.img = value
    }

    fun setTags(value: ArrayList<String>?) {
        this.tags = value
    }

    fun setTitle(value: String?) {
        this.title = value
    }

    fun setUpdateTime(value: String?) {
        this.updateTime = value
    }

    companion object {
        /**
         * A fixed serialVersionUID keeps stored objects readable after fields are added.
         */
        private const val serialVersionUID = -7835L
    }

}
