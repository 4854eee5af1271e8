/*
 * Hosts one browser page supplied by a plugin and swaps it whenever the shared current-module
 * value changes to a new, non-empty category. The observer set up in onInitView feeds
 * setupModuleIfModified, which calls setupModule and then replaceFragment. currentCategory and
 * currentFragment hold the last choice between these calls. Load readiness is taken from the
 * hosted child.
 */
package com.velvera.ui.qm.browser

import android.view.View
import com.velvera.base.browser.BrowserViewModel
import com.velvera.base.browser.SitesFragment
import com.velvera.base.core.Modules
import com.velvera.base.fragment.BaseFragment
import com.velvera.base.vm.DefaultViewModel
import com.velvera.ui.qm.R

class BrowserFragment : BaseFragment<DefaultViewModel>() {
    private var currentFragment: SitesFragment? = null
    private var currentCategory: String? = null

    override fun getLayoutId() = R.layout.fragment_main_browser

    override fun onInitView(view: View) {
        super.onInitView(view)
        // Clearing earlier observers first stops repeated view setup from stacking duplicate
        // callbacks on the shared value.
        BrowserViewModel.currentModule.removeObservers(this)
        BrowserViewModel.currentModule.observe(this) { setupModuleIfModified(it) }
    }

    private fun setupModuleIfModified(it: String?) {
        // Null, empty or unchanged values are ignored, so a repeated emission of the same category
        // never rebuilds the child.
        if (!it.isNullOrEmpty() && currentCategory != it) {
            setupModule(it)
        }
    }

    private fun setupModule(category: String) {
        // The category is recorded before the swap, so a category whose plugin is absent is not
        // retried on the next identical emission.
        currentCategory = category
        replaceFragment(category)
    }

    private fun replaceFragment(category: String) {
        val transaction = childFragmentManager.beginTransaction()
        // The old child is removed even when no replacement is produced, which leaves the
        // container empty.
        currentFragment?.let {
            transaction.remove(it)
        }
        // Any category other than the two literals falls through to the novel plugin, and a
        // missing plugin yields null.
        val fragment = if (category == "漫画") {
            Modules.instance.comicPlugin?.newBrowserFragment()
        } else if (category == "影视") {
            Modules.instance.tvPlugin?.newBrowserFragment()
        } else {
            Modules.instance.novelPlugin?.newBrowserFragment()
        }
        fragment?.let {
            currentFragment = it
            transaction.replace(R.id.browserFragment, it)
        }
        transaction.commitAllowingStateLoss()
    }

    override fun createViewModel() = DefaultViewModel

    override fun isLoadReady(): Boolean {
        // Returns false when no child is hosted.
        return currentFragment?.isReady() == true
    }
}
