/*
 * Pairs each tab of a site with a fragment from the subclass's createFragment and serves those
 * fragments as pager pages. Titles, tabs and fragments are parallel lists taken from one lazily
 * built pairing, so one index means the same page in all three.
 */
package com.velvera.app.best

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.velvera.base.bean.TabBarData
import com.velvera.base.fragment.BaseFragment

/**
 * 最佳阅读 二级页面 真实适配器
 */
abstract class BestSiteFragmentAdapter(
    fm: FragmentManager,
    site: TabBarData.Site?,
) : FragmentPagerAdapter(fm) {

    /**
     * Tabs for which createFragment returns null are dropped. A null site or tab list gives null
     * here, which each list below turns into an empty list.
     */
    private val children: List<Pair<TabBarData.Tab, BaseFragment<*>>>? by lazy {
        site?.tabs?.mapNotNull { tab -> createFragment(tab)?.let { Pair(tab, it) } }
    }
    val titles: List<String> by lazy { children?.map { it.first.title.orEmpty() } ?: emptyList() }
    val tabs: List<TabBarData.Tab> by lazy { children?.map { it.first } ?: emptyList() }
    val fragments: List<BaseFragment<*>> by lazy { children?.map { it.second } ?: emptyList() }

    protected abstract fun createFragment(tab: TabBarData.Tab): BaseFragment<*>?

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Intentionally does not call super, so pages are never destroyed.
    }

}
