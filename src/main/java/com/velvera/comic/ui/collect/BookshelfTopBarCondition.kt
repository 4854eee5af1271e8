/*
 * Presents the views of a BookshelfTopBarBinding through the ReadTimeFilterPresenter interface and
 * supplies the filter adapter provider that the presenter asks for.
 */
package com.velvera.comic.ui.collect

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.velvera.bookshelf.ui.databinding.BookshelfTopBarBinding
import com.velvera.comic.collect.ReadTimeFilter
import com.velvera.comic.collect.ReadTimeFilterAdapterProvider
import com.velvera.comic.collect.ReadTimeFilterPresenter

class BookshelfTopBarCondition(private val binding: BookshelfTopBarBinding) :
    ReadTimeFilterPresenter {

    /**
     * Each getter reads from the binding on every access. Views are paired by role rather than by
     * name: for example, backIcon is ivClear, loadingView is btnManage and emptyView is btnFilter.
     */
    override val backIcon: ImageView
        get() = binding.ivClear
    override val root: View
        get() = binding.root
    override val addIcon: ImageView
        get() = binding.ivFilter
    override val loadingView: View
        get() = binding.btnManage
    override val emptyView: View
        get() = binding.btnFilter
    override val titleText: TextView
        get() = binding.tvFilter
    override val nameInput: EditText
        get() = binding.etSearch

    override fun createAdapter(
        orders: List<ReadTimeFilter>,
        selectedId: String?
    ): ReadTimeFilterAdapterProvider {
        // A new provider is built on every call from the given filters and selected id.
        return BookshelfBarPopup(orders, selectedId)
    }

}
