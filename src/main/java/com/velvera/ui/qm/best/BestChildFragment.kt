/*
 * Provides the concrete layout, views and child fragments that the base best-child fragment asks
 * for. createHost binds the layout, ties the tab layout to the view pager and keeps the resulting
 * holder. After the base setup, onInitView uses that holder to show either the tabs or a plain
 * title. createSiteFragment and createTabFragment turn site and tab data into fragments, and
 * createTabFragment returns null for any combination it does not know.
 */
package com.velvera.ui.qm.best

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.velvera.base.bean.TabBarData
import com.velvera.base.fragment.BaseFragment
import com.velvera.base.ui.widget.ParentTabLayout
import com.velvera.base.util.setGone
import com.velvera.base.util.setVisible
import com.velvera.third.entity.RecommendExtra
import com.velvera.third.ui.category.LazyAllCategoryFragment
import com.velvera.third.ui.category.LazyCategoryFragment
import com.velvera.third.ui.rank.LazyRankTabFragment
import com.velvera.third.ui.recommend.LazyRecommendFragment
import com.velvera.ui.qm.R
import com.velvera.ui.qm.databinding.FragmentBestSiteBinding
import java.util.ArrayList

class BestChildFragment : com.velvera.app.best.BestChildFragment {
    /**
     * Stays null until createHost runs, and while it is null onInitView skips the tab and title
     * toggling.
     */
    private var holder: ChildBindingHolder? = null

    constructor() : super()

    constructor(parentId: String, list: ArrayList<TabBarData.Site>?) : super(parentId, list)

    override fun getLayoutId(): Int {
        return R.layout.fragment_best_site
    }

    override fun onInitView(view: View) {
        super.onInitView(view)
        holder?.binding?.let {
            // One tab, or none, hides the tab strip and shows the title instead, so a single page
            // never shows a lone tab.
            if (it.tabLayout.tabCount > 1) {
                it.tabLayout.setVisible()
                it.tvTitle.setGone()
            } else {
                it.tabLayout.setGone()
                it.tvTitle.setVisible()
            }
        }
    }

    override fun createHost(view: View): PagerHost {
        val binding = FragmentBestSiteBinding.bind(view)
        // The tab layout is linked before the holder is returned, so the tabs follow page changes
        // from the start.
        binding.tabLayout.setViewPager(binding.viewPager)
        return ChildBindingHolder(binding).also { holder = it }
    }

    override fun addTab(tabLayout: TabLayout, title: String?) {
        (tabLayout as? ParentTabLayout)?.apply {
            addTextTab(title ?: "")
        }
    }

    override fun createSiteFragment(site: TabBarData.Site): com.velvera.app.best.BestSiteFragment {
        // Passes this fragment's parentId on, so each site page belongs to the same group.
        return BestSiteFragment(parentId, site)
    }

    override fun createTabFragment(tab: TabBarData.Tab): BaseFragment<*>? {
        return if (tab.dataType == "thirdApi") { // 第三方数据
            when (tab.type) {
                // Type 5 sends the tab URL through the extra and tab.value as a separate argument,
                // while types 2 and 3 send only the URL.
                5 -> {
                    val extra = RecommendExtra()
                    extra.value = tab.url
                    LazyRankTabFragment(extra, tab.value)
                }
                2 -> {
                    val extra = RecommendExtra()
                    extra.value = tab.url
                    LazyCategoryFragment(extra)
                }
                3 -> {
                    val extra = RecommendExtra()
                    extra.value = tab.url
                    // The last two arguments are passed as null.
                    LazyAllCategoryFragment(extra, null, null)
                }
                1 -> {
                    LazyRecommendFragment(tab)
                }
                else -> null
            }
        } else if (tab.dataType == "webView") {
            BestTabFragment(parentId, tab)
        } else null
    }

    private class ChildBindingHolder(
            val binding: FragmentBestSiteBinding
    ) : PagerHost {

        override val tabLayout: TabLayout get() {
            return binding.tabLayout
        }

        override val viewPager: ViewPager get() {
            return binding.viewPager
        }

        override val rootView: View get() {
            // The host's root view is the divider, not the whole layout root.
            return binding.divider
        }

    }
}
