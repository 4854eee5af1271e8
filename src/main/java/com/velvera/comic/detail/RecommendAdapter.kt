/*
 * Holds a nullable list of recommended comic items for an adapter; a null list shows zero rows,
 * and every setData call triggers a refresh.
 */
package com.velvera.comic.detail

import com.velvera.base.adapter.BaseAdapter
import com.velvera.comic.entity.ComicResponse

abstract class RecommendAdapter : BaseAdapter<BaseAdapter.BaseViewHolder>() {
    private var items: List<ComicResponse.ComicItem>? = null

    val data: List<ComicResponse.ComicItem>?
        get() = items

    override fun getItemCount(): Int = items?.size ?: 0

    fun setData(array: MutableList<ComicResponse.ComicItem>?) {
        items = array
        notifyDataChanged()
    }
}
