/*
 * No-op AppNavigator in which every action method does nothing and every fragment factory returns
 * null, so callers must handle the missing fragment themselves.
 */
package com.velvera.comic

import com.velvera.base.bookshelf.BookshelfFragment
import com.velvera.base.browser.SitesFragment
import com.velvera.base.core.AppNavigator
import com.velvera.base.fragment.BaseFragment

object EmptyPlugin : AppNavigator {
    /**
     * Ignores the request, and no screen opens.
     */
    override fun detail(type: Int, title: String?) {
    }

    override fun newBookshelfFragment(): BookshelfFragment<*>? {
        return null
    }

    override fun newBrowserFragment(): SitesFragment? {
        return null
    }

    override fun newClearCacheFragment(): BaseFragment<*>? {
        return null
    }

    override fun search(type: Int, keyword: String) {
    }
}
