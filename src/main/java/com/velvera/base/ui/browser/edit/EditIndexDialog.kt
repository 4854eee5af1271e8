/*
 * Supplies the layout, view binding and tab adapter to a shared base edit dialog, and handles the
 * two row buttons. The adapter is built lazily with this dialog as its child-click listener. The
 * pin button passes the tab to openSite. The delete button opens a confirmation dialog, and only
 * its confirm action calls onDeleteConfirmed with the tab's url.
 */
package com.velvera.base.ui.browser.edit

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvera.base.bean.TabBarData
import com.velvera.base.browser.SitesViewModel
import com.velvera.base.dialog.TwoButtonDialog
import com.velvera.base.ui.R
import com.velvera.base.ui.databinding.BaseLayoutDialogIndexEditBinding
import com.velvera.base.util.showDialogFragment

internal class EditIndexDialog(viewModel: SitesViewModel) :
    com.velvera.base.browser.edit.EditIndexDialog(viewModel), OnItemChildClickListener {

    /**
     * Lazy creation means the adapter and its listener come into being on first access, which ties
     * row button clicks back to onItemChildClick.
     */
    override val adapter: BaseQuickAdapter<TabBarData.Tab, BaseViewHolder> by lazy {
        EditIndexAdapter(viewModel).apply {
            setOnItemChildClickListener(this@EditIndexDialog)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.base_layout_dialog_index_edit
    }

    /**
     * Binds to the view inflated from getLayoutId; BindingViews hands the base class the empty
     * view, close button and list.
     */
    override fun createViews(view: View): com.velvera.base.browser.edit.EditIndexDialog.EditIndexViews {
        val binding = BaseLayoutDialogIndexEditBinding.bind(view)
        return BindingViews(binding)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.buttonTop -> {
                // getItemOrNull yields null for a position outside the list, so a click on a stale
                // position does nothing.
                this.adapter.getItemOrNull(position)?.let {
                    openSite(it)
                }
            }
            R.id.buttonDelete -> {
                this.adapter.getItemOrNull(position)?.let {
                    // A tab with a null url gets no confirmation; return@let leaves only the let
                    // block.
                    showDeleteConfirm(it.url ?: return@let)
                }
            }
        }
    }

    private fun showDeleteConfirm(url: String) {
        val msg = getString(R.string.base_ask_delete_bookshelf)
        showDialogFragment(TwoButtonDialog.newInstance(msg, listener = object : TwoButtonDialog.ButtonListener {
            override fun onConfirm(dialog: TwoButtonDialog) {
                // The url was captured when the button was clicked, so the delete targets that tab
                // even if the list has changed since.
                dialog.dismissAllowingStateLoss()
                onDeleteConfirmed(url = url)
            }
        }), activity)
    }

    private class BindingViews(private val binding: BaseLayoutDialogIndexEditBinding) :
        com.velvera.base.browser.edit.EditIndexDialog.EditIndexViews {
        /**
         * Each getter reads through the binding on every access instead of caching the view.
         */
        override val emptyView: View get() = binding.emptyImageView
        override val closeButton: View get() = binding.ivClose
        override val recyclerView: RecyclerView get() = binding.recyclerView
    }
}
