/*
 * Holds one Gson-parsed category filter (key, title, chosen value, option list) and builds its
 * view adapters through a FilterAdapterFactory on first request, caching them per instance. The
 * adapter fields and selectedNode are @Transient, so Gson skips them and they start null after
 * parsing.
 */
package app.book.data

import com.google.gson.annotations.SerializedName
import com.velvera.third.category.AllCategoryFilterAdapter
import com.velvera.third.category.ItemCallback
import com.velvera.third.rank.RankFilterLineAdapter

class CategoryFilterItem {
    @SerializedName("childOf")
    var childOf: String? = null
        private set
    @SerializedName("key")
    var key: String? = null
        private set
    @SerializedName("title")
    var title: String? = null
        private set
    @SerializedName("value")
    var value: String? = null
        private set
    @Transient
    private var rankFilterLine: RankFilterLineAdapter? = null
    @Transient
    private var allCategoryFilter: AllCategoryFilterAdapter? = null
    @SerializedName("list")
    var list: MutableList<CategoryInfo>? = null

    // Lazily picks the entry matching value, falling back to the first entry
    @Transient
    var selectedNode: CategoryInfo? = null
    get() {
        // Caching only happens once a node is found. A null or empty list leaves the field null,
        // so the search runs again on the next read. Later changes to value or list do not refresh
        // an already cached node.
        if(field == null) {
            val target = list?.find {
                it.value == value
            } ?: list?.firstOrNull()
            field = target
        }
        return field
    }

    fun getRankFilterLine(adapterFactory: FilterAdapterFactory, itemCallback: ItemCallback): RankFilterLineAdapter? {
        // The adapter is built once per item. Later calls return the cached adapter even when
        // given a different factory or callback.
        rankFilterLine ?: let {
            rankFilterLine = adapterFactory.createRankFilterLine(this, itemCallback)
        }
        return rankFilterLine
    }

    fun getAllCategoryFilter(adapterFactory: FilterAdapterFactory, itemCallback: ItemCallback): AllCategoryFilterAdapter? {
        allCategoryFilter ?: let {
            allCategoryFilter = adapterFactory.createAllCategoryFilter(this, itemCallback)
        }
        return allCategoryFilter
    }
}
