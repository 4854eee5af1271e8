package com.velvera.base.core

import com.velvera.base.bookshelf.BookshelfFragment
import com.velvera.base.browser.SitesFragment
import com.velvera.base.fragment.BaseFragment

/**
 * Pages a module plugin offers to the shell's tabs.
 */
interface FragmentProvider {
    fun newBookshelfFragment(): BookshelfFragment<*>?
    fun newBrowserFragment(): SitesFragment?
    fun newClearCacheFragment(): BaseFragment<*>?
    fun search(type: Int, keyword: String)
}
