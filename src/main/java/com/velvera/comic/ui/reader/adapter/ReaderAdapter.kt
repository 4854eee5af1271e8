/*
 * Renders a comic reader's list of images, chapter headers, end markers and ads, handing each
 * row's layout choice and binding to a swappable Delegate. onPageSelected swaps that delegate: 2
 * picks the zoomable page layouts, 3 picks the same layouts in reverse order, and any other value
 * picks the plain image layouts. The delegate field is the only state the variants share with the
 * outer adapter, and the delegate property reads it on every call. Retry and change-source taps on
 * chapter rows are registered during binding and go through one click handler to the Listener
 * given to the constructor.
 */
package com.velvera.comic.ui.reader.adapter

import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Priority
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.core.Modules
import com.velvera.base.util.AppContext
import com.velvera.base.util.WebNavigator
import com.velvera.base.util.loadImage
import com.velvera.base.util.setGone
import com.velvera.base.util.setInvisible
import com.velvera.base.util.setVisible
import com.velvera.base.widget.RatioImageView
import com.velvera.comic.entity.Ad
import com.velvera.comic.entity.Chapter
import com.velvera.comic.entity.FolderCacheMarker
import com.velvera.comic.entity.Image
import com.velvera.comic.reader.adapter.ReaderAdapter as BaseReaderAdapter
import com.velvera.comic.reader.adapter.ReaderAdapter.Delegate
import com.velvera.comic.ui.R

/**
 * Holds no item data of its own; the inherited data list is read by the inner delegates, which is
 * why they are inner classes.
 */
class ReaderAdapter(listener: BaseReaderAdapter.Listener) : BaseReaderAdapter(listener) {

    /**
     * Starts as the zoomable page variant, so rows bind with page layouts until onPageSelected
     * chooses otherwise.
     */
    private var itemAdapter: Delegate =
        DefaultItemAdapter()

    companion object {
        // Looks the item up through the current delegate, so a reversed delegate maps the clicked
        // position before the lookup.
        private fun handleChildClick(
            adapter: ReaderAdapter,
            listener: Listener,
            view: View,
            position: Int
        ) {
            val item = adapter.delegate.getItem(position)
            // Only chapter rows carry the retry and change-source buttons, so clicks on any other
            // item type are ignored.
            if (item !is Chapter) return
            when (view.id) {
                R.id.tv_net_error_retry -> {
                    listener.onChapterReload()
                }
                // The boolean given to selectSite tells the listener which error panel asked for a
                // new source: true from the VIP panel, false from the request-error panel.
                R.id.tv_vip_error_change_source -> {
                    listener.selectSite(true)
                }
                R.id.tv_request_error_retry -> {
                    listener.onChapterReload()
                }
                R.id.tv_request_error_change_source -> {
                    listener.selectSite(false)
                }
            }
        }
    }

    init {
        // Child views only send clicks here once bindItem has registered them with
        // setChildClickListener.
        setOnItemChildClickListener { view, position ->
            handleChildClick(this, listener, view, position)
        }
    }

    /**
     * A getter rather than a stored value, so each call sees the delegate most recently given to
     * setItemAdapter.
     */
    override val delegate: Delegate get() = itemAdapter

    /**
     * Every call builds a new delegate; a value such as 0, 1 or 7 falls through to the plain image
     * layouts.
     */
    override fun onPageSelected(position: Int) {
        val adapter = when (position) {
            2 -> DefaultItemAdapter()
            3 -> ReversedPageItemAdapter()
            else -> FinalItemAdapter()
        }
        setItemAdapter(adapter)
    }

    inner class ReversedPageItemAdapter : DefaultItemAdapter() {
        // Items are laid out from the last one to the first
        override fun toAdapterPosition(position: Int): Int = this@ReaderAdapter.data.size - 1 - position

        /**
         * Marks each row to take the full width when the layout manager splits rows into spans.
         */
        override val isFullSpan: Boolean get() = true
    }

