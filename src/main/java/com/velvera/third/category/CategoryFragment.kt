/*
 * Shows a list of category groups and, when a group is selected, swaps a child list fragment for
 * it into a container. Subclasses supply the container id, the adapter, the recycler view and the
 * child fragment factory. onInitView binds the recycler provider before setupView runs, because
 * setupView attaches the adapter to it. setupView then observes viewModel.category and starts the
 * first load through onRetryClick, which also reloads on retry.
 */
package com.velvera.third.category

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.velvera.base.fragment.RefreshFragment
import com.velvera.base.util.getPrimaryColor
import com.velvera.base.util.setGone
import com.velvera.base.util.setVisible
import com.velvera.third.R
import com.velvera.third.entity.ClassGroup
import com.velvera.third.entity.RecommendExtra

abstract class CategoryFragment : RefreshFragment<CategoryListViewModel>, ClassGroupCallback {

    interface RecyclerProvider {
        val recyclerView: RecyclerView;
    }

    /**
     * Read lazily from the arguments Bundle; it is null when no extra was passed or the value is
     * not a RecommendExtra.
     */
    private val extra by lazy {
        arguments?.getSerializable("extra") as? RecommendExtra
    }

    private var recyclerProvider: RecyclerProvider? = null

    protected abstract val containerId: Int
    protected abstract val adapter: CategoryGroupAdapter

    protected abstract fun bindRecyclerProvider(view: View): RecyclerProvider
    protected abstract fun createListFragment(
        extra: RecommendExtra?,
        group: ClassGroup,
        count: Int
    ): CategoryListFragment

    protected abstract fun openCategory(extra: RecommendExtra?, title: String?, tag: String?)

    companion object {
        fun newArguments(extra: RecommendExtra?) = Bundle().apply {
            putSerializable("extra", extra)
        }
    }

    constructor()

    /**
     * Stores the extra in the arguments rather than in a field, so the lazy extra above can read
     * it back after the fragment is recreated.
     */
    constructor(extra: RecommendExtra?) {
        arguments = newArguments(extra)
    }

    override fun onInitView(view: View) {
        super.onInitView(view)
        recyclerProvider = bindRecyclerProvider(view)

        setupView()
    }

    override fun createViewModel(): CategoryListViewModel {
        return CategoryListViewModel()
    }

    override fun onGroupSelected(group: ClassGroup) {
        // When there are fewer than two groups, the list is hidden and the child gets 3; for
        // example, one group gives 3 and five groups give 2.
        val count = if (adapter.itemCount < 2) 3 else 2
        childFragmentManager
            .beginTransaction()
            .replace(
                containerId,
                createListFragment(extra, group, count)
            )
            .commitAllowingStateLoss()
    }

    override fun onRetryClick(view: View?) {
        super.onRetryClick(view)
        viewModel.loadCategories(extra)
    }


    protected open fun setupView() {
        var title = extra?.title
        // The title bar is only set up when a title was passed in
        if (!title.isNullOrEmpty()) {
            statefulHelper.show()
            statefulHelper.backView.setOnClickListener { activity?.finish() }
            statefulHelper.titleText.text = title
            statefulHelper.addTextButton("全部作品", getPrimaryColor(), 14) {
                openCategory(extra, adapter.selectedGroup?.value, null)
            }
        }

        recyclerProvider?.recyclerView?.adapter = adapter

        // Clears earlier observers first, so calling setupView again does not update the adapter
        // twice for each emission.
        viewModel.category.removeObservers(this)
        viewModel.category.observe(this, Observer { category ->
            adapter.updateDataSource(category)

            if (adapter.itemCount <= 0) {
                showNoDataError(R.string.base_tip_request_error)
            }

            // A single group leaves nothing to choose, so the list is hidden.
            if (adapter.itemCount < 2) {
                recyclerProvider?.recyclerView.setGone()
            } else {
                recyclerProvider?.recyclerView.setVisible()
            }
        })

        // Starts the initial load using the same path as a retry.
        onRetryClick(null)
    }
}
