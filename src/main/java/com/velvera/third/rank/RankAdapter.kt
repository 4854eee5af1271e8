/*
 * Abstract adapter over RankCategory items that keeps one selection by id: assigning data keeps
 * the old selection if its id is still listed, and otherwise takes the first item; a click on
 * another id selects that item and calls onRankSelected.
 */
package com.velvera.third.rank

import app.book.data.RankCategory
import com.velvera.base.adapter.BaseAdapter

abstract class RankAdapter(private val listener: QueryCallback) : BaseAdapter<BaseAdapter.BaseViewHolder>() {
    var data: List<RankCategory>? = null
        set(value) {
            field = value
            // keep the current selection if it is still in the list, otherwise take the first item
            selected = value?.find { it.id == selected?.id } ?: value?.firstOrNull()
            notifyDataChanged()
        }

    var selected: RankCategory? = null
        /**
         * Notifies on each change, so assigning data redraws twice, and a selection made during a
         * data load never reaches the listener.
         */
        private set(value) {
            field = value
            notifyDataChanged()
        }

    init {
        setOnItemClickListener { _, i ->
            val item = data?.getOrNull(i)
            if (item != null) {
                if (selected?.id != item.id) {
                    selected = item
                    listener.onRankSelected(item)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }
}
