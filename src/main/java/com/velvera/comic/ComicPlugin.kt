/*
 * Singleton ConditionListener that sends detail, fragment-creation and search calls to an
 * AppNavigator and sends syncQQSearch straight to QQCartoonSearch.loadScript. The navigator is
 * created once, on first use, by reflection from the UI plugin class, and every forwarding call
 * shares it. If creation fails, EmptyPlugin stands in, so callers get null fragments and silent
 * no-ops instead of exceptions.
 */
package com.velvera.comic

import com.velvera.base.bookshelf.BookshelfFragment
import com.velvera.base.browser.SitesFragment
import com.velvera.base.core.AppNavigator
import com.velvera.base.core.ConditionListener
import com.velvera.base.fragment.BaseFragment
import com.velvera.comic.search.qq.QQCartoonSearch

object ComicPlugin : ConditionListener {

    private fun getUi(): AppNavigator {
        return uiLazy.value
    }

    // Falls back to a no-op navigator when the UI plugin cannot be created
    private val uiLazy = lazy {
        try {
            // newInstance needs a public no-argument constructor; the as? cast gives null when the
            // instance is not an AppNavigator, which also selects EmptyPlugin.
            com.velvera.comic.ui.Plugin::class.java.newInstance() as? AppNavigator
        } catch (e: Throwable) {
            null
        } ?: EmptyPlugin
    }

    override fun detail(type: Int, title: String?) {
        getUi().detail(type, title)
    }

    override fun newBookshelfFragment(): BookshelfFragment<*>? {
        return getUi().newBookshelfFragment()
    }

    override fun newBrowserFragment(): SitesFragment? {
        return getUi().newBrowserFragment()
    }

    override fun newClearCacheFragment(): BaseFragment<*>? {
        return getUi().newClearCacheFragment()
    }

    override fun syncQQSearch() {
        // Does not go through the navigator, so it still runs when EmptyPlugin is in use.
        QQCartoonSearch.loadScript()
    }

    override fun search(type: Int, keyword: String) {
        getUi().search(type, keyword)
    }
}
