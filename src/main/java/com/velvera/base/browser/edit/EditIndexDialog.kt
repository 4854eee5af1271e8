/*
 * Shows a bottom-anchored dialog that lists sites from SitesViewModel and keeps the list in step
 * with the model. Subclasses supply the view bindings through createViews and supply the list
 * adapter. onViewCreated wires the close button and the adapter, then observes the site list, so
 * each emission refreshes the adapter and the empty view. Subclass item handlers send toggles and
 * deletions back to the view model through openSite and onDeleteConfirmed.
 */
package com.velvera.base.browser.edit

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvera.base.bean.TabBarData
import com.velvera.base.browser.SitesViewModel
import com.velvera.base.dialog.BaseDialog

abstract class EditIndexDialog(private val viewModel: SitesViewModel) : BaseDialog() {

    interface EditIndexViews {
        val recyclerView: RecyclerView
        val closeButton: View
        val emptyView: View
    }

    private var views: EditIndexViews? = null

    protected abstract fun createViews(view: View): EditIndexViews

    protected abstract val adapter: BaseQuickAdapter<TabBarData.Tab, BaseViewHolder>

    protected fun openSite(site: TabBarData.Tab) {
        viewModel.toggleTopSite(site)
    }

    private fun onCancelClick(view: View) {
        // Allows the dismissal even after the host has saved its state, where a plain dismiss
        // would throw.
        dismissAllowingStateLoss()
    }

    protected fun onDeleteConfirmed(url: String) {
        viewModel.removeSite(url)
    }

    private fun onListChanged(sites: ArrayList<TabBarData.Tab>) {
        adapter.setDiffNewData(sites)
        // Shows the empty view when the delivered list holds no items and hides it otherwise.
        views?.emptyView?.visibility =
            if (sites.isNotEmpty()) View.GONE else View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views = createViews(view)?.apply {
            closeButton.setOnClickListener(this@EditIndexDialog::onCancelClick)
            recyclerView.adapter = adapter
        }
        viewModel.sites.observe(this, ::onListChanged)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
}
