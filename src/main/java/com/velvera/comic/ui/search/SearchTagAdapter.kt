/*
 * Inflates one text chip per tag for a flow layout and sends each chip's click, with its tag
 * string, to the inherited listener.
 */
package com.velvera.comic.ui.search

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.velvera.comic.ui.R
import com.zhy.view.flowlayout.FlowLayout
import flowtag.TagClickAdapter
import flowtag.emptyTagListener

/**
 * emptyTagListener is handed to the base class as the listener.
 */
class SearchTagAdapter(datas: List<String>?) : TagClickAdapter<String>(datas, emptyTagListener) {

  override fun getView(parent: FlowLayout, position: Int, t: String?): View {
    val inflater = LayoutInflater.from(parent.context)
    return inflater.inflate(R.layout.qm_base_search_result_item_tag, parent, false)
        .apply {
          // If the layout has no tvTag, the chip is returned with no text and no click handler.
          findViewById<TextView>(R.id.tvTag)?.let {
            it.text = t
            it.setOnClickListener { view ->
              listener.onTagClick(view, t)
            }
          }

        }
  }
}
