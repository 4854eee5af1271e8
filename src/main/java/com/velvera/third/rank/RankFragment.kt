/*
 * Shows a ranking screen as a tab bar over a pager, with one tab fragment per entry in the view
 * model's rank data. onInitView binds the subclass's views, wires the back and refresh clicks,
 * observes rank and then starts the first load through onRetryClick. Each rank result rebuilds the
 * page list and adapter and selects a starting tab. Subclasses supply the concrete views and tab
 * fragments.
 */
package com.velvera.third.rank

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.velvera.base.adapter.FragmentAdapter
import com.velvera.base.fragment.RefreshFragment
import com.velvera.base.util.setGone
import com.velvera.third.R
import com.velvera.third.entity.RecommendExtra

abstract class RankFragment : RefreshFragment<RankViewModel>() {

    companion object {
        /**
         * Stores the extra under the "extra" key that the lazy extra property reads back; a null
         * extra is allowed.
         */
        fun createArguments(extra: RecommendExtra?): Bundle {
            return Bundle().apply {
                putSerializable("extra", extra)
            }
        }
    }

    interface Views {
        val backView: View
        val refreshView: View
        val tabLayout: TabLayout
        val viewPager: ViewPager
    }

    private var views: Views? = null

    /**
     * Read once on first use; a missing or non-RecommendExtra argument yields null.
     */
    private val extra: RecommendExtra? by lazy { arguments?.getSerializable("extra") as? RecommendExtra }

    private val fragments: ArrayList<RankTabFragment> by lazy { arrayListOf<RankTabFragment>() }

    override fun onInitView(view: View) {
        super.onInitView(view)

        views = createViews(view)
        views?.apply {
            backView.setOnClickListener {
                activity?.onBackPressed()
            }
            refreshView.setOnClickListener {
                // getOrNull returns null while no pages exist yet or the index is out of range, so
                // the click does nothing then.
                fragments.getOrNull(viewPager.currentItem)?.togglePanel()
            }
        }

        // Clearing earlier observers first means a repeated onInitView does not register a second
        // callback.
        viewModel.rank.removeObservers(this)
        viewModel.rank.observe(this, Observer { history ->
            val tabInfoList = history?.list

            // A null or empty list shows the error and keeps the existing pages; otherwise the
            // pages are rebuilt from scratch.
            if (tabInfoList.isNullOrEmpty()) {
                showNoDataError(R.string.base_tip_request_error)
                return@Observer
            } else {
                fragments.clear()
            }

            val tabs = arrayListOf<String>()
            // Pages and titles are added in the same order, so title i labels page i.
            tabInfoList.forEach { it ->
                fragments.add(createTabFragment(extra, it.value))
                tabs.add(it.title.orEmpty())
            }

            views?.apply {
                viewPager.run {
                    adapter = FragmentAdapter(fragments, tabs, childFragmentManager)
                }
                tabLayout.run {
                    setupWithViewPager(viewPager)
                }
            }

            // Select the tab matching the requested value, falling back to the first one
            var defaultTabIndex = tabInfoList.indexOfFirst {
                it.value == history.value
            }
            if (defaultTabIndex < 0 || defaultTabIndex > fragments.size) {
                defaultTabIndex = 0
            }
            views?.tabLayout?.getTabAt(defaultTabIndex)?.select()
        })

        // Starts the first load only after the observer is attached, so the result is handled.
        onRetryClick(null)
    }

    override fun createViewModel(): RankViewModel {
        return RankViewModel()
    }

    override fun onRetryClick(view: View?) {
        super.onRetryClick(view)
        viewModel.loadRank(extra)
    }

    fun updateRetryView() {
        views?.refreshView.setGone()
    }

    protected abstract fun createViews(view: View): Views

    protected abstract fun createTabFragment(extra: RecommendExtra?, value: String?): RankTabFragment
}
