/*
 * Drives a collapsing category filter over a book list. Scroll distance from the list's onScrolled
 * dy is added up, and as it grows the full filter bar slides up and out while a compact bar fades
 * and slides in showing the selected titles joined by "·". setItems supplies the filter rows, the
 * list's top padding and the collapse range. Selections from the condition adapter update the
 * matching row's options before being passed on to the listener.
 */
package com.velvera.third.category

import androidx.recyclerview.widget.RecyclerView
import app.book.data.CategoryFilterItem
import app.book.data.CategoryInfo
import app.book.data.FilterAdapterFactory
import com.blankj.utilcode.util.SizeUtils
import com.velvera.base.util.gone
import com.velvera.base.util.visible

class AllCategoryFilter(
    private val llFilter: AllCategoryFragment.ContentView,
    private val llFilterMini: AllCategoryFragment.MiniFilter,
    private val factory: FilterAdapterFactory,
    private val rvBooks: RecyclerView,
    private val listener: ItemCallback,
) : ItemCallback {

    /**
     * 筛选条件的适配器
     */
    private val conditionAdapter by lazy {
        factory.createConditionAdapter(this)
    }

    private var books: List<CategoryFilterItem>? = null

    // 列表累计滚动距离
    var scrollOffset = 0F
        private set
    private val miniFilterHeight: Float = SizeUtils.dp2px(36F).toFloat()

    // 完整筛选栏收起所需的滚动距离
    private var scrollRange: Float = miniFilterHeight

    init {
        llFilter.recyclerView.adapter = conditionAdapter
        rvBooks.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The offset is a running sum of dy, so it only stays right if every scroll event
                // arrives here.
                updateScroll(scrollOffset + dy)
            }
        })
        llFilterMini.root.setOnClickListener {
            rvBooks.scrollToPosition(0)
            // Resets the offset directly to 0 after the jump to the top, so the full bar shows
            // again.
            updateScroll(0F)
        }
    }

    fun updateScroll(value: Float) {
        // The compact title is rebuilt only while the offset still shows the list at the top, just
        // before the bar starts to collapse.
        if (scrollOffset <= 0F) {
            llFilterMini.titleView.text = books?.mapNotNull {
                it.selectedNode?.title
            }?.joinToString("·")
        }
        // An unchanged offset skips all view updates.
        if (scrollOffset != value) {
            scrollOffset = value
            if (scrollOffset < scrollRange) {
                llFilter.root.visible()
                llFilter.root.translationY = -scrollOffset
                // For example, with scrollRange 100 and offset 25, value is 0.25, so the compact
                // bar is at 25% alpha and shifted up by 75% of its height.
                val value = scrollOffset / scrollRange
                llFilterMini.root.alpha = value
                llFilterMini.root.translationY = -miniFilterHeight * (1 - value)
            } else {
                llFilter.root.gone()
                llFilterMini.root.alpha = 1F
                llFilterMini.root.translationY = 0F
            }
        }
    }

    override fun onItemSelected(key: String?, node: CategoryInfo?) {
        // A null or empty key skips the local update but is still forwarded.
        if (!key.isNullOrEmpty()) {
            books?.find {
                it.key == key
            }?.also {
                // The row's options become the chosen node's children, and the first child is
                // preselected; with no children, both are null.
                it.list = node?.children
                it.selectedNode = it.list?.firstOrNull()
                it.getAllCategoryFilter(factory, this)?.notifyDataChanged()
            }
        }
        listener.onItemSelected(key, node)
    }

    fun setItems(items: List<CategoryFilterItem>?) {
        // Null or empty input leaves the previous rows, padding and range in place.
        if (items == null || items.isEmpty()) {
            return
        }
        this.books = items
        conditionAdapter.setData(items)
        rvBooks.setPadding(0, llFilter.getItemSpan(items.size), 0, 0)
        // The bar is fully collapsed once the scroll passes the filter span minus the compact
        // bar's height.
        scrollRange = (llFilter.getItemSpan(items.size) - llFilterMini.height).toFloat()
    }

    fun getItems(): List<CategoryFilterItem>? {
        return books
    }
}