    /**
     * Open so the reversed variant can reuse its layout choice and binding and change only how
     * positions are mapped.
     */
    open inner class DefaultItemAdapter : Delegate() {
        /**
         * Layout resource ids double as view types, so each item class gets its own holder layout;
         * a null item or any unlisted type falls to the image page layout.
         */
        override fun getItemViewType(position: Int): Int {
            val item = getItem(position)
            return when {
                item is Chapter -> R.layout.comic_item_reader_chapter
                item is FolderCacheMarker -> R.layout.comic_item_reader_final_page
                item is Ad -> R.layout.comic_item_reader_ad_page
                else -> R.layout.comic_item_reader_image_page
            }
        }

        override val isLoadingEnabled: Boolean get() = true

        /**
         * Holders are reused across positions, so every branch sets the visibility of every view
         * it controls instead of relying on the layout's defaults.
         */
        override fun bindItem(holder: BaseAdapter.BaseViewHolder, position: Int) {
            val item = getItem(position) ?: return
            when (item) {
                is Image -> {
                    val ivImage = (holder.getView(R.id.ivImage) as SubsamplingScaleImageView)
                    // A known size means the image file is ready: the view gets a 150 ms
                    // double-tap zoom, zooms up to four times, and loads the file path as a URI
                    // while the spinner is hidden.
                    if (item.sizeKnown) {
                        ivImage.also { view ->
                            view.setDoubleTapZoomDuration(150)
                            view.setMaxScale(4.0f)
                            view.setImage(ImageSource.uri(item.file.path))
                            view.setVisible()
                        }
                        holder.getView(R.id.pbLoading).setGone()
                    } else {
                        // recycle drops whatever image the reused view held for an earlier row;
                        // invisible, unlike gone, keeps the view's space while the spinner shows.
                        ivImage.also { view ->
                            view.recycle()
                            view.setInvisible()
                        }
                        holder.getView(R.id.pbLoading).setVisible()
                    }
                }
                is Chapter -> {
                    // These registrations link the four buttons to handleChildClick through the
                    // listener set in init.
                    holder.setChildClickListener(R.id.tv_net_error_retry)
                    holder.setChildClickListener(R.id.tv_vip_error_change_source)
                    holder.setChildClickListener(R.id.tv_request_error_retry)
                    holder.setChildClickListener(R.id.tv_request_error_change_source)
                    holder.getTextView(R.id.tvSite).text = item.site?.siteName
                    // Exactly one of the four panels (chapter info or one of three errors) ends up
                    // visible. For example, a failed non-VIP chapter while offline shows only the
                    // network-error panel.
                    if (!item.isFail()) {
                        holder.getView(R.id.chapterInfoView).setVisible()
                        holder.getView(R.id.ll_request_error).setGone()
                        holder.getView(R.id.ll_net_error).setGone()
                        holder.getView(R.id.ll_vip_error).setGone()
                        holder.getTextView(R.id.tvTitle).text = item.title
                    } else {
                        holder.getView(R.id.chapterInfoView).setGone()
                        if (item.isVip) {
                            holder.getView(R.id.ll_request_error).setGone()
                            holder.getView(R.id.ll_net_error).setGone()
                            holder.getView(R.id.ll_vip_error).setVisible()
                        } else {
                            // Connectivity is checked when the row is bound, so the panel stays as
                            // it was until the row is bound again.
                            if (AppContext.isNetworkAvailable()) {
                                holder.getView(R.id.ll_request_error).setVisible()
                                holder.getView(R.id.ll_net_error).setGone()
                                holder.getView(R.id.ll_vip_error).setGone()
                            } else {
                                holder.getView(R.id.ll_request_error).setGone()
                                holder.getView(R.id.ll_net_error).setVisible()
                                holder.getView(R.id.ll_vip_error).setGone()
                            }
                        }
                    }
                }
                is Ad -> {
                    // The safe cast passes null to show when the container is not a ViewGroup.
                    item.show(holder.getView(R.id.adContainer) as? ViewGroup)
                    // A listener is set on every bind, replacing the one from the holder's
                    // previous item.
                    holder.getView(R.id.llInviteNoAd).setOnClickListener { onInviteClick(it) }
                    // Both texts come from the optional ad plugin; with no plugin the title is set
                    // to null.
                    holder.getTextView(R.id.tvShareTitle).text = Modules.adPlugin?.appId
                    holder.getTextView(R.id.tvAdTip).apply {
                        val channelName = Modules.adPlugin?.channelName
                        // The tip is hidden when the channel name is null or empty, and shown with
                        // that name otherwise.
                        if (channelName.isNullOrEmpty()) {
                            setGone()
                        } else {
                            setVisible()
                            text = channelName
                        }
                    }
                }
            }
        }

        /**
         * The clicked view is not used; any tap reloads the app through WebNavigator.
         */
        private fun onInviteClick(view: View) {
            WebNavigator.reloadApp()
        }
    }

