/*
 * Builds the adapters that show category filters. CategoryFilterItem calls the rank-line and
 * all-category builders at most once per item and keeps the results.
 */
package app.book.data

import com.velvera.third.category.AllCategoryFilterAdapter
import com.velvera.third.category.ConditionAdapter
import com.velvera.third.category.ItemCallback
import com.velvera.third.rank.RankFilterLineAdapter

interface FilterAdapterFactory {
    fun createRankFilterLine(categoryFilterItem: CategoryFilterItem, itemCallback: ItemCallback): RankFilterLineAdapter
    /**
     * Unlike the other two builders, this one takes only the callback and no filter item.
     */
    fun createConditionAdapter(itemCallback: ItemCallback): ConditionAdapter
    fun createAllCategoryFilter(categoryFilterItem: CategoryFilterItem, itemCallback: ItemCallback): AllCategoryFilterAdapter
}
