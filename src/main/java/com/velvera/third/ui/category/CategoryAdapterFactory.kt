/*
 * Supplies this package's concrete adapters for the category filter lists. Each override builds a
 * subclass from this module and returns it typed as the base class the interface expects.
 */
package com.velvera.third.ui.category

import app.book.data.CategoryFilterItem
import app.book.data.FilterAdapterFactory
import com.velvera.third.category.ItemCallback
import com.velvera.third.rank.RankFilterLineAdapter

object CategoryAdapterFactory : FilterAdapterFactory {
    override fun createRankFilterLine(
        filterLine: CategoryFilterItem,
        listener: ItemCallback
    ): RankFilterLineAdapter = com.velvera.third.ui.rank.RankFilterLineAdapter(filterLine, listener)

    /**
     * The unqualified ConditionAdapter here resolves to this package's subclass, not the base type
     * named in the return type.
     */
    override fun createConditionAdapter(listener: ItemCallback): com.velvera.third.category.ConditionAdapter =
        ConditionAdapter(listener)

    override fun createAllCategoryFilter(
        filterLine: CategoryFilterItem,
        listener: ItemCallback
    ): com.velvera.third.category.AllCategoryFilterAdapter = AllCategoryFilterAdapter(filterLine, listener)
}
