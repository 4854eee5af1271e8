/*
 * Shows the books of one named folder in a bottom-anchored dialog, with an edit mode for selecting
 * books to move or delete. On view creation it gets its views from the subclass's createViews,
 * wires the buttons to companion handlers, attaches forever-observers to the view model's
 * collection and loading data, and starts a load. Each collection update looks up the Folder whose
 * name matches the "folderName" argument and feeds its books to the adapter. Adapter callbacks
 * then drive the edit-mode and selection controls. The dialog is registered on the default
 * EventBus from onCreate to onDestroy; a FolderEvent creates a collection from the checked items,
 * and every dismissal posts Placeholder.
 */
package com.velvera.bookshelf.folder

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.velvera.base.dialog.BaseDialog
import com.velvera.base.util.setGone
import com.velvera.base.util.setInvisible
import com.velvera.base.util.setVisible
import com.velvera.bookshelf.CollectionAdapter
import com.velvera.bookshelf.CollectionModel
import com.velvera.bookshelf.CollectionViewModel
import com.velvera.bookshelf.folder.entity.BookItem
import com.velvera.bookshelf.folder.entity.Folder
import com.velvera.bookshelf.folder.entity.FolderEvent
import com.velvera.bookshelf.folder.entity.FolderInfo
import com.velvera.bookshelf.folder.entity.Placeholder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class FolderDialog<Model : CollectionModel, Adapter : CollectionAdapter> :
    BaseDialog(), CollectionAdapter.ItemActionListener {

    /**
     * Built lazily because model is an abstract property that the subclass supplies; reading it
     * during base-class construction would happen before the subclass had set it.
     */
    private val viewModel: CollectionViewModel by lazy { CollectionViewModel(model) }
    abstract val model: Model

    /**
     * Null until onViewCreated, so callbacks that use views?. make no UI changes before then.
     */
    private var views: DialogViews? = null
    abstract val adapter: Adapter
    private val folderName: String? by lazy { arguments?.getString("folderName") }

    /**
     * Holds the flag from the latest onSelectionChanged; the select-all handler passes its inverse
     * to the adapter.
     */
    private var allSelected: Boolean = false
    abstract val title: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is required for setFolder to receive FolderEvent posts and is undone in
        // onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // observeForever is not tied to a lifecycle, so these observers must be removed by hand or
        // the view model keeps calling into this dialog.
        viewModel.collections.removeObserver(folderObserver)
        viewModel.loadingLiveData.removeObserver(loadingObserver)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the ones triggered by an item click, the cancel
        // button, an empty folder and submitSelection.
        EventBus.getDefault().post(Placeholder)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views = createViews(view).apply {
            recyclerView.adapter = adapter
            titleView.text = this@FolderDialog.folderName
            editButton.setOnClickListener { onSelectAllClick(this@FolderDialog, it) }
            cancelButton.setOnClickListener { onCancelClick(this@FolderDialog, it) }
            selectAllButton.setOnClickListener { onSelectionModeClick(this@FolderDialog, it) }
            moveButton.setOnClickListener { onMoveClick(this@FolderDialog, it) }
            deleteButton.setOnClickListener { onManageClick(this@FolderDialog, it) }
        }
        // Observers are attached only after views is assigned, so the first emission can update
        // the list and the loading view.
        viewModel.collections.observeForever(folderObserver)
        viewModel.loadingLiveData.observeForever(loadingObserver)
        viewModel.loadCollections()
    }

    override fun onEditModeChanged(editMode: Boolean) {
        if (editMode) {
            // Entering edit mode always starts with nothing selected.
            adapter.selectAll(false)
            views?.apply {
                editBar.setVisible()
                editButton.text = "完成"
                cancelButton.setGone()
                selectAllButton.setVisible()
            }
        } else {
            views?.apply {
                editBar.setInvisible()
                editButton.text = "编辑"
                cancelButton.setVisible()
                selectAllButton.setGone()
            }
        }
    }

    override fun onItemLongClick(view: View, position: Int) {
        // A long press switches the adapter into edit mode and then toggles the pressed position.
        adapter.setEditMode(true)
        adapter.toggleItem(position)
    }

    override fun onItemClick(view: View, item: FolderInfo?) {
        super.onItemClick(view, item)
        dismiss()
    }

    /**
     * With 3 items selected, the delete label gets the count (3) appended and move and delete are
     * enabled; with 0 it shows the bare label and both are disabled.
     */
    override fun onSelectionChanged(allSelected: Boolean, selectionCount: Int) {
        this.allSelected = allSelected
        views?.apply {
            selectAllButton.text = if (allSelected) "取消全选" else "全选"
            deleteButton.text = if (selectionCount > 0) "删除(${selectionCount})" else "删除"
            if (selectionCount > 0) {
                moveButton.isEnabled = true
                deleteButton.isEnabled = true
            } else {
                moveButton.isEnabled = false
                deleteButton.isEnabled = false
            }
        }
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    protected fun submitSelection(): Unit {
        // Dismisses first, allowing state loss, and then sends the checked items to
        // deleteCollection. Every adapter item is cast to FolderInfo, and takeIf with mapNotNull
        // drops the unchecked ones. If the adapter data is null, null is passed on.
        dismissAllowingStateLoss()
        val collections: List<FolderInfo>? = adapter.data?.mapNotNull { info: Any? ->
            val collection: FolderInfo = info as FolderInfo
            collection.takeIf { it.isCheck }
        }
        viewModel.deleteCollection(collections)
    }

    protected abstract fun createViews(view: View): DialogViews
    protected abstract fun onManage(): Unit
    protected abstract fun onBatchAction(
        collections: List<FolderInfo>?,
        selectedItems: List<FolderInfo>?
    )

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setFolder(result: FolderEvent) {
        // An event naming the folder already shown is ignored; for any other name, the checked
        // items go to createCollection under that name.
        if (result.name == folderName) return
        viewModel.createCollection(result.name, adapter.data?.mapNotNull { info: Any? ->
            val collection: FolderInfo = info as FolderInfo
            collection.takeIf { it.isCheck }
        })
    }

    interface DialogViews {
        val selectAllButton: TextView
        val cancelButton: View
        val editButton: TextView
        val titleView: TextView
        val moveButton: View
        val deleteButton: TextView
        val editBar: View
        val recyclerView: RecyclerView
        val loadingView: View
    }

    companion object {
        private fun onMoveClick(dialog: FolderDialog<*, *>, view: View) {
            // Hands the subclass the view model's full collection list and the adapter's current
            // items; both are unchecked casts.
            dialog.onBatchAction(
                dialog.viewModel.collections.value as List<FolderInfo>?,
                dialog.adapter.data as List<FolderInfo>?
            )
        }

        private fun onCancelClick(dialog: FolderDialog<*, *>, view: View) {
            dialog.dismiss()
        }

        private fun onManageClick(dialog: FolderDialog<*, *>, view: View) {
            dialog.onManage()
        }

        private fun onSelectionModeClick(dialog: FolderDialog<*, *>, view: View) {
            dialog.adapter.selectAll(!dialog.allSelected)
        }

        private fun onSelectAllClick(dialog: FolderDialog<*, *>, view: View) {
            // Toggles edit mode; the adapter is expected to report the change back through
            // onEditModeChanged.
            dialog.adapter.setEditMode(dialog.adapter.isEditMode().not())
        }

        private fun onFoldersChanged(dialog: FolderDialog<*, *>, folders: List<FolderInfo>?) {
            // Example: if the folders include a Folder named "A" with 2 books and folderName is
            // "A", the adapter gets those 2 books and leaves edit mode. If there is no match, or
            // the match has no books, the dialog closes.
            val collection: Folder? = folders?.filterIsInstance<Folder>()
                ?.find { it.name == dialog.folderName }
            val books: List<BookItem>? = collection?.books

            // Nothing left in this folder: close the dialog
            if (books.isNullOrEmpty()) {
                dialog.dismiss()
                return
            }
            dialog.adapter.setItems(books)
            dialog.adapter.setEditMode(false)
        }

        private fun onLoadingChanged(dialog: FolderDialog<*, *>, loading: Boolean?) {
            // A null value counts as not loading; while loading, the dialog cannot be cancelled.
            val isLoading = loading == true
            if (isLoading) {
                dialog.isCancelable = false
                dialog.views?.loadingView.setVisible()
            } else {
                dialog.isCancelable = true
                dialog.views?.loadingView.setGone()
            }
        }
    }

    /**
     * Lazy, so the same observer instance reaches both observeForever and removeObserver.
     */
    private val folderObserver: Observer<List<FolderInfo>?> by lazy {
        Observer<List<FolderInfo>?> { onFoldersChanged(this, it) }
    }

    private val loadingObserver: Observer<Boolean> by lazy {
        Observer<Boolean> { onLoadingChanged(this, it) }
    }
}
