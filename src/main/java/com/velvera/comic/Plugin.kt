/*
 * Class-based ConditionListener entry point, marked @Keep so code shrinking does not remove or
 * rename it. Detail, fragment and search calls go to the ComicPlugin singleton, whose navigator
 * may be the no-op fallback. Source setup and update go directly to InitSource and UpdateSource,
 * which ComicPlugin does not handle.
 */
package com.velvera.comic

import androidx.annotation.Keep
import com.velvera.base.bookshelf.BookshelfFragment
import com.velvera.base.browser.SitesFragment
import com.velvera.base.core.ConditionListener
import com.velvera.base.fragment.BaseFragment
import com.velvera.comic.api.InitSource
import com.velvera.comic.api.UpdateSource

@Keep
class Plugin : ConditionListener {
    override fun detail(type: Int, title: String?) {
        ComicPlugin.detail(type, title)
    }

    override fun initDefaultSource(onFinish: () -> Unit) {
        // onFinish is passed on unchanged, and InitSource decides when it runs.
        InitSource.initSourcesIfEmpty(onFinish)
    }

    override fun newBookshelfFragment(): BookshelfFragment<*>? {
        return ComicPlugin.newBookshelfFragment()
    }

    override fun newBrowserFragment(): SitesFragment? {
        return ComicPlugin.newBrowserFragment()
    }

    override fun newClearCacheFragment(): BaseFragment<*>? {
        return ComicPlugin.newClearCacheFragment()
    }

    override fun search(type: Int, keyword: String) {
        ComicPlugin.search(type, keyword)
    }

    override fun syncQQSearch() {
        // Reaches QQCartoonSearch even when the UI navigator could not be created.
        ComicPlugin.syncQQSearch()
    }

    override fun updateSource() {
        UpdateSource.updateSource()
    }
}
