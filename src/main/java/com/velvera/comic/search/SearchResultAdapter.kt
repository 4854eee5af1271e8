/*
 * Redraws only the merged search result rows whose title equals one of the given strings, leaving
 * the other rows untouched.
 */
package com.velvera.comic.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvera.comic.entity.MergedSearchResult

abstract class SearchResultAdapter(private val limit: Int, layoutResId: Int) :
        BaseQuickAdapter<MergedSearchResult, BaseViewHolder>(layoutResId, null) {

    fun notifyMatchingTitlesChanged(matchingTitles: Collection<String>?) {
        matchingTitles?.forEach { title ->
            val position = data.indexOfFirst { it.title == title }
            // A title with no matching row gives -1 and is skipped, and only the first row with
            // that title is refreshed.
            if (position > -1) notifyItemChanged(position)
        }
    }

}
