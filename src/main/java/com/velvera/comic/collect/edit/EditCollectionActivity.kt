/*
 * Provides a base screen for editing a collection list, where subclasses supply the layout
 * binding, the adapter and the delete and confirm actions. In onCreate the binding is inflated,
 * the buttons are wired to the adapter, and the view model's collections are observed and then
 * loaded, so each emission reaches the adapter. Selection changes reported by the adapter update
 * the button labels and enabled state through onSelectionChanged. While the screen exists, a
 * FolderEvent posted on EventBus creates a collection from the checked items.
 */
package com.velvera.comic.collect.edit

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvera.base.activity.BaseStatefulActivity
import com.velvera.bookshelf.CollectionAdapter
import com.velvera.bookshelf.CollectionViewModel
import com.velvera.bookshelf.folder.entity.BookItem
import com.velvera.bookshelf.folder.entity.Folder
import com.velvera.bookshelf.folder.entity.FolderEvent
import com.velvera.bookshelf.folder.entity.FolderInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class EditCollectionActivity : BaseStatefulActivity<CollectionViewModel>(), CollectionAdapter.ItemActionListener {

    /**
     * Holds the last flag from onSelectionChanged; the select-all button sends its negation, so
     * each press flips between selecting and clearing.
     */
    private var allSelected: Boolean = false

    // Position to reveal once the list has loaded, or -1 when there is none.
    private var pendingScrollIndex: Int = -1
    /**
     * Stays null until onCreate, and onSelectionChanged skips all UI updates while it is null.
     */
    private var binding: EditBinding? = null

    /**
     * Called on every click and data update, so each call is expected to return the adapter
     * attached in onCreate.
     */
    protected abstract fun getAdapter(): CollectionAdapter

    open interface EditBinding {
        val root: View
        val deleteButton: TextView
        val selectAllButton: TextView
        val confirmButton: View
        val recyclerView: RecyclerView
    }

    protected abstract fun createBinding(): EditBinding

    override fun onEditModeChanged(v: Boolean) {
        super.onEditModeChanged(v)
    }

    override fun onFileClick(v: View, bookItem: BookItem) {
        super.onFileClick(v, bookItem)
    }

    override fun onItemClick(v: View, folderInfo: FolderInfo?) {
        super.onItemClick(v, folderInfo)
    }

    override fun onItemLongClick(v: View, pos: Int) {
        super.onItemLongClick(v, pos)
    }

    override fun onFolderClick(v: View, folder: Folder) {
        super.onFolderClick(v, folder)
    }

    /**
     * For example, count 3 sets the delete label to "删除(3)" and enables both buttons, while count
     * 0 restores the plain label and disables them.
     */
    override fun onSelectionChanged(valid: Boolean, count: Int) {
        allSelected = valid
        binding?.run {
            selectAllButton.text = if (valid) "取消全选" else "全选"
            deleteButton.text = if (count > 0) "删除($count)" else "删除"
            if (count > 0) {
                confirmButton.isEnabled = true
                deleteButton.isEnabled = true
            } else {
                confirmButton.isEnabled = false
                deleteButton.isEnabled = false
            }
        }
    }

    protected abstract fun deleteSelected()

    protected abstract fun confirmSelection(create: Boolean, delete: List<FolderInfo>?, all: List<FolderInfo>?)


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setFolder(result: FolderEvent) {
        // Only items with isCheck set are passed, and null is passed if the adapter has no data.
        viewModel.createCollection(result.name, getAdapter().data?.filter { it.isCheck })
    }

    override fun createViewModel(): CollectionViewModel {
        return CollectionViewModel(EditCollectionModel())
    }

    override fun onCreate(save: Bundle?) {
        super.onCreate(save)
        EventBus.getDefault().register(this)
        binding = createBinding().apply {
            setContentView(root)
            recyclerView.itemAnimator = null
            recyclerView.adapter = getAdapter()
            selectAllButton.setOnClickListener { getAdapter().selectAll(!allSelected) }
            // Passes the adapter's full list as both arguments, with create set to false.
            confirmButton.setOnClickListener { confirmSelection(false, getAdapter().data, getAdapter().data) }
            deleteButton.setOnClickListener { deleteSelected() }
        }
        // The default of -1 means no item is revealed.
        pendingScrollIndex = intent.getIntExtra("index", -1)
        viewModel.collections.observe(this) {
            getAdapter().setItems(it)
            // Each refresh clears the selection first, so on the first load only the pending item
            // ends up checked.
            getAdapter().selectAll(false)
            if (pendingScrollIndex > -1) {
                getAdapter().toggleItem(pendingScrollIndex)
                (binding?.recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(pendingScrollIndex, 0)
                // Resetting the index keeps later reloads from toggling and scrolling again.
                pendingScrollIndex = -1
            }
        }
        // Runs after the observer is registered, so the loaded result goes to the adapter.
        viewModel.loadCollections()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    protected fun deleteChecked() {
        viewModel.deleteCollection(getAdapter().data?.filter { it.isCheck })
    }
}
