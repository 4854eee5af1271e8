/*
 * Shows related-word suggestions as icon-plus-text rows, taking each entry from the inherited
 * word's data list and choosing the icon from the entry's author field.
 */
package com.velvera.comic.ui.search

import android.view.ViewGroup
import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.util.createViewHolder
import com.velvera.comic.ui.R

class RecommendWordAdapter : com.velvera.comic.search.RecommendWordAdapter() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
      BaseAdapter.BaseViewHolder {
    return parent.createViewHolder(R.layout.qm_base_search_think_item, this)
  }

  override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, position: Int) {
    // A missing word returns before the click is bound, so a recycled row keeps its old content.
    val word = getWord()?.data?.getOrNull(position) ?: return
    holder.bindItemClick()
    holder.getImageView(R.id.ivType)
        .setImageResource(
            when (word.author) {
              1 -> R.mipmap.search_related_tag_author
              else -> R.mipmap.search_related_search
            }
        )
    holder.getTextView(R.id.tvName).text = word.name
  }
}
