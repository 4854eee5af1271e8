/*
 * A collection view that can also build a read-time filter adapter provider from a list.
 */
package com.velvera.comic.collect

import com.velvera.bookshelf.CollectionView

interface ReadTimeFilterPresenter : CollectionView {
    fun createAdapter(
        list: List<ReadTimeFilter>,
        s: String?,
    ): ReadTimeFilterAdapterProvider
}
