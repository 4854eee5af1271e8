/*
 * Hosts one child fragment per module name from the "modules" argument, in a ViewPager linked to a
 * TabLayout. onInitView gets the subclass's view holder, builds the fragments, sets the adapter
 * and registers this class as a listener on both views. It then selects the first page and tab by
 * hand. Page changes select the matching tab. Everything needing the view holder returns null or
 * does nothing before onInitView.
 */
package com.velvera.app.main

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.velvera.app.R
import com.velvera.base.adapter.FragmentAdapter
import com.velvera.base.fragment.BaseFragment
import com.velvera.base.vm.DefaultViewModel

abstract class ChildFragment<FT : BaseFragment<*>, VH : ChildFragment.TabViews> : BaseFragment<DefaultViewModel>(),
    ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {

    /**
     * Read on first use. It is null when there are no arguments or no "modules" key, and then
     * buildFragments returns an empty list.
     */
    private val modules = lazy { arguments?.getStringArray("modules") }
    /**
     * The index in this list equals the pager position. It stays empty until onInitView.
     */
    private var fragments = listOf<FT>()
    private var viewHolder: VH? = null

    override fun onInitView(view: View) {
        super.onInitView(view)
        viewHolder = createViewHolder(view)
        viewHolder?.let {
            fragments = buildFragments()
            it.viewPager.adapter = FragmentAdapter(childFragmentManager, fragments, null)
            it.viewPager.addOnPageChangeListener(this)
            it.tabLayout.addOnTabSelectedListener(this)
        }
        // Runs the selection logic for position 0 so the first page gets the same handling as a
        // user selection. onTabSelected may receive null when no tab was added.
        onPageSelected(0)
        onTabSelected(viewHolder?.tabLayout?.getTabAt(0))
    }

    protected fun getCurrentFragment(): FT? {
        // Null before onInitView or when currentItem is outside the list, for example item 0 with
        // no fragments.
        return viewHolder?.viewPager?.currentItem?.let { fragments.getOrNull(it) }
    }

    protected fun getFragments(): List<FT> {
        return fragments
    }

    override fun createViewModel(): DefaultViewModel {
        return DefaultViewModel
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    protected fun getModules(): Array<String>? {
        return modules.value
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {
    }

    /**
     * Keeps the tab strip in step with swipes. A position with no tab, such as 2 when there are
     * two tabs, does nothing.
     */
    override fun onPageSelected(position: Int) {
        viewHolder?.tabLayout?.getTabAt(position)?.select()
    }

    protected abstract fun createViewHolder(view: View): VH

    protected abstract fun createVideoFragment(): FT?

    protected abstract fun createBookFragment(): FT?

    protected fun getViewHolder(): VH? {
        return viewHolder
    }

    protected abstract fun createCartoonFragment(): FT?

    protected abstract fun setTabTitle(tabLayout: TabLayout, titleRes: Int)

    /**
     * Follows the order of the modules array and skips unknown names. A factory returning null
     * adds neither a fragment nor a title, so titles stay aligned with pages. For example ["book",
     * "music", "video"] gives the book and then the video fragment.
     */
    protected open fun buildFragments(): List<FT> {
        val fragments = ArrayList<FT>()
        // Needs viewHolder to be assigned first, which onInitView does before calling this.
        // Otherwise the result is empty.
        viewHolder?.tabLayout?.let { tabLayout ->
            getModules()?.forEach {
                when (it) {
                    "video" -> {
                        createVideoFragment()?.also {
                            fragments.add(it)
                            setTabTitle(tabLayout, R.string.base_app_video)
                        }
                    }
                    "book" -> {
                        createBookFragment()?.also {
                            fragments.add(it)
                            setTabTitle(tabLayout, R.string.base_app_novel)
                        }
                    }
                    "cartoon" -> {
                        createCartoonFragment()?.also {
                            fragments.add(it)
                            setTabTitle(tabLayout, R.string.base_app_cartoon)
                        }
                    }
                }
            }
        }
        return fragments
    }

    interface TabViews {
        val tabLayout: TabLayout
        val viewPager: ViewPager
    }
}
