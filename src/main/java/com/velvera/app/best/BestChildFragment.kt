/*
 * Builds a ViewPager whose pages come from the site list in the fragment arguments, with
 * subclasses supplying the host views, the page fragments and the tabs. With exactly one site,
 * that site's tabs become the pages and the host root view is hidden. With several sites, each
 * site becomes one page and the root view is shown. onPageSelected moves the pager and passes
 * every page fragment the parentId and the selected page's instanceTag. selectTab stores the
 * requested tab so that onInitView can apply it once the pager exists.
 */
package com.velvera.app.best

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.velvera.base.adapter.FragmentAdapter
import com.velvera.base.bean.TabBarData
import com.velvera.base.core.Modules
import com.velvera.base.fragment.BaseFragment
import com.velvera.base.vm.DefaultViewModel
import com.velvera.base.util.gone
import com.velvera.base.util.visible

abstract class BestChildFragment: BaseFragment<DefaultViewModel>, ViewPager.OnPageChangeListener {
    interface PagerHost {
        val rootView: View
        val viewPager: ViewPager
        val tabLayout: TabLayout
    }

    /**
     * Falls back to "BestFragment" when no parentId argument was given.
     */
    protected val parentId: String by lazy { arguments?.getString("parentId") ?: "BestFragment" }
    private var adapter: FragmentAdapter? = null
    private var host: PagerHost? = null
    private var currentTab = ""

    private val sites: ArrayList<TabBarData.Site>? by lazy {
        try {
            arguments?.getSerializable("sites") as? ArrayList<TabBarData.Site>
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    constructor()

    /**
     * Writes both values into the arguments bundle, where the lazy parentId and sites properties
     * read them back.
     */
    constructor(parentId: String, sites: ArrayList<TabBarData.Site>?) {
        arguments = (arguments ?: Bundle()).apply {
            putString("parentId", parentId)
            putSerializable("sites", sites)
        }
    }

    protected abstract fun createHost(view: View): PagerHost
    protected abstract fun createTabFragment(tab: TabBarData.Tab): BaseFragment<*>?
    protected abstract fun createSiteFragment(site: TabBarData.Site): BestSiteFragment
    protected abstract fun addTab(tabLayout: TabLayout, title: String?)

    override fun createViewModel() = DefaultViewModel

    override fun onInitView(view: View) {
        super.onInitView(view)
        val fragments = ArrayList<Fragment>()
        host = createHost(view)
        host?.let {
            sites?.let { sites ->
                if (sites.size == 1) {
                    // A single site shows its own tabs as the pages
                    it.rootView.gone()
                    // A tab whose fragment comes back null gets neither a page nor a tab, so tab
                    // indexes stay in step with page indexes.
                    sites.firstOrNull()?.tabs?.forEach { tab ->
                        createTabFragment(tab)?.let { fragment ->
                            fragments.add(fragment)
                            addTab(it.tabLayout, tab.title)
                        }
                    }
                } else {
                    it.rootView.visible()
                    sites.forEach { site ->
                        fragments.add(createSiteFragment(site))
                        addTab(it.tabLayout, site.siteName)
                    }
                }
            }
            adapter = FragmentAdapter(childFragmentManager, fragments, null)
            it.viewPager.adapter = adapter
            it.viewPager.addOnPageChangeListener(this)
            // Called by hand because the listener added above does not report the page that is
            // already showing.
            onPageSelected(0)
        }
        // Applies a tab requested through selectTab before this view was built.
        selectTab(currentTab)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        host?.viewPager?.currentItem = position
        val fs = adapter?.fragments?.map { it as? BaseFragment<*> }
        val tag = fs?.getOrNull(position)?.instanceTag
        fs?.forEach { it?.setVisibleIfTagMatches(parentId, tag) }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun isLoadReady(): Boolean {
        // With no host, -1 finds no page, so the result is false.
        return adapter?.fragments?.getOrNull(host?.viewPager?.currentItem ?: -1)?.let {
            (it as? BaseFragment<*>)?.isReady()
        } ?: false
    }

    fun openSearch() {
        val position = host?.viewPager?.currentItem ?: -1
        val sites = sites ?: return
        // One site means the pages are its tabs, so the site's own name is used whatever the
        // position. With several sites the page position is the site index; for example, three
        // sites on page 2 give sites[2].siteName.
        val oTag = when {
            sites.isEmpty() -> ""
            sites.size == 1 -> sites.firstOrNull()?.siteName ?: return
            else -> sites.getOrNull(position)?.siteName ?: return
        }
        when (oTag) {
            "小说" -> Modules.instance.novelPlugin?.search(6, "")
            "漫画" -> Modules.instance.comicPlugin?.search(6, "")
            "影视" -> Modules.instance.tvPlugin?.search(6, "")
        }
    }

    fun selectTab(tab: String) {
        currentTab = tab
        // Before the fragment is added, the tab is only remembered for onInitView.
        if (!isAdded) return
        val tabs = sites?.map { it.siteName }
        // The index in the site list equals the page index only when each site is its own page.
        val pos = tabs?.indexOf(Modules.getModuleDisplayName(tab)) ?: -1
        if (pos > -1) {
            host?.viewPager?.setCurrentItem(pos, false)
        }
    }
}
