/*
 * A swipe list holder whose presenter is narrowed to a read-time filter presenter.
 */
package com.velvera.comic.collect

import com.velvera.bookshelf.SwipeListHolder

interface ReadTimeFilterPresenterProvider : SwipeListHolder {
    override val presenter: ReadTimeFilterPresenter
}
