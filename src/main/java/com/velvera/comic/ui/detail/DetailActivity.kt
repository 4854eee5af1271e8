/*
 * Shows a comic's detail screen by filling in the hooks of the base detail activity: list
 * adapters, a wrapper that maps layout views onto the base's binding interface, and the shelf and
 * description-expansion state. The static start methods launch the screen with "from" and "data"
 * extras. createBinding inflates the layout and attaches a scroll listener that fades the title
 * bar background and swaps its icon colours. setCollected and setExpanded store their state first
 * and update views only when the base's binding is non-null, so calls made before it exists change
 * only the state.
 */
package com.velvera.comic.ui.detail

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.Utils
import com.velvera.base.util.getDimenPx
import com.velvera.base.util.setGone
import com.velvera.base.util.setInvisible
import com.velvera.base.util.setVisible
import com.velvera.comic.detail.DetailActivity.DetailBinding
import com.velvera.comic.entity.MergedSearchResult
import com.velvera.comic.ui.R
import com.velvera.comic.ui.databinding.ComicActivityDetailBinding
import com.velvera.comic.ui.reader.ReaderActivity
import com.velvera.comic.ui.reader.adapter.CatalogAdapter
import com.velvera.comic.ui.reader.adapter.SiteAdapter
import kotlin.math.absoluteValue

/**
 * 漫画详情页面
 */
class DetailActivity : com.velvera.comic.detail.DetailActivity() {

    companion object {
        /**
         * 通过字符串构造搜索结果并启动详情页
         * @param context 上下文
         * @param from 入口来源
         * @param id 用于构造搜索结果的字符串，为空时不启动
         */
        @JvmStatic
        fun startById(context: Context?, from: Int, id: String?) {
            // A null or empty id launches nothing. Any other string is wrapped in a
            // MergedSearchResult and passed on.
            if (id.isNullOrEmpty()) return
            startWithResult(context, from, MergedSearchResult(id))
        }

        /**
         * 通过搜索结果启动详情页
         * @param context 上下文
         * @param from 入口来源
         * @param result 合并搜索结果
         */
        @JvmStatic
        fun startWithResult(context: Context?, from: Int, result: MergedSearchResult?) {
            // A null context or result returns silently without starting anything.
            if (context == null) return
            if (result == null) return
            val intent = Intent(context, DetailActivity::class.java)
            intent.putExtra("from", from)
            intent.putExtra("data", result)
            context.startActivity(intent)
        }

        /**
         * 滚动变化监听器，根据滚动距离调整标题栏透明度和样式
         * @param binding 视图绑定对象
         * @param v 滚动的视图
         * @param scrollX X轴滚动位置
         * @param scrollY Y轴滚动位置
         * @param oldScrollX 旧的X轴滚动位置
         * @param oldScrollY 旧的Y轴滚动位置
         */
        private fun onScrollChanged(
            binding: ComicActivityDetailBinding, v: NestedScrollView,
            scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int
        ) {
            // The fade distance is the header background height minus the title bar height. If
            // that is negative, as when the header is smaller than the bar, dp_100 is used
            // instead.
            val maxHeightForAlpha = (binding.content.headBgIcon.height - binding.title.root.height)
                .let { if (it < 0) getDimenPx(R.dimen.dp_100) else it }
            // For example, a header of 600 and a bar of 150 give 450, so scrollY 225 gives 0.5 and
            // scrollY 900 gives 2, clamped to 1. absoluteValue turns a negative scroll offset into
            // a positive alpha.
            val alpha = (1.0f * scrollY / maxHeightForAlpha).absoluteValue.coerceAtMost(1f).coerceAtLeast(0f)
            binding.title.bgView.alpha = alpha

            // Any alpha above zero switches to dark icons and shows the centre title. Only an
            // alpha of exactly zero, at the top, keeps white icons and hides the title.
            if (alpha > 0) {
                binding.title.tbNaviBack.setImageResource(R.drawable.km_ui_title_bar_selector_nav_back)
                val color = ColorUtils.getColor(R.color.color_222222)
                binding.title.tbRightButton.setColorFilter(color)
                binding.title.moreTv.setTextColor(color)
                binding.title.tbCenterName.setVisible()
            } else {
                binding.title.tbNaviBack.setImageResource(R.drawable.km_ui_title_bar_selector_nav_back_night)
                binding.title.tbRightButton.setColorFilter(Color.WHITE)
                binding.title.moreTv.setTextColor(Color.WHITE)
                binding.title.tbCenterName.setInvisible()
            }
        }
    }

    // 目录适配器
    private val catalogAdapter by lazy {
        // This adapter is not overridden from the base; getReaderData exposes it.
        CatalogAdapter()
    }

    // 书源适配器
    override val siteAdapter by lazy {
        // Being lazy, it reads mergedSearchResult on first use rather than when the activity is
        // constructed.
        SiteAdapter(mergedSearchResult, this)
    }

    // 推荐书单适配器
    override val recommendAdapter by lazy {
        RecommendAdapter().apply {
            // A click opens a new detail screen with the item's title as the id and from set to 8,
            // then finishes this screen. An out-of-range position or a null title does nothing.
            setOnItemClickListener { view, position ->
                this.data?.getOrNull(position)?.title?.let { title ->
                    DetailActivity.startById(view.context, 8, title)
                    finish()
                }
            }
        }
    }

    private val collapsedMaxLines = 6
    /**
     * Null means the description has no expand control, true means expanded, and false means
     * collapsed.
     */
    private var descExpanded: Boolean? = null
    /**
     * Starts false, so the first setCollected(false) returns early and the footer keeps its layout
     * defaults.
     */
    private var inShelf = false

