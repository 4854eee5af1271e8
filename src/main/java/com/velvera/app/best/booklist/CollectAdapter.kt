/*
 * Reads BookListManager.bookList for its items and keeps each item's selection flag in step with a
 * select mode, reporting every bulk change through SelectAllCallback.
 */
package com.velvera.app.best.booklist

import com.velvera.base.adapter.BaseAdapter

abstract class CollectAdapter(protected val callback: SelectAllCallback): BaseAdapter<BaseAdapter.BaseViewHolder>(), BaseAdapter.OnItemChildClickListener {

    /**
     * Switching the mode either way clears all selections, so no item stays picked when select
     * mode is entered or left.
     */
    var selectMode = false
        set(value) {
            if (field != value) {
                field = value
                setSelectAllInternal(false)
            }
        }

    protected val items: ArrayList<BookListItem> = BookListManager.bookList

    init {
        setOnItemChildClickListener(this)
    }

    interface SelectAllCallback {
        fun onSelectAllChanged(selectAll: Boolean)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun toggleSelectAll() {
        setSelectAllInternal(!isAllSelected())
    }

    private fun setSelectAllInternal(selectAll: Boolean) {
        items.forEach {
            it.isSelected = selectAll
        }
        notifyDataChanged()
        callback.onSelectAllChanged(selectAll)
    }

    /**
     * An empty list counts as all selected. With 3 items of which 2 are selected, it returns
     * false.
     */
    fun isAllSelected() : Boolean {
        items.forEach {
            if (!it.isSelected) {
                return false
            }
        }
        return true
    }
}
