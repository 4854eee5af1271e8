/*
 * Keeps a ClassSelection's class groups and tracks which one is selected. Item clicks and data
 * updates both go through selectGroup, which redraws the list and tells the listener only when the
 * choice really changes.
 */
package com.velvera.third.category

import android.view.View
import app.book.data.ClassSelection
import com.velvera.base.adapter.BaseAdapter
import com.velvera.third.entity.ClassGroup

abstract class CategoryGroupAdapter(private val listener: ClassGroupCallback) :
    BaseAdapter<BaseAdapter.BaseViewHolder>() {

    init {
        setOnItemClickListener { v, i -> onItemClick(v, i) }
    }


    var dataSource: ClassSelection? = null
        private set
        get() = field

    var selectedGroup: ClassGroup? = null
        private set
        get() = field

    override fun getItemCount(): Int = dataSource?.classes?.size ?: 0

    private fun onItemClick(v: View, position: Int) {
        selectGroup(dataSource?.classes?.getOrNull(position))
    }

    private fun selectGroup(group: ClassGroup?) {
        // Null or already-selected groups are ignored, so repeated clicks, or a reload that finds
        // the same group again, do not fire the callback twice.
        if (group == null || selectedGroup == group) {
            return
        }
        selectedGroup = group
        notifyDataChanged()
        listener.onGroupSelected(group)
    }

    fun updateDataSource(selection: ClassSelection?) {
        val list = selection?.classes
        // Null or empty input leaves the old data and selection untouched.
        if (selection == null || list == null || list.isEmpty()) {
            return
        }
        dataSource = selection
        notifyDataChanged()

        // Without a selection yet, pick the default one; otherwise look the current one up again
        val current =
            if (selectedGroup == null) list.firstOrNull { it.value == selection.selected }
            else list.firstOrNull { it.value == selectedGroup?.value }
        selectGroup(current)
    }
}
