/*
 * Hosts the bookshelf screen as a tabbed child fragment whose pages are bookshelf fragments
 * supplied by optional novel, comic and video plugins. The binding is stored in a holder when the
 * view holder is created, and the entrance button, header and tab logic all work through it. On
 * view init it observes the entrance state to refresh an entrance icon, shows either the tab strip
 * or a plain title, and applies any tab requested earlier through selectTab.
 */
package com.velvera.ui.qm.bookshelf

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.duoyou.task.openapi.DyAdApi
import com.google.android.material.tabs.TabLayout
import com.velvera.app.main.ChildFragment
import com.velvera.base.activity.WebViewActivity
import com.velvera.base.bookshelf.BookshelfFragment
import com.velvera.base.core.Entrance
import com.velvera.base.core.Modules
import com.velvera.base.ui.widget.ParentTabLayout
import com.velvera.base.util.ConfigStore
import com.velvera.base.util.gone
import com.velvera.base.util.visible
import com.velvera.ui.qm.R
import com.velvera.ui.qm.databinding.XsQmFragmentBookshelfBinding

class BookshelfChildFragment : ChildFragment<BookshelfFragment<*>, ChildFragment.TabViews>() {

    /**
     * Set in createViewHolder; until then it is null, so updateActionButton and the header setup
     * do nothing.
     */
    private var holder: BookshelfTabHolder? = null
    /**
     * Kept so that a selectTab call made before the fragment is added still takes effect when
     * onInitView runs.
     */
    private var currentTab: String = ""

    private class BookshelfTabHolder(val binding: XsQmFragmentBookshelfBinding) : ChildFragment.TabViews {
        override val tabLayout: TabLayout get() = binding.tabLayout
        override val viewPager: ViewPager get() = binding.viewPager
    }

    override fun getLayoutId(): Int = R.layout.xs_qm_fragment_bookshelf

    override fun onInitView(view: View) {
        super.onInitView(view)
        Entrance.getEntranceState().run {
            // Clearing first keeps repeated onInitView calls from stacking observers that would
            // each rerun updateActionButton.
            removeObservers(this@BookshelfChildFragment)
            observe(this@BookshelfChildFragment) {
                updateActionButton()
            }
        }
        updateActionButton()
        holder?.binding?.run {
            // The search button reruns initData on the current page, and the more button passes
            // the clicked view to that page's initView.
            tbNavSearch.setOnClickListener { triggerFragmentRefresh() }
            tbNavMore.setOnClickListener { dispatchViewClick(it) }
            // With one tab or none, the strip is hidden and tvTitle is shown instead.
            if (tabLayout.tabCount > 1) {
                tabLayout.visible()
                tvTitle.gone()
            } else {
                tabLayout.gone()
                tvTitle.visible()
            }
        }
        selectTab(currentTab)
    }

    private fun triggerFragmentRefresh() {
        getCurrentFragment()?.initData()
    }

    private fun dispatchViewClick(view: View) {
        getCurrentFragment()?.initView(view)
    }

    private fun updateActionButton() {
        holder?.binding?.run {
            if (Entrance.isHidden()) {
                ivEntrance.gone()
            } else {
                ivEntrance.visible()
                val icon = Entrance.getEntranceIcon()
                val url = Entrance.getEntranceUrl()
                // The match ignores case, so an icon ending in "GIF" loads as an animated GIF,
                // while a null icon goes to the plain load.
                if (icon?.endsWith("gif", true) == true) {
                    Glide.with(ivEntrance).asGif().load(icon)
                        .into(ivEntrance)
                } else {
                    Glide.with(ivEntrance).load(icon)
                        .into(ivEntrance)
                }
                // State 1 opens the ad list with the device id, 2 starts the ad plugin if present,
                // and 3 opens the entrance url; any other value clears the listener.
                when (Entrance.getState()) {
                    1 -> ivEntrance.setOnClickListener {
                        activity?.let { act ->
                            DyAdApi.getDyAdApi().jumpAdList(act, ConfigStore.getDeviceId(), 0)
                        }
                    }

                    2 -> ivEntrance.setOnClickListener {
                        Modules.instance.adPlugin?.start()
                    }

                    3 -> ivEntrance.setOnClickListener {
                        WebViewActivity.start(activity, url)
                    }

                    else -> ivEntrance.setOnClickListener(null)
                }
            }
        }
    }

    fun selectTab(tab: String) {
        currentTab = tab
        // Before the fragment is attached, only the name is stored, and onInitView replays it.
        if (!isAdded) return
        // An unknown name or a null module list gives -1, which leaves the page unchanged;
        // otherwise the page switches without animation.
        val index = getModules()?.indexOf(tab) ?: -1
        if (index > -1) {
            getViewHolder()?.viewPager?.setCurrentItem(index, false)
        }
    }

    override fun createViewHolder(view: View): ChildFragment.TabViews {
        val binding = XsQmFragmentBookshelfBinding.bind(view)
        binding.tabLayout.setViewPager(binding.viewPager)
        holder = BookshelfTabHolder(binding)
        return holder as ChildFragment.TabViews
    }

    override fun setTabTitle(tabLayout: TabLayout, title: Int) {
        // Titles are added only when the layout is a ParentTabLayout; otherwise they are dropped.
        val textTabLayout = tabLayout as? ParentTabLayout
        textTabLayout?.addTextTab(getString(title))
    }

    override fun createBookFragment(): BookshelfFragment<*>? = Modules.instance.novelPlugin?.newBookshelfFragment()

    override fun createCartoonFragment(): BookshelfFragment<*>? = Modules.instance.comicPlugin?.newBookshelfFragment()

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        activity?.let { act ->
            KeyboardUtils.hideSoftInput(act)
        }

        // The selected page's tag, or null for a position with no fragment, is passed to every
        // page together with "CollectionFragment".
        val currentTag = getFragments().getOrNull(position)?.instanceTag
        getFragments().forEach { fragment ->
            fragment.setVisibleIfTagMatches("CollectionFragment", currentTag)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            val position = it.position
            val viewPager = getViewHolder()?.viewPager
            // Tab taps move the pager with its default smooth scroll, unlike selectTab.
            viewPager?.setCurrentItem(position)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    /**
     * Returns null when no video plugin is present.
     */
    override fun createVideoFragment(): BookshelfFragment<*>? = Modules.instance.tvPlugin?.newBookshelfFragment()
}
