/*
 * Fills a site list for a chosen comic and returns once a site's comic info arrives. At the end of
 * onCreate, loadCache starts the flow. The cached info then selects its site, loads the detail and
 * starts a search. Search results fill the site list, and the detail fills the recommendations.
 * Picking a site calls getCartoonInfo. The loaded info takes the cached reading position, is
 * saved, and is handed to finishWithResult before the screen closes.
 */
package com.velvera.comic.end

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvera.base.activity.BaseStatefulActivity
import com.velvera.base.util.setGone
import com.velvera.base.util.setVisible
import com.velvera.comic.detail.DetailViewModel
import com.velvera.comic.entity.CartoonInfo
import com.velvera.comic.entity.MergedSearchResult
import com.velvera.comic.entity.SearchResult
import com.velvera.comic.reader.adapter.SiteAdapter
import com.velvera.net.SearchState

abstract class EndActivity : BaseStatefulActivity<DetailViewModel>(), SiteAdapter.OnSiteSelectedListener {
    private var binding: EndBinding? = null

    /**
     * Falls back to 6 when the intent has no "from" extra.
     */
    private val fromCode = lazy { intent.getIntExtra("from", 6) }
    /**
     * The safe cast yields null when the extra is absent or of another type. Title, author and
     * results are then passed on as null.
     */
    private val mergedResult = lazy { intent.getSerializableExtra("data") as? MergedSearchResult }

    /**
     * The lazy values read the intent on first use, not at construction.
     */
    private val readFrom get() = fromCode.value
    private val readMergedResult get() = mergedResult.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()?.also {
            setContentView(it.root)
            it.recyclerView.adapter = siteAdapter

            it.progressBar.indeterminateDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        }

        // Fires when loadCache delivers info. A cached site is preselected before the search
        // starts, so that entry is marked when results arrive.
        viewModel.cacheCartoonInfo.observe(this) {

            it?.site?.also { site ->
                siteAdapter.innerAdapter.selectBySite(site)
            }
            viewModel.loadDetail(readMergedResult?.title, readMergedResult?.author)
            viewModel.startSearch(readMergedResult, 4, readFrom, readMergedResult?.title)
        }
        // The current cartoonInfo site is passed so the matching entry stays selected after each
        // result update.
        viewModel.searchResults.observe(this) { it: ArrayList<MergedSearchResult>? ->
            siteAdapter.innerAdapter.updateResults(
                it, viewModel.cartoonInfo.value?.site
            )
        }
        viewModel.detail.observe(this) {
            siteAdapter.recommendAdapter.setData(it?.tujianList?.toMutableList())
        }
        viewModel.cartoonInfo.observe(this) {
            // Copies the chapter and image indexes from the cached info into the newly loaded
            // info. This keeps the reader's saved position when switching sites. If there is no
            // cache, the loaded values are kept.
            viewModel.cacheCartoonInfo.value?.also { cache ->
                it?.readingChapterIndex = cache.readingChapterIndex
                it?.readingImageIndex = cache.readingImageIndex
            }
            // The info is saved before finishWithResult and finish, so whatever reads the result
            // can find it stored.
            CartoonInfo.save(readMergedResult, it)
            finishWithResult(readFrom, readMergedResult)
            finish()
        }
        viewModel.searchState.observe(this) {
            binding?.also { binding ->
                binding.hintView.text =
                    "看看其他源站有没有更新吧(${readMergedResult?.results?.size ?: 0})"
                // The spinner is visible only while the state is ING. Any other state hides it.
                if (it == SearchState.ING) {
                    binding.progressBar.setVisible()
                } else {
                    binding.progressBar.setGone()
                }
            }
        }
        viewModel.loadCache(readMergedResult)
    }

    protected abstract fun createBinding(): EndBinding

    protected abstract val siteAdapter: EndSiteAdapter<*>

    protected abstract fun finishWithResult(from: Int, result: MergedSearchResult?)

    override fun createViewModel(): DetailViewModel {
        return DetailViewModel()
    }

    override fun onItemSelected(item: SearchResult.Item) {
        viewModel.getCartoonInfo(item)
    }

    interface EndBinding {
        val root: View
        val hintView: TextView
        val progressBar: ProgressBar
        val recyclerView: RecyclerView
    }
}
