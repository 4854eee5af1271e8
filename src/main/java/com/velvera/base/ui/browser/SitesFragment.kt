/*
 * Builds the concrete browser sites screen by supplying the layout, adapters, view bindings and
 * dialogs that the base sites fragment asks for through its overrides. createViews wraps the bound
 * layout in a holder whose properties read directly from the binding. Each adapter is created
 * lazily once per fragment, and its override returns that same instance on every call. The user
 * actions open dialog fragments on the hosting activity, and a site is removed through the view
 * model only after the user confirms.
 */
package com.velvera.base.ui.browser

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.velvera.base.browser.SitesViewModel
import com.velvera.base.browser.SitesFragment as BaseSitesFragment
import com.velvera.base.dialog.TwoButtonDialog
import com.velvera.base.ui.R
import com.velvera.base.ui.browser.dialog.AddBrowserIndexSiteDialog
import com.velvera.base.ui.browser.dialog.EditUrlDialog
import com.velvera.base.ui.browser.dialog.SearchDialog
import com.velvera.base.ui.browser.edit.EditIndexDialog
import com.velvera.base.ui.databinding.BaseLayoutFragmentMainSitesBinding
import com.velvera.base.util.getDimenPx
import com.velvera.base.util.setGone
import com.velvera.base.util.setVisible
import com.velvera.base.util.showDialogFragment

abstract class SitesFragment : BaseSitesFragment() {

    /**
     * This fragment is set as the adapter's urlLoader, and the adapter is first built when
     * siteAdapter is called.
     */
    private val indexAdapter by lazy {
        BrowserIndexAdapter().apply {
            urlLoader = this@SitesFragment
        }
    }

    override fun siteAdapter(): com.velvera.base.browser.BrowserIndexAdapter<*> {
        return indexAdapter
    }


    private val moduleAdapter by lazy {
        ModuleAdapter()
    }

    override fun moduleAdapter(): com.velvera.base.browser.ModuleAdapter {
        return moduleAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.base_layout_fragment_main_sites
    }

    /**
     * Every property except fullscreenContainer is a getter, so each access reads the view from
     * the binding again.
     */
    private class ViewHolder(private val binding: BaseLayoutFragmentMainSitesBinding) : BaseSitesFragment.SitesViews {

        override val siteList: RecyclerView
            get() = binding.indexList

        override val moduleList: RecyclerView
            get() = binding.moduleList

        override val webPanel: View
            get() = binding.browserView


        /**
         * This is a new FrameLayout built on the application context, made once per holder and not
         * part of the bound layout.
         */
        override val fullscreenContainer: ViewGroup by lazy { FrameLayout(Utils.getApp()) }


        override val webContainer: ViewGroup
            get() = binding.webContainer

        override val backButton: View
            get() = binding.buttonBack

        override val forwardButton: View
            get() = binding.buttonForward

        override val homeButton: View
            get() = binding.buttonHome

        override val urlBar: View
            get() = binding.buttonUrl

        override val addButton: View
            get() = binding.buttonDiscover

        override val titleView: TextView
            get() = binding.readText

        override val faviconView: ImageView
            get() = binding.buttonCollect

        override val manageButton: View
            get() = binding.buttonEdit
    }

    override fun createViews(dataView: View): BaseSitesFragment.SitesViews {
        return ViewHolder(BaseLayoutFragmentMainSitesBinding.bind(dataView))
    }

    // The module row is only shown when there is more than one module; otherwise the index list gets a top padding.
    override fun refreshSiteStatus() {
        // While viewHolder is null, refreshing does nothing.
        viewHolder?.let {
            // With zero or one module, the row's parent is hidden and the list gets a dp_20 top
            // padding; with two or more, the parent is shown and the top padding is 0. The left,
            // right and bottom paddings stay as they are.
            if (moduleAdapter().itemCount > 1) {
                // The module list's parent is cast to View, or null when it is not a View, before
                // its visibility is changed.
                it.moduleList.parent.let { vp -> if (vp is View) vp else null }.setVisible()
                it.siteList.setPadding(it.siteList.paddingLeft, 0, it.siteList.paddingRight, it.siteList.paddingBottom)
            } else {
                it.moduleList.parent.let { vp -> if (vp is View) vp else null }.setGone()
                it.siteList.setPadding(it.siteList.paddingLeft, getDimenPx(R.dimen.dp_20), it.siteList.paddingRight, it.siteList.paddingBottom)
            }
        }
    }

    override fun onUrlRequested() {
        AddBrowserIndexSiteDialog().apply {
            setListener(this@SitesFragment)
        }.showDialogFragment(activity)
    }

    override fun removeSite(url: String) {
        // Cancelling leaves the site in place, while confirming dismisses the dialog with state
        // loss allowed and then removes the url.
        TwoButtonDialog.newInstance(getString(R.string.base_ask_delete_bookshelf), listener = object : TwoButtonDialog.ButtonListener {
            override fun onConfirm(dialog: TwoButtonDialog) {
                dialog.dismissAllowingStateLoss()
                viewModel.removeSite(url)
            }
        }).showDialogFragment(activity)
    }

    override fun showEditUrlDialog() {
        EditUrlDialog.newInstance(this).showDialogFragment(activity)
    }


    override fun openSiteManager() {
        // This requires viewModel to be a SitesViewModel, because the cast throws for any other
        // type.
        EditIndexDialog(viewModel as SitesViewModel).showDialogFragment(activity)
    }


    override fun showAddSiteDialog(keyword: String) {
        // The search dialog gets both the keyword and the current module name.
        SearchDialog.newInstance(keyword, moduleName()).showDialogFragment(activity)
    }


}
