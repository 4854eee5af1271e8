/*
 * Implements AppNavigator so shared code can open comic screens and obtain comic fragments. The
 * two navigation methods start activities from whatever activity is currently on top. The three
 * factory methods build a new fragment on every call.
 */
package com.velvera.comic.ui

import androidx.annotation.Keep
import com.blankj.utilcode.util.ActivityUtils
import com.velvera.base.core.AppNavigator
import com.velvera.comic.ui.browser.ComicSiteFragment
import com.velvera.comic.ui.cache.ClearComicCacheFragment
import com.velvera.comic.ui.collect.CartoonCollectionFragment
import com.velvera.comic.ui.detail.DetailActivity
import com.velvera.comic.ui.search.SearchActivity

/**
 * Keep stops code shrinkers from removing or renaming this class.
 */
@Keep
class Plugin : AppNavigator {

    /**
     * Uses the top activity as the launch context, so it needs an activity in the foreground when
     * called.
     */
    override fun detail(id: Int, detailUrl: String?) {
        DetailActivity.startById(ActivityUtils.getTopActivity(), id, detailUrl)
    }

    override fun search(currentSource: Int, keyword: String) {
        SearchActivity.start(ActivityUtils.getTopActivity(), currentSource, keyword)
    }

    override fun newBookshelfFragment(): CartoonCollectionFragment {
        return CartoonCollectionFragment()
    }

    override fun newBrowserFragment(): ComicSiteFragment {
        return ComicSiteFragment()
    }

    override fun newClearCacheFragment(): ClearComicCacheFragment {
        return ClearComicCacheFragment()
    }
}
