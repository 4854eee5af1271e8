/*
 * Shows a site screen made of a tab strip and a pager of tab fragments, both supplied by a
 * subclass through SiteViews and tabAdapter. onInitView wires the pager, tabs, radio group and
 * button, then applies the first tab's state. Each later page selection updates which child
 * fragment is marked visible, and shows or hides the radio group and button for that tab. The site
 * and parentId are read lazily from the fragment arguments that the secondary constructor writes.
 * Readiness follows the fragment on the current page.
 */
package com.velvera.app.best

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.velvera.base.bean.TabBarData.Site
import com.velvera.base.fragment.BaseFragment
import com.velvera.base.util.bindTabLayoutWithPager
import com.velvera.base.vm.DefaultViewModel
import com.velvera.base.widget.DisableScrollViewPager

abstract class BestSiteFragment() : BaseFragment<DefaultViewModel>(), ViewPager.OnPageChangeListener {

    protected val site: Site? by lazy {
        arguments?.getSerializable("site") as? Site
    }
    /**
     * Falls back to "BestFragment" when no parentId argument was stored.
     */
    protected val parentId by lazy {
        arguments?.getString("parentId") ?: "BestFragment"
    }

    /**
     * Keeps any existing Bundle and stores the values as arguments, so they are still there when
     * the system rebuilds the fragment through the no-arg constructor.
     */
    constructor(parentId: String, site: Site) : this() {
        arguments = arguments ?: Bundle()
        arguments!!.putString("parentId", parentId)
        arguments!!.putSerializable("site", site)
    }


    protected abstract fun createSiteViews(view: View): SiteViews
    protected abstract val tabAdapter: BestSiteFragmentAdapter

    protected var siteViews: SiteViews? = null

    override fun onInitView(view: View) {
        super.onInitView(view)

        siteViews = createSiteViews(view); siteViews?.apply {

            viewPager.removeAllViews()
            // The limit equals the tab count, so with 3 tabs all 3 pages stay alive while off
            // screen.
            viewPager.offscreenPageLimit = tabAdapter.count
            viewPager.adapter = tabAdapter

            viewPager.addOnPageChangeListener(this@BestSiteFragment)

            tabLayout.removeAllTabs()
            bindTabLayoutWithPager(tabLayout, viewPager, tabAdapter.titles)

            // The indicator only appears when there is more than one tab.
            indicatorView.visibility = if (tabAdapter.count > 1) View.VISIBLE else View.GONE
            radioGroup.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    firstRadioId -> setTabsScrollEnabled(true)
                    secondRadioId -> setTabsScrollEnabled(false)
                }
            }

            buttonView.setOnClickListener {
                tabAdapter.tabs.getOrNull(viewPager.currentItem)?.button?.activity?.let {
                    startActivity(it)
                }
            }
        }

        // The pager does not report its initial page through the listener, so the first tab's
        // state is applied here.
        onPageSelected(0)
    }

    /**
     * Gets true from the first radio and false from the second, and sets isMale on each fragment
     * that is a BestTabFragment.
     */
    private fun setTabsScrollEnabled(enabled: Boolean) {
        tabAdapter.fragments.map {
            (it as? BestTabFragment)?.isMale = enabled
        }
    }

    interface SiteViews {
        val tabLayout: TabLayout
        val viewPager: DisableScrollViewPager
        val firstRadioId: Int
        val secondRadioId: Int
        val radioGroup: RadioGroup
        val titleView: TextView
        val buttonView: View
        val indicatorView: View
    }

    override fun createViewModel() = DefaultViewModel

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(index: Int) {
        val currentTag = tabAdapter.fragments.getOrNull(index)?.instanceTag
        tabAdapter.fragments.forEach {
            it.setVisibleIfTagMatches(parentId, currentTag)
        }

        // Child visibility tags are updated even when the fragment is not added; the view changes
        // below only run once it is added.
        if (!isAdded) {
            return
        }

        tabAdapter.tabs.getOrNull(index)?.apply {
            siteViews?.apply {
                radioGroup.visibility = if (gender == null) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                buttonView.visibility = if (button == null) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                titleView.text = button?.title
                // Swiping stays on unless disableScroll is exactly true, so null counts as
                // enabled.
                viewPager.scrollEnabled = disableScroll != true
            }
        }
    }

    override fun isLoadReady(): Boolean {
        siteViews ?: return false
        // Returns false before the views exist or when the current index has no fragment.
        return tabAdapter.fragments.getOrNull(siteViews!!.viewPager.currentItem)?.isReady() ?: false
    }

    protected abstract fun startActivity(activity: String)
}
