/*
 * Supplies the layout, view bindings and two action handlers for a folder dialog built on the
 * shared folder dialog base class. createViews wraps the inflated view in a FolderViewHolder, so
 * the base class can reach its widgets through DialogViews. The batch action opens
 * AddToFolderDialog with this dialog's folderId and the inFolder and notInFolder lists. The manage
 * action asks for confirmation before it calls submitSelection.
 */
package com.velvera.bookshelf.ui.folder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvera.base.dialog.TwoButtonDialog
import com.velvera.base.util.showDialogFragment
import com.velvera.bookshelf.CollectionAdapter
import com.velvera.bookshelf.CollectionModel
import com.velvera.bookshelf.folder.entity.FolderInfo
import com.velvera.bookshelf.ui.R
import com.velvera.bookshelf.ui.databinding.BookshelfDialogFolderBinding

abstract class FolderDialog<Model : CollectionModel, Adapter : CollectionAdapter> :
    com.velvera.bookshelf.folder.FolderDialog<Model, Adapter>() {


    override fun createViews(view: View): DialogViews =
        FolderViewHolder(BookshelfDialogFolderBinding.bind(view))

    override fun getLayoutId(): Int = R.layout.bookshelf_dialog_folder
    /**
     * Subclasses supply this value, and it is passed unchanged to AddToFolderDialog, so it may be
     * null.
     */
    protected abstract val folderId: String?

    override fun onBatchAction(inFolder: List<FolderInfo>?, notInFolder: List<FolderInfo>?) {
        AddToFolderDialog.show(activity, true, folderId, inFolder, notInFolder)
    }

    override fun onManage() {
        showDialogFragment(
            TwoButtonDialog.newInstance(
                title,
                listener = object : TwoButtonDialog.ButtonListener {
                    override fun onConfirm(dialog: TwoButtonDialog) {
                        // Dismissing this way avoids an IllegalStateException if the activity has
                        // already saved its state.
                        dialog.dismissAllowingStateLoss()
                        submitSelection()
                    }
                }
            ),
            activity
        )
    }

    /**
     * The slot names differ from the binding names: moveButton maps to addToFolderTitle and
     * cancelButton maps to closeButton.
     */
    class FolderViewHolder(private val binding: BookshelfDialogFolderBinding) : DialogViews {

        override val recyclerView: RecyclerView
            get() = binding.bookshelfList

        override val loadingView: View
            get() = binding.loadingLayout

        override val selectAllButton: TextView
            get() = binding.selectAllButton

        override val editButton: TextView
            get() = binding.editButton

        override val deleteButton: TextView
            get() = binding.deleteButton

        override val moveButton: View
            get() = binding.addToFolderTitle

        override val cancelButton: View
            get() = binding.closeButton

        override val editBar: View
            get() = binding.actionLayout

        override val titleView: TextView
            get() = binding.nameText
    }
}
