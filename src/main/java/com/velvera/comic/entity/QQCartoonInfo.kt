/*
 * Serializable page of QQCartoonItem results: a nullable item list and a nullable page number
 * behind plain accessors.
 */
package com.velvera.comic.entity

import androidx.annotation.Keep
import java.io.Serializable
import java.util.ArrayList

@Keep
class QQCartoonInfo : Serializable {

    private var items: ArrayList<QQCartoonItem>? = null

    private var page: Int? = null

    fun getItems(): ArrayList<QQCartoonItem>? {
        return items
    }

    fun getPage(): Int? {
        return page
    }

    fun setItems(items: ArrayList<QQCartoonItem>?) {
        this.items = items
    }

    fun setPage(page: Int?) {
        this.page = page
    }

    companion object {
        /**
         * A fixed serialVersionUID keeps streams written earlier readable after class changes.
         */
        private const val serialVersionUID = -20648L
    }
}
