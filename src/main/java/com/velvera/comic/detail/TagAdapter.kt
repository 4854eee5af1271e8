package com.velvera.comic.detail

import com.velvera.base.adapter.BaseAdapter

abstract class TagAdapter : BaseAdapter<BaseAdapter.BaseViewHolder>() {

    private var tags: List<String>? = null

    /**
     * A null tag list counts as zero rows.
     */
    override fun getItemCount(): Int = tags?.size ?: 0

}