    /**
     * 获取目录适配器
     * @return 目录适配器实例
     */
    override fun getReaderData(): CatalogAdapter {
        return catalogAdapter
    }

    /**
     * 获取展开状态
     * @return 展开状态标志
     */
    override val expandedState: Boolean?
        get() = descExpanded

    /**
     * 获取折叠时的最大行数
     * @return 折叠时最大行数
     */
    override val maxLines: Int
        get() = collapsedMaxLines

    /**
     * 创建ViewHolder
     * @return 视图持有者实例
     */
    override fun createBinding(): DetailBinding {
        val binding = ComicActivityDetailBinding.inflate(LayoutInflater.from(this))
        // The lambda captures this binding, so the companion's onScrollChanged can reach the views
        // without an activity instance.
        binding.content.root.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(binding, v, scrollX, scrollY, oldScrollX, oldScrollY)
        })
        // Wraps the inflated layout so the base class sees it only through DetailBinding.
        return ViewHolder(binding)
    }

    /**
     * 视图持有者类
     * @param binding 视图绑定对象
     */
    private class ViewHolder(private val binding: ComicActivityDetailBinding): DetailBinding {
        // 目录与书源面板
        private val catalog by lazy {  ReaderActivity.CatalogPanelBinder(binding.catalog) }
        /**
         * The panel binders are built from their sub-layouts on first access.
         */
        override val source by lazy {  ReaderActivity.SourcePanelBinder(binding.sourcePanel) }
        private val rvTag by lazy {  RecyclerView(Utils.getApp())}
        /**
         * emptyView returns this view, which is created with the application context rather than
         * taken from the inflated layout.
         */
        private val descMask by lazy { View(Utils.getApp()) }
        /**
         * Each getter reads the field from the binding on every access; none is cached.
         */
        override val root get() = binding.root
        override val backButton get() = binding.title.tbNaviBack
        override val feedbackButton get() = binding.title.llMoreLayout
        override val loadingView get() = binding.loading.root
        override val sourceNameView get() = binding.loading.tvLoadingMessage
        override val nextSiteButton get() = binding.loading.cvChangeSite
        override val coverView get() = binding.content.coverImage
        override val blurredCoverView get() = binding.content.headBgIcon
        override val adContainer get() = binding.content.adContainer
        override val titleView get() = binding.title.tbCenterName
        override val titleBarView get() = binding.content.titleText
        override val authorView get() = binding.content.authorText
        override val catalogButton get() = binding.content.catalogLayout
        override val headerImage get() = binding.action.bookStatusIcon
        override val statusView get() = binding.action.addBookText
        override val updateView get() = binding.content.catalogText
        override val collectButton get() = binding.action.addBookLayout
        override val sourceButton get() = binding.content.siteLayout
        override val siteNameView get() = binding.content.siteText
        override val readButton get() = binding.action.freeReadText
        override val descriptionView get() = binding.content.descText
        override val emptyView get() = descMask
        override val expandButton get() = binding.content.descExpandIcon
        override val recommendRecycler get() = binding.content.recommendList
        override val catalogPanel get() = catalog
    }

    /**
     * 设置是否在书架并更新底部按钮
     * @param collected 是否在书架
     */
    override fun setCollected(collected: Boolean) {
        if (inShelf == collected) return  // 状态未变化时不做任何操作
        inShelf = collected
        // When binding is null, the new state is still stored, but the icon and label are not
        // updated.
        binding?.let {
            if (inShelf) {
                it.headerImage.setImageResource(R.mipmap.bookdetails_listen_have_bookshelf)
                it.statusView.text = "在书架"
            } else {
                it.headerImage.setImageResource(R.drawable.book_detail_foot_selector_add_bookshelf)
                it.statusView.text = "加书架"
            }
        }
    }

    /**
     * 设置描述文本
     * @param textView 描述文本视图
     * @param description 描述内容
     */
    override fun setDescriptionText(textView: TextView, description: String?) {
        // A null description shows only the label prefix.
        textView.text = "简介：${description ?: ""}"
    }

    /**
     * 设置展开状态
     * @param isExpanded 展开状态标志
     */
    override fun setExpanded(isExpanded: Boolean?) {
        // State is saved before the views are touched, so expandedState reflects the request even
        // when binding is null.
        this.descExpanded = isExpanded
        when (isExpanded) {
            true -> {
                binding?.apply {
                    // Expanded: the text has no line limit, the arrow is rotated 180 degrees and
                    // the mask is removed from the layout.
                    descriptionView.maxLines = Int.MAX_VALUE
                    expandButton.setVisible()
                    expandButton.rotation = 180F
                    emptyView.setGone()
                }
            }

            false -> {
                binding?.apply {
                    // Collapsed: the text is capped at maxLines, the arrow is reset to 0 degrees
                    // and the mask is shown.
                    descriptionView.maxLines = maxLines
                    expandButton.setVisible()
                    expandButton.rotation = 0F
                    emptyView.setVisible()
                }
            }

            null -> {
                binding?.apply {
                    // With no expand state, the button is made invisible but keeps its space, the
                    // mask is gone, and the description's line limit is left unchanged.
                    expandButton.setInvisible()
                    emptyView.setGone()
                }
            }
        }
    }

    /**
     * 是否已添加到书架
     * @return 在书架状态标志
     */
    override val isCollected: Boolean get() = inShelf

    /**
     * 打开阅读页
     * @param index 传给阅读页的位置参数
     * @param data 合并搜索结果
     */
    override fun loadRecommendations(index: Int, data: MergedSearchResult?) {
        // Despite its name, this opens the reader screen, passing index and data straight through.
        ReaderActivity.start(this, index, data)
    }

}
