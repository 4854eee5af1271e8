/*
 * Abstract list adapter over books and folders, with an edit mode in which rows carry check flags
 * instead of opening. A row click goes to toggleItem in edit mode, and otherwise to the listener,
 * which dispatches on the item's type. Each change to the items, the mode or the selection first
 * refreshes the adapter and then reports the new state to the listener.
 */
package com.velvera.bookshelf

import android.view.View
import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.util.toUpperCharList
import com.velvera.bookshelf.folder.entity.BookItem
import com.velvera.bookshelf.folder.entity.Folder
import com.velvera.bookshelf.folder.entity.FolderInfo

abstract class CollectionAdapter(
    private val listener: ItemActionListener
) : BaseAdapter<BaseAdapter.BaseViewHolder>() {

    interface ItemActionListener {
        fun onItemClick(view: View, i: FolderInfo?) {
            // Null, or a FolderInfo that is neither a BookItem nor a Folder, is ignored.
            when (i) {
                is BookItem -> onFileClick(view, i)
                is Folder -> onFolderClick(view, i)
                else -> {}
            }
        }

        fun onItemLongClick(view: View, position: Int) {}

        fun onSelectionChanged(isAllSelected: Boolean, selectedCount: Int) {}

        fun onEditModeChanged(isEditMode: Boolean) {}

        fun onFileClick(view: View, folderItem: BookItem) {}

        fun onFolderClick(view: View, folder: Folder) {}
    }

    init {
        setOnItemClickListener {
            view, position ->
            if (isEditMode) toggleItem(position) else listener.onItemClick(view, items?.getOrNull(position))
        }
        setOnItemLongClickListener { view, position -> listener.onItemLongClick(view, position) }
    }
    private var sectionChars: List<Char>? = null
    private var items: List<FolderInfo>? = null
    private var isEditMode = false

    val data: List<FolderInfo>?
        get() = items

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    fun setItems(items: List<FolderInfo>?) {
        this.items = items
        notifyDataChanged()
    }

    fun setDataWithIndex(index: String?, items: List<FolderInfo>?) {
        // A null index clears the section characters left by an earlier call.
        this.sectionChars = if (index == null) null else index.toUpperCharList()
        setItems(items)
    }

    fun setEditMode(editMode: Boolean) {
        // The guard keeps onEditModeChanged from firing when the mode is set to its current value.
        if (this.isEditMode != editMode) {
            isEditMode = editMode
            notifyDataChanged()
            listener.onEditModeChanged(editMode)
        }
    }

    fun isEditMode(): Boolean = isEditMode

    protected fun getSectionChars(): List<Char>? = sectionChars

    /**
     * 全选
     */
    fun selectAll(isChecked: Boolean) {
        // On an empty list the listener is not told anything.
        if (items.isNullOrEmpty()) return
        items?.forEach { it.isCheck = isChecked }
        notifyDataChanged()
        listener.onSelectionChanged(isChecked, getCheckedCount())
    }

    /**
     * 切换单项选中状态
     */
    fun toggleItem(position: Int) {
        val item = items?.getOrNull(position) ?: return
        item.isCheck = !item.isCheck
        notifyItemChanged(position)
        listener.onSelectionChanged(isAllChecked(), getCheckedCount())
    }

    /**
     * 获取选中数量
     */
    fun getCheckedCount(): Int = items?.sumOf { if (it.isCheck) it.count else 0 } ?: 0

    /**
     * 是否全选（空列表视为未全选）
     */
    fun isAllChecked(): Boolean = items?.let { list -> list.isNotEmpty() && list.all { it.isCheck } } ?: false
}
