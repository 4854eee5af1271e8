/*
 * Shows one class group's children in a grid, with spanCount columns. Tapping a child opens
 * AllCategoryFragment with the group value and that child's value.
 */
package com.velvera.third.ui.category

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.velvera.base.util.getDimenPx
import com.velvera.third.entity.ClassGroup
import com.velvera.third.entity.RecommendExtra
import com.velvera.third.ui.R

class CategoryListFragment : com.velvera.third.category.CategoryListFragment {
    constructor() : super()
    constructor(
        extra: RecommendExtra?,
        group: ClassGroup,
        spanCount: Int
    ) : super(extra, group, spanCount)

    /**
     * Created on first access, which is in onInitView, so data is group's children as they are at
     * that moment. The click handler reads data at click time and passes a null child value if the
     * position is gone.
     */
    private val adapter by lazy {
        CategoryAdapter().apply {
            data = group?.children
            setOnItemClickListener { view, position ->
                AllCategoryFragment.start(
                    extra,
                    group?.value,
                    data?.getOrNull(position)?.value
                )
            }
        }
    }

    override fun onInitView(view: View) {
        super.onInitView(view)
        val dp15 = getDimenPx(R.dimen.dp_15)
        val dp16 = getDimenPx(R.dimen.dp_16)
        // Horizontal padding is 15 and vertical padding is 16. With clipToPadding off, items
        // scroll through the padding instead of being cut at it.
        recyclerView.setPadding(dp15, dp16, dp15, dp16)
        recyclerView.clipToPadding = false
        recyclerView.layoutManager = GridLayoutManager(activity, spanCount)
        // Goes through getCategoryAdapter rather than the field, so the lazy instance is the one
        // attached.
        recyclerView.adapter = getCategoryAdapter()
    }

    protected fun getCategoryAdapter(): CategoryAdapter {
        return adapter
    }
}
