/*
 * Exposes the bookshelf fragment's list, refresh layout and read-time filter presenter from one
 * view binding.
 */
package com.velvera.comic.ui.collect

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SwipeRefreshLayout
import com.velvera.bookshelf.ui.databinding.BookshelfFragmentBookshelfBinding
import com.velvera.comic.collect.ReadTimeFilterPresenter
import com.velvera.comic.collect.ReadTimeFilterPresenterProvider

class BookshelfViewHolder(private val binding: BookshelfFragmentBookshelfBinding) :
    ReadTimeFilterPresenterProvider {
    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.swipeRefreshLayout

    /**
     * Wraps the bookshelf bar binding on first read of presenter. Later reads return that same
     * instance.
     */
    private val bookshelfBarLazy = lazy { BookshelfTopBarCondition(binding.bookshelfBar) }
    override val presenter: ReadTimeFilterPresenter by bookshelfBarLazy
}
