/*
 * Adapts the shared collection edit screen by subclassing OldEditCollectionActivity and overriding
 * the hooks for its adapter, view binding and actions. createBinding wraps the bookshelf manage
 * layout in BookshelfEditBinding to expose the list and buttons. getAdapter returns a single
 * edit-mode CartoonCollectionAdapter. Deleting asks for confirmation first and calls deleteChecked
 * only on confirm. Confirming a selection hands the selection lists to AddToFolderDialog.
 */
package com.velvera.comic.ui.collect.edit

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvera.base.dialog.TwoButtonDialog
import com.velvera.base.ui.databinding.QmBaseBookshelfManageBinding
import com.velvera.base.util.showDialogFragment
import com.velvera.bookshelf.CollectionAdapter
import com.velvera.bookshelf.folder.entity.FolderInfo
import com.velvera.bookshelf.ui.folder.AddToFolderDialog
import com.velvera.comic.collect.edit.EditCollectionActivity as OldEditCollectionActivity
import com.velvera.comic.ui.R
import com.velvera.comic.ui.collect.CartoonCollectionAdapter
import org.greenrobot.eventbus.EventBus

class EditCollectionActivity : OldEditCollectionActivity() {

    companion object {
        /**
         * index defaults to -1 and is sent as the "index" extra. A null context starts nothing.
         */
        fun start(context: Context?, index: Int = -1) {
            context?.apply {
                val intent = Intent(this, EditCollectionActivity::class.java)
                intent.putExtra("index", index)
                startActivity(intent)
            }
        }
    }

    /**
     * This is created once, on first use, with edit mode already on, so every getAdapter call
     * returns the same instance.
     */
    private val editAdapter: CollectionAdapter by lazy { CartoonCollectionAdapter(this).apply { setEditMode(true) } }

    override fun getAdapter() = editAdapter

    override fun confirmSelection(
        selectAll: Boolean,
        deselectedFolders: List<FolderInfo>?,
        selectedFolders: List<FolderInfo>?
    ) {
        AddToFolderDialog.show(
            this, selectAll, getString(R.string.comic_folder_limit),
            deselectedFolders, selectedFolders
        )
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun deleteSelected() {
        val tip = getString(R.string.comic_ask_delete_collection)
        // Only onConfirm is overridden, so closing the dialog any other way leaves the checked
        // items alone. Confirm dismisses while allowing state loss, then deletes.
        showDialogFragment(TwoButtonDialog.newInstance(tip, listener = object:TwoButtonDialog.OnButtonClickListener{
            override fun onConfirm(dialog: TwoButtonDialog) {
                dialog.dismissAllowingStateLoss()
                this@EditCollectionActivity.deleteChecked()
            }
        }), this)
    }

    /**
     * Maps the layout's views to the roles EditBinding expects: rvBookshelf is the list, tvDelete
     * is delete, tvFolder is confirm and tvAll is select-all.
     */
    class BookshelfEditBinding(private val binding: QmBaseBookshelfManageBinding) : OldEditCollectionActivity.EditBinding {

        override val root: View get() = binding.root

        override val recyclerView: RecyclerView get() = binding.rvBookshelf

        override val deleteButton: TextView get() = binding.tvDelete

        override val confirmButton: View get() = binding.tvFolder

        override val selectAllButton: TextView get() = binding.tvAll

    }

    /**
     * Each call inflates a new layout with no parent view.
     */
    override fun createBinding(): OldEditCollectionActivity.EditBinding =
        BookshelfEditBinding(QmBaseBookshelfManageBinding.inflate(LayoutInflater.from(this)))
}
