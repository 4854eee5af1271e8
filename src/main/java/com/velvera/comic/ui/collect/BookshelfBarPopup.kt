/*
 * Gives the read-time filter popup its view, list, adapter and height, all created lazily. Nothing
 * is inflated until root, recyclerView or binding is first read. The adapter and height are built
 * from the data list passed in at construction.
 */
package com.velvera.comic.ui.collect

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.velvera.base.util.getDimenPx
import com.velvera.bookshelf.ui.databinding.BookshelfPopupFilterBinding
import com.velvera.comic.collect.ReadTimeFilter
import com.velvera.comic.collect.ReadTimeFilterAdapterProvider
import com.velvera.comic.ui.R

class BookshelfBarPopup(data: List<ReadTimeFilter>, type: String?) :
    ReadTimeFilterAdapterProvider {

    private val bindingLazy = lazy {
        // Inflates from whichever activity is on top at first access, not at construction.
        BookshelfPopupFilterBinding.inflate(LayoutInflater.from(ActivityUtils.getTopActivity()))
    }
    val binding: BookshelfPopupFilterBinding by bindingLazy
    /**
     * One dp48 row per filter plus dp16 padding, so three filters give 3 × dp48 + dp16 pixels.
     */
    private val heightLazy = lazy { data.size * R.dimen.dp48.getDimenPx() + R.dimen.dp16.getDimenPx() }
    override val height: Int by heightLazy
    private val adapterLazy = lazy { ReadTimeFilterAdapter(data, type) }
    override val adapter: ReadTimeFilterAdapter by adapterLazy

    override val root: View
        get() = binding.root

    override val recyclerView: RecyclerView
        get() = binding.recyclerView
}
