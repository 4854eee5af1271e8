/*
 * Supplies the folder-picking dialog's UI to a parent dialog class: the layout, a binding-backed
 * view set and a folder list adapter. The companion's show stores the grouped and plain folder
 * lists on the parent's companion object. It then either toasts the reason or opens a new instance
 * via the activity's fragment manager. The parent calls createViews, createAdapter and
 * createFolder to get these pieces.
 */
package com.velvera.bookshelf.ui.folder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.util.createViewHolder
import com.velvera.base.util.showDialogFragment
import com.velvera.bookshelf.folder.entity.FolderInfo
import com.velvera.bookshelf.ui.R
import com.velvera.bookshelf.ui.databinding.BookshelfDialogAddToFolderBinding

class AddToFolderDialog : com.velvera.bookshelf.folder.AddToFolderDialog {

    constructor() : super()

    constructor(mode: Boolean, reason: String?) : super(mode, reason)

    companion object {
        fun show(
            context: Context?,
            mode: Boolean,
            reason: String?,
            groupFolders: List<FolderInfo>?,
            folders: List<FolderInfo>?,
        ) {
            // base is the parent's companion object, so these lists are static state shared by
            // every instance rather than arguments to the new dialog.
            val base = com.velvera.bookshelf.folder.AddToFolderDialog
            base.groupFolders = groupFolders
            base.folders = folders
            // Above the limit only the message is shown, the dialog is not opened
            if (base.checkedCount > 50) {
                // With a null reason this returns without any toast.
                reason?.let { ToastUtils.showShort(it) }
                return
            }
            // A null or non-activity context opens nothing, since only a FragmentActivity provides
            // supportFragmentManager.
            if (context is FragmentActivity) {
                AddToFolderDialog(mode, reason).show(context.supportFragmentManager, "AddToFolderDialog")
            }
        }
    }

    /**
     * Maps the parent's view slots onto this layout; the confirm slot is the header's
     * bookshelfRmFromGroup view.
     */
    class BindingViews(private val binding: BookshelfDialogAddToFolderBinding) :
        com.velvera.bookshelf.folder.AddToFolderDialog.Views {

        override val folderList: RecyclerView get() = binding.groupList

        override val cancelButton: View get() = binding.closeButton

        override val newFolderButton: View get() = binding.header.bookshelfNewGroup

        override val confirmButton: View get() = binding.header.bookshelfRmFromGroup
    }

    class FolderAdapter : com.velvera.bookshelf.folder.AddToFolderDialog.FolderAdapter() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter.BaseViewHolder {
            return parent.createViewHolder(R.layout.bookshelf_item_folder, this)
        }

        override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, position: Int) {
            // A null list or out-of-range position leaves the holder unbound.
            val folder = data?.getOrNull(position) ?: return
            holder.bindItemClick()
            holder.getTextView(R.id.tvFolderName).text = folder.name
            // Book count plus the 部 suffix, e.g. three books gives "3部".
            holder.getTextView(R.id.tvFolderSize).text = "${folder.books.size}部"
        }
    }

    /**
     * Lazy, so every createAdapter call returns the same adapter with this dialog as click
     * listener.
     */
    private val adapter: FolderAdapter by lazy { FolderAdapter().also { adapter -> adapter.setOnItemClickListener(this) } }

    override fun getLayoutId(): Int = R.layout.bookshelf_dialog_add_to_folder

    override fun createAdapter(): FolderAdapter {
        return adapter
    }

    override fun createViews(view: View): com.velvera.bookshelf.folder.AddToFolderDialog.Views {
        return BindingViews(BookshelfDialogAddToFolderBinding.bind(view))
    }

    override fun createFolder() {
        // Folder creation opens a separate AddFolderDialog on the hosting activity.
        AddFolderDialog().showDialogFragment(activity)
    }
}
