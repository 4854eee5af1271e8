/*
 * A bottom-anchored dialog for choosing the folder that books are added to, with subclasses
 * supplying the views, the adapter and the creation of a new folder. Folder lists live in the
 * companion object and are shared by every instance: the adapter takes its rows from groupFolders
 * when it is built, and the limit check sums the checked entries of folders. Picking a row posts a
 * FolderEvent with that folder's name over EventBus, or shows the limit tip once the total would
 * pass 50. Confirm posts an event with an empty name, and new folder calls createFolder; both then
 * dismiss.
 */
package com.velvera.bookshelf.folder

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.dialog.BaseDialog
import com.velvera.base.util.setGone
import com.velvera.base.util.setVisible
import com.velvera.bookshelf.folder.entity.Folder
import com.velvera.bookshelf.folder.entity.FolderEvent
import com.velvera.bookshelf.folder.entity.FolderInfo
import org.greenrobot.eventbus.EventBus

/**
 * @Description: 将书添加到收藏夹对话框
 */

abstract class AddToFolderDialog : BaseDialog, BaseAdapter.OnItemClickListener {

    companion object {

        /**
         * A null list counts as empty in both sums below.
         */
        var folders: List<FolderInfo>? = null

        var groupFolders: List<FolderInfo>? = null

        /**
         * Adds count over checked entries only; for example, checked counts 3 and 5 plus an
         * unchecked 4 give 8.
         */
        val checkedCount: Int
            get() {
                var count = 0
                for (folderInfo in folders.orEmpty()) {
                    count += if (folderInfo.isCheck) folderInfo.count else 0
                }
                return count
            }

        /**
         * Only a Folder with the same name as the argument is skipped; a checked entry that is not
         * a Folder always adds its count.
         */
        fun getCountExcluding(folder: Folder): Int {
            var count = 0
            for (folderInfo in folders.orEmpty()) {
                count += if (folderInfo.isCheck && (folderInfo !is Folder || folderInfo.name != folder.name)) {
                    folderInfo.count
                } else {
                    0
                }
            }
            return count
        }

    }

    constructor() : super()

    /**
     * With the no-arg constructor, arguments stay null, so inGroup reads null and the confirm
     * button is hidden.
     */
    constructor(inGroup: Boolean, reachLimitTip: String?) : super() {
        val bundle = Bundle()
        bundle.putBoolean("inGroup", inGroup)
        bundle.putString("reachLimitTip", reachLimitTip)
        arguments = bundle
    }

    private val inGroup by lazy { arguments?.getBoolean("inGroup", true) }
    private val reachLimitTip by lazy { arguments?.getString("reachLimitTip") }

    private var views: Views? = null

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val views = createViews(view)
        this.views = views
        views ?: return

        views.cancelButton.setOnClickListener(::onCancelClick)
        views.newFolderButton.setOnClickListener(::onNewFolderClick)
        views.confirmButton.setOnClickListener(::onConfirmClick)
        if (inGroup == true) {
            views.confirmButton.setVisible()
        } else {
            views.confirmButton.setGone()
        }
        views.folderList.adapter = createAdapter()

    }

    private fun onConfirmClick(v: View) {
        EventBus.getDefault().post(FolderEvent(""))
        dismissAllowingStateLoss()
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onNewFolderClick(view: View) {
        createFolder()
        dismissAllowingStateLoss()
    }

    protected abstract fun createViews(parentView: View): Views

    override fun onItemClick(view: View?, position: Int) {
        val folder = createAdapter().data?.getOrNull(position) ?: return
        // the folder's books plus the other checked items may not exceed 50
        val selectedCount = folder.books.size + getCountExcluding(folder)
        // Example: 30 books plus 25 from other checked entries gives 55, so the tip shows and the
        // dialog stays open; with no tip, nothing happens.
        if (selectedCount > 50) {
            reachLimitTip?.let { showSnackbar(it) }
        } else {
            EventBus.getDefault().post(FolderEvent(folder.name))
            dismiss()
        }
    }

    protected abstract fun createAdapter(): FolderAdapter

    protected abstract fun createFolder()

    abstract class FolderAdapter : BaseAdapter<BaseAdapter.BaseViewHolder>() {

        // filterIsInstance copies the list, so later assignments to groupFolders do not reach an
        // adapter that already exists.
        private val folders = groupFolders?.filterIsInstance<Folder>()

        val data
            get() = folders

        override fun getItemCount(): Int {
            return folders?.size ?: 0
        }
    }

    interface Views {
        val folderList: RecyclerView
        val cancelButton: View
        val newFolderButton: View
        val confirmButton: View
    }

}
