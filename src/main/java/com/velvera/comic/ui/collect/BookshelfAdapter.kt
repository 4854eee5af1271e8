/*
 * Subclasses the comic bookshelf adapter around a CartoonCollectionAdapter built from the given
 * listener. It supplies a footer whose add view opens the best-cartoon tab, and leaves the header
 * hooks empty.
 */
package com.velvera.comic.ui.collect

import android.view.View
import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.util.WebNavigator
import com.velvera.bookshelf.CollectionAdapter
import com.velvera.comic.ui.R

class BookshelfAdapter(listener: CollectionAdapter.ItemActionListener) :
    com.velvera.comic.collect.BookshelfAdapter<CartoonCollectionAdapter>(CartoonCollectionAdapter(listener)) {

    /**
     * The header layout id is 0, and the matching bind hook below does nothing.
     */
    override fun getHeaderLayoutId() = 0
    override fun onBindHeader(holder: BaseAdapter.BaseViewHolder?) {
    }

    override fun getFooterLayoutId() = R.layout.bookshelf_qm_list_footer
    override fun onBindFooter(holder: BaseAdapter.BaseViewHolder?) {
        // Both lookups are null-safe, so a null holder leaves the footer unbound without throwing.
        holder?.getTextView(R.id.tvBookshelfAdd)?.text = "添加你喜欢的漫画"
        val vBookshelfAdd = holder?.getView(R.id.vBookshelfAdd)
        vBookshelfAdd?.setOnClickListener { openBestCartoons() }
    }

    private fun openBestCartoons() {
        WebNavigator.navigateTab("BEST", "cartoon")
    }
}