    /**
     * Uses the same view-type scheme as DefaultItemAdapter but with the non-page layouts, and
     * shows images in a RatioImageView loaded by URL instead of the zoomable view.
     */
    inner class FinalItemAdapter : Delegate() {
        override fun getItemViewType(position: Int): Int {
            val item = getItem(position)
            return when {
                item is Chapter -> R.layout.comic_item_reader_chapter
                item is FolderCacheMarker -> R.layout.comic_item_reader_final
                item is Ad -> R.layout.comic_item_reader_ad
                else -> R.layout.comic_item_reader_image
            }
        }

        override fun bindItem(holder: BaseAdapter.BaseViewHolder, position: Int) {
            val item = getItem(position) ?: return
            when (item) {
                is Image -> {
                    val ivImage = holder.getImageView(R.id.ivImage) as RatioImageView
                    // The ratio is set before the load, so the row takes its final height even
                    // while the spinner is showing.
                    ivImage.setHeightToWidthRatio(item.scale)
                    if (item.sizeKnown) {
                        // IMMEDIATE asks the image loader to put this request ahead of
                        // lower-priority loads.
                        ivImage.loadImage(url = item.file.path, priority = Priority.IMMEDIATE)
                        ivImage.setVisible()
                        holder.getView(R.id.pbLoading).setGone()
                    } else {
                        ivImage.loadImage(url = "", priority = Priority.IMMEDIATE)
                        ivImage.setInvisible()
                        holder.getView(R.id.pbLoading).setVisible()
                    }
                }
                is Chapter -> {
                    holder.setChildClickListener(R.id.tv_net_error_retry)
                    holder.setChildClickListener(R.id.tv_vip_error_change_source)
                    holder.setChildClickListener(R.id.tv_request_error_retry)
                    holder.setChildClickListener(R.id.tv_request_error_change_source)
                    holder.getTextView(R.id.tvSite).text = item.site?.siteName
                    if (!item.isFail()) {
                        holder.getView(R.id.chapterInfoView).setVisible()
                        holder.getView(R.id.ll_request_error).setGone()
                        holder.getView(R.id.ll_net_error).setGone()
                        holder.getView(R.id.ll_vip_error).setGone()
                        holder.getTextView(R.id.tvTitle).text = item.title
                    } else {
                        holder.getView(R.id.chapterInfoView).setGone()
                        if (item.isVip) {
                            holder.getView(R.id.ll_request_error).setGone()
                            holder.getView(R.id.ll_net_error).setGone()
                            holder.getView(R.id.ll_vip_error).setVisible()
                        } else {
                            if (AppContext.isNetworkAvailable()) {
                                holder.getView(R.id.ll_request_error).setVisible()
                                holder.getView(R.id.ll_net_error).setGone()
                                holder.getView(R.id.ll_vip_error).setGone()
                            } else {
                                holder.getView(R.id.ll_request_error).setGone()
                                holder.getView(R.id.ll_net_error).setVisible()
                                holder.getView(R.id.ll_vip_error).setGone()
                            }
                        }
                    }
                }
                is Ad -> {
                    item.show(holder.getView(R.id.adContainer) as? ViewGroup)
                    holder.getView(R.id.llInviteNoAd).setOnClickListener { onInviteClick(it) }
                    holder.getTextView(R.id.tvShareTitle).text = Modules.adPlugin?.appId
                    holder.getTextView(R.id.tvAdTip).apply {
                        val channelName = Modules.adPlugin?.channelName
                        if (channelName.isNullOrEmpty()) {
                            setGone()
                        } else {
                            setVisible()
                            text = channelName
                        }
                    }
                }
            }
        }

        private fun onInviteClick(view: View) {
            WebNavigator.reloadApp()
        }
    }

    /**
     * Replaces only the field; nothing here redraws rows that were already bound with the previous
     * delegate.
     */
    fun setItemAdapter(itemAdapter: Delegate) {
        this.itemAdapter = itemAdapter
    }
}
