/*
 * Shows a list of MenuItem entries as icon-and-title rows in a popup and runs an entry's action
 * when its row is clicked; the click listener and the binder both look up the item by adapter
 * position in the same list.
 */
package com.velvera.bookshelf.ui

import android.view.ViewGroup
import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.adapter.BaseAdapter.BaseViewHolder
import com.velvera.base.util.createViewHolder
import menu.MenuItem

class BookshelfPopAdapter(
    private val items: List<MenuItem>
) : BaseAdapter<BaseViewHolder>() {

    init {
        setOnItemClickListener { _, position ->
            items.getOrNull(position)?.action?.invoke()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return createViewHolder(parent, R.layout.bookshelf_pop_item, this)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        items.getOrNull(position)?.let { item ->
            holder.apply {
                bindItemClick()
                // item.index is passed as the drawable resource id for the icon.
                getImageView(R.id.iv_menu_icon).setImageResource(item.index)
                getTextView(R.id.tv_menu_info).setText(item.title)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
