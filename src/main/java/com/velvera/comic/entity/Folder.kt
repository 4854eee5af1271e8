/*
 * Gson-mapped named folder holding a set of item strings; addItem ignores null, creates the set on
 * first use, and duplicates collapse.
 */
package com.velvera.comic.entity

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.HashSet

@Keep
class Folder {
    /**
     * 标题
     */
    @SerializedName("name")
    var name: String? = null

    @SerializedName("items")
    var items: HashSet<String>? = null

    fun addItem(item: String?) {
        if (item == null) return
        if (items == null) {
            items = HashSet()
        }
        items?.add(item)
    }
}
