/*
 * Shows past search queries as single-text rows in the shared history-item layout, with each row's
 * text taken from the inherited history list by position.
 */
package com.velvera.comic.ui.search

import android.view.ViewGroup
import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.util.createViewHolder
import com.velvera.comic.ui.R

class SearchHistoryAdapter : com.velvera.comic.search.SearchHistoryAdapter() {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
      BaseAdapter.BaseViewHolder {
    return parent.createViewHolder(R.layout.qm_base_search_history_item, this)
  }

  override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, position: Int) {
    holder.bindItemClick()
    // A null history or an out-of-range position sets null, so the row shows no text.
    holder.getTextView(R.id.tvName).text = getHistory()?.getOrNull(position)
  }
}
