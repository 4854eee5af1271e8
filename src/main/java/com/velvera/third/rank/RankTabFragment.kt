/*
 * Hosts a ranking screen: a list of rank categories, a child fragment for the selected rank's
 * items, and a filter panel that slides down over the content. After the view is created, initView
 * registers observers and asks the view model for the filter categories. When they arrive, they
 * fill filterAdapter and trigger loading the rank list. The rank list then fills rankAdapter and
 * replaces the child fragment. The panel's show and hide animations share runningAnimator, so only
 * one can run at a time.
 */
package com.velvera.third.rank

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvera.base.fragment.RefreshFragment
import com.velvera.base.util.invisible
import com.velvera.base.util.isVisible
import com.velvera.base.util.visible
import com.velvera.third.R
import com.velvera.third.category.ItemCallback
import com.velvera.third.entity.RecommendExtra
import app.book.data.BookRankGroup
import app.book.data.CategoryFilterItem
import app.book.data.CategoryInfo
import app.book.data.RankCategory

abstract class RankTabFragment : RefreshFragment<RankViewModel>, ItemCallback, QueryCallback {
    protected abstract fun createItemsFragment(): RankItemsFragment

    companion object {
        /**
         * The "extra" and "tab" keys must match the ones read by the lazy properties below.
         */
        fun createArguments(extra: RecommendExtra?, tab: String?): Bundle = Bundle().apply {
            putSerializable("extra", extra)
            putString("tab", tab)
        }
    }

    /**
     * Read once, on first access, so later changes to arguments are not seen.
     */
    val extra: RecommendExtra? by lazy { arguments?.getSerializable("extra") as? RecommendExtra }
    val tab: String? by lazy { arguments?.getString("tab") }

    protected abstract val containerId: Int
    private var views: Views? = null
    /**
     * Set by showPanel and hidePanel; a running animator blocks any new show or hide request.
     */
    private var runningAnimator: Animator? = null

    protected abstract fun createViews(view: View): Views
    protected abstract val rankAdapter: RankAdapter
    protected abstract val filterAdapter: RankFilterAdapter

    val items: List<CategoryFilterItem>?
        get() = filterAdapter.data

    val selectedItem: RankCategory?
        get() = rankAdapter.selected

    val selectedRank: BookRankGroup?
        get() = viewModel.rankList.value

    constructor()

    constructor(extra: RecommendExtra?, tab: String?) {
        arguments = createArguments(extra, tab)
    }

    override fun createViewModel(): RankViewModel = RankViewModel()

    override fun onInitView(view: View) {
        super.onInitView(view)
        // Views must exist before initView, because initView binds the adapters and the mask click
        // through them.
        views = createViews(view)
        initView()
    }

    override fun onRetryClick(view: View?) {
        super.onRetryClick(view)
        viewModel.loadRankFilter(extra)
    }

    protected open fun initView() {
        views?.run {
            filterList.adapter = rankAdapter
            itemList.adapter = filterAdapter
            mask.setOnClickListener { hidePanel() }
        }
        // Old observers are removed first so that running initView again does not register this
        // fragment twice.
        viewModel.rankFilter.removeObservers(this)
        viewModel.rankFilter.observe(this) { categories ->
            if (categories == null) {
                showNoDataError(R.string.base_tip_request_error)
                return@observe
            }
            // An empty list only updates the parent's retry view; it is still submitted and the
            // rank list is still requested.
            if (categories.isEmpty()) {
                (parentFragment as? RankFragment)?.updateRetryView()
            }
            filterAdapter.submitData(categories)
            // The rank list request is built from the filter data just submitted, so this call
            // must come after submitData.
            viewModel.loadRankList(extra, filterAdapter.data)
        }
        viewModel.rankList.removeObservers(this)
        viewModel.rankList.observe(this) { group ->
            val ranks = group?.ranks
            // A null group, null ranks or an empty ranks list all show the same request error.
            if (ranks.isNullOrEmpty()) {
                showNoDataError(R.string.base_tip_request_error)
                return@observe
            }
            rankAdapter.data = ranks
            showItemsFragment()
        }
        // Starts the first load, with the observers above already registered to receive it.
        onRetryClick(null)
    }

    override fun onRankSelected(rank: RankCategory) = showItemsFragment()

    /**
     * Picking a filter closes the panel and rebuilds the items fragment.
     */
    override fun onItemSelected(value: String?, condition: CategoryInfo?) {
        hidePanel()
        showItemsFragment()
    }

    fun togglePanel() {
        if (views?.panel.isVisible) {
            hidePanel()
        } else {
            showPanel()
        }
    }

    private fun showPanel() {
        // Taps during an animation are dropped rather than queued.
        if (runningAnimator?.isRunning == true) return
        views?.run {
            panel.visible()
            runningAnimator = AnimatorSet().apply {
                duration = 250L
                // With an item list 600 px tall, the list slides from -600 to 0 over 250 ms while
                // the mask fades from 0 to 1.
                play(ObjectAnimator.ofFloat(mask, "alpha", 0F, 1F))
                    .with(ObjectAnimator.ofFloat(itemList, "translationY", -itemList.height.toFloat(), 0F))
                start()
            }
        }
    }

    private fun hidePanel() {
        if (runningAnimator?.isRunning == true) return
        views?.apply {
            runningAnimator = AnimatorSet().apply {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // The panel is hidden only when the slide-out ends, so the motion stays
                        // visible.
                        panel.invisible()
                    }
                })
                duration = 250L
                // Both animations start from their current values, so a partly faded mask closes
                // from where it is.
                play(ObjectAnimator.ofFloat(mask, "alpha", mask.alpha, 0F))
                    .with(ObjectAnimator.ofFloat(itemList, "translationY", itemList.translationY, -itemList.height.toFloat()))
                start()
            }
        }
    }

    private fun showItemsFragment() {
        // Each call builds a new items fragment in place of the current one; allowing state loss
        // lets this run after state is saved, though the change may then be lost on restore.
        childFragmentManager.beginTransaction()
            .replace(containerId, createItemsFragment())
            .commitAllowingStateLoss()
    }

    interface Views {
        val panel: View
        val mask: View
        val filterList: RecyclerView
        val itemList: RecyclerView
    }
}
