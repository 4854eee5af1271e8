package com.velvera.comic.search

import com.velvera.base.adapter.BaseAdapter
import kotlin.math.min

abstract class SearchHistoryAdapter : BaseAdapter<BaseAdapter.BaseViewHolder>() {

    private var history: ArrayList<String>? = null

    fun setHistory(history: ArrayList<String>?) {
        // Kept by reference, not copied, so addKeyword edits the caller's list.
        this.history = history
        notifyDataChanged()
    }

    // Shows at most the 10 most recent keywords
    override fun getItemCount() = min(history?.size ?: 0, 10)

    fun getHistory(): ArrayList<String>? {
        return history
    }

    // Moves the keyword to the front, adding it if not yet present
    fun addKeyword(keyword: String) {
        // The list itself is never trimmed; only the displayed count stops at 10.
        history?.apply {
            if (contains(keyword)) remove(keyword)
            add(0, keyword)
        }
        if (history == null) setHistory(arrayListOf(keyword))
        notifyDataChanged()
    }

}
