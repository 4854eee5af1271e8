/*
 * Sets up the footer below the site list: a "more" button and a recommendation list. Clicking the
 * button sets showAll on the inner site adapter and then notifies a data change, so the footer is
 * bound again and now hides the button. The recommendation adapter is attached to the rvRecommend
 * list on every footer bind.
 */
package com.velvera.comic.ui.end

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.util.setGone
import com.velvera.base.util.setVisible
import com.velvera.comic.detail.RecommendAdapter
import com.velvera.comic.ui.R

class EndSiteAdapter(adapter: EndSiteItemAdapter) :
    com.velvera.comic.end.EndSiteAdapter<EndSiteItemAdapter>(adapter) {
    /**
     * Created lazily on first access, then the same instance is reused on every footer bind.
     */
    override val recommendAdapter: RecommendAdapter by lazy { com.velvera.comic.ui.detail.RecommendAdapter() }

    override fun onBindFooter(holder: BaseAdapter.BaseViewHolder?) {
        holder ?: return
        val moreButton = holder.getView(R.id.moreButton)
        moreButton.setOnClickListener { onMoreButtonClick(this, it) }
        // The more button is shown only while collapsed and with at least five results
        if (innerAdapter.showAll) {
            moreButton.setGone()
        } else {
            // A null merged result or null result list counts as zero. For example, 4 results hide
            // the button and 5 show it.
            val size = innerAdapter.getMergedResult()?.results?.size ?: 0
            if (size >= 5)
                moreButton.setVisible()
            else
                moreButton.setGone()
        }
        (holder.getView(R.id.rvRecommend) as RecyclerView).adapter = recommendAdapter
    }

    /**
     * showAll must be set before notifyDataChanged so that the rebind sees it and hides the
     * button.
     */
    private fun onMoreButtonClick(adapter: EndSiteAdapter, view: View) {
        adapter.innerAdapter.showAll = true
        adapter.notifyDataChanged()
    }

    override fun getFooterLayoutId(): Int {
        return R.layout.comic_end_footer
    }
}
