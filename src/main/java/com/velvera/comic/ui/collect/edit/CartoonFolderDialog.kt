/*
 * Shows a folder's contents as a dialog built on FolderDialog, with a lazily created
 * EditCollectionModel and CartoonCollectionAdapter and a title and folder id taken from string
 * resources. The companion show puts the folder name into the arguments under "folderName" and
 * attaches the dialog. Tapping a comic item records its local status and then opens the reader.
 */
package com.velvera.comic.ui.collect.edit

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.velvera.bookshelf.folder.entity.BookItem
import com.velvera.bookshelf.ui.folder.FolderDialog
import com.velvera.comic.collect.edit.EditCollectionModel
import com.velvera.comic.entity.CollectManager
import com.velvera.comic.entity.Comic
import com.velvera.comic.ui.R
import com.velvera.comic.ui.collect.CartoonCollectionAdapter
import com.velvera.comic.ui.reader.ReaderActivity

class CartoonFolderDialog : FolderDialog<EditCollectionModel, CartoonCollectionAdapter>() {
    override val title: String by lazy { getString(R.string.comic_ask_delete_collection) }

    /**
     * Unlike title, this is read from resources again on every access.
     * EditCollectionActivity.confirmSelection passes the same resource as the folder argument.
     */
    override val folderId: String?
        get() = getString(R.string.comic_folder_limit)

    override val model: EditCollectionModel by lazy { EditCollectionModel() }

    override val adapter: CartoonCollectionAdapter by lazy { CartoonCollectionAdapter(this) }

    override fun onFileClick(view: View, folderItem: BookItem) {
        // Items that are not Comic are ignored, so tapping them does nothing.
        if (folderItem is Comic) {
            // The local status is updated before the reader is started.
            CollectManager.updateLocalStatus(folderItem)
            ReaderActivity.start(view.context, 1, folderItem.title2)
        }
    }

    companion object {
        fun show(context: Context?, folderName: String?) {
            // A null context, or one that is not a FragmentActivity, shows nothing, because
            // showing the dialog needs a supportFragmentManager.
            if (context is FragmentActivity) {
                val dialog = CartoonFolderDialog().apply {
                    arguments = Bundle().apply {
                        putString("folderName", folderName)
                    }
                }
                dialog.show(context.supportFragmentManager, "CartoonFolderDialog")
            }
        }

    }
}
