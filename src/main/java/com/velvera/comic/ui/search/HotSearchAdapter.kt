/*
 * Shows hot-search words as single-text rows, reusing the search-history item layout and reading
 * each row's string from the inherited data list by position.
 */
package com.velvera.comic.ui.search

import android.view.ViewGroup
import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.util.createViewHolder
import com.velvera.comic.ui.R

class HotSearchAdapter : com.velvera.comic.search.HotSearchAdapter() {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
      BaseAdapter.BaseViewHolder {
    return parent.createViewHolder(R.layout.qm_base_search_history_item, this)
  }

  override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, position: Int) {
    holder.bindItemClick()
    // A null list or an out-of-range position gives null, which leaves the label empty rather than
    // throwing.
    holder.getTextView(R.id.tvName).text = getData()?.getOrNull(position)
  }
}
