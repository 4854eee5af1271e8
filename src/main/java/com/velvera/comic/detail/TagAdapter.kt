/*
 * Holds a nullable tag list for an adapter; each assignment triggers a refresh, and null shows
 * zero rows.
 */
package com.velvera.comic.detail

import com.velvera.base.adapter.BaseAdapter

abstract class TagAdapter : BaseAdapter<BaseAdapter.BaseViewHolder>() {

    var tags: List<String>? = null
        set(value) {
            field = value
            notifyDataChanged()
        }

    override fun getItemCount(): Int = tags?.size ?: 0

}
