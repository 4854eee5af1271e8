/*
 * Holds one RecommendWord and shows one row per entry of its data.
 */
package com.velvera.comic.search

import com.velvera.base.adapter.BaseAdapter
import com.velvera.comic.entity.RecommendWord

abstract class RecommendWordAdapter :
    BaseAdapter<BaseAdapter.BaseViewHolder>() {
    /**
     * Zero rows when the word or its data is null.
     */
    override fun getItemCount() = word?.data?.size ?: 0
    private var word: RecommendWord? = null
    fun setWord(word: RecommendWord?) {
        this.word = word
        notifyDataChanged()
    }

    fun getWord() =
        word
}
