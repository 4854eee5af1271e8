/*
 * Binds recommendation items into one of four row layouts picked by each item's viewType: a
 * vertical list of up to four books, a grid of up to eight, or a male or female button row.
 * getItemViewType returns a layout resource id, and onCreateViewHolder passes that id to
 * createViewHolder. Child clicks on the more, category and rank views open other screens with the
 * clicked item. Book taps go to the application object when it implements BookSearchTarget. Book
 * listeners are cached by book key, so each rebind reuses them.
 */
package com.velvera.third.ui.recommend

import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.Utils
import com.velvera.base.activity.FragmentContainerActivity
import com.velvera.base.adapter.BaseAdapter.BaseViewHolder
import com.velvera.base.util.createViewHolder
import com.velvera.base.util.loadCover
import com.velvera.base.util.setGone
import com.velvera.base.util.setInvisible
import com.velvera.base.util.setVisible
import com.velvera.third.BookSearchTarget
import com.velvera.third.entity.BaseBook
import com.velvera.third.ui.R
import com.velvera.third.ui.category.CategoryFragment
import com.velvera.third.ui.rank.RankFragment

class RecommendAdapter : com.velvera.third.recommend.RecommendAdapter() {

    init {
        // This only fires for views registered with setChildClickListener in onBindViewHolder. The
        // item is fetched again with getOrNull, so a position with no item does nothing.
        setOnItemChildClickListener { view, position ->
            when (view.id) {
                R.id.tvMore -> {
                    getData()?.getOrNull(position)?.let {
                        RecommendMoreActivity.start(it)
                    }
                }
                R.id.buttonFenlei -> {
                    getData()?.getOrNull(position)?.let {
                        FragmentContainerActivity.startFragment(view.context, CategoryFragment::class.java, com.velvera.third.category.CategoryFragment.newArguments(it.extra), null)
                    }
                }
                R.id.buttonPaihang -> {
                    getData()?.getOrNull(position)?.let {
                        FragmentContainerActivity.startFragment(view.context, RankFragment::class.java, com.velvera.third.rank.RankFragment.createArguments(it.extra), null)
                    }
                }
            }
        }
    }

    // One cached listener per book key
    private val itemClickListener by lazy { HashMap<String, View.OnClickListener>() }

    /**
     * Returning null for an empty slot lets setOnClickListener(null) clear a listener left on a
     * recycled view. The cache is never cleared, so it holds one entry per distinct key. Once a
     * key is stored, later calls with that key return the listener built with the first book.
     */
    private fun createBookClickListener(book: BaseBook?): View.OnClickListener? {
        if (book == null) {
            return null
        }
        return itemClickListener.getOrPut(book.key()) {
            View.OnClickListener { view -> dispatchBookClick(book, view) }
        }
    }

    /**
     * If the application object does not implement BookSearchTarget, the safe cast yields null and
     * the tap does nothing.
     */
    private fun dispatchBookClick(book: BaseBook, view: View) {
        val app = Utils.getApp()
        val target = (app as? BookSearchTarget)


        target?.searchBook(book)
    }

    /**
     * Type 1 maps to the vertical layout and types 3 and 4 to the button layouts. Anything else,
     * including type 2, an unknown type or a missing item, falls back to the horizontal layout.
     * Only type 2 gets its books bound there.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getData()?.getOrNull(position)?.viewType) {
            1 -> R.layout.third_group_vertical// 上下
            3 -> R.layout.third_recommend_buttons_male
            4 -> R.layout.third_recommend_buttons_female
            else -> R.layout.third_group_horizontal// 左右，2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        parent.createViewHolder(viewType, this)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // With no item at this position, the holder is left exactly as its previous binding set
        // it.
        val item = getData()?.getOrNull(position) ?: return
        when (item.viewType) {
            1 -> {
                // 上下
                holder.setChildClickListener(R.id.tvMore)
                holder.getTextView(R.id.tvTitle).text = item.title
                bindFourBooks(holder, item.books)
                // The more link appears only when there are more books than slots. For example, 6
                // books shows four and the link, while exactly 4 hides it.
                if ((item.books?.size ?: 0) > 4) {
                    holder.getView(R.id.tvMore).setVisible()
                } else {
                    holder.getView(R.id.tvMore).setGone()
                }
            }
            2 -> {
                // 左右
                holder.setChildClickListener(R.id.tvMore)
                holder.getTextView(R.id.tvTitle).text = item.title
                bindEightBooks(holder, item.books)
                if ((item.books?.size ?: 0) > 8) {
                    holder.getView(R.id.tvMore).setVisible()
                } else {
                    holder.getView(R.id.tvMore).setGone()
                }
            }
            // The button rows bind no data. Their clicks read item.extra in the child click
            // listener instead.
            3, 4 -> {
                // 男女频
                holder.setChildClickListener(R.id.buttonFenlei)
                holder.setChildClickListener(R.id.buttonPaihang)
            }
        }
    }

    private fun bindEightBooks(holder: BaseViewHolder, books: List<BaseBook>?) {
        // An empty or null list returns before any view is touched, so a recycled row keeps the
        // books it showed before.
        if (books.isNullOrEmpty()) return

        val covers = listOf(
            R.id.cover0, R.id.cover1, R.id.cover2, R.id.cover3,
            R.id.cover4, R.id.cover5, R.id.cover6, R.id.cover7
        )

        val images = listOf(
            R.id.ivCover0, R.id.ivCover1, R.id.ivCover2, R.id.ivCover3,
            R.id.ivCover4, R.id.ivCover5, R.id.ivCover6, R.id.ivCover7
        )

        val names = listOf(
            R.id.tvName0, R.id.tvName1, R.id.tvName2, R.id.tvName3,
            R.id.tvName4, R.id.tvName5, R.id.tvName6, R.id.tvName7
        )

        // covers, images and names are parallel lists indexed by slot. Empty slots are made
        // invisible rather than gone, so they still take up space and filled cells stay in their
        // grid positions.
        for ((index, view) in covers.withIndex()) {
            val book = books.getOrNull(index)

            holder.getView(view).setOnClickListener(createBookClickListener(book))
            holder.getView(names[index]).setOnClickListener(createBookClickListener(book))

            if (book == null) {
                holder.getView(view).setInvisible()
                holder.getView(names[index]).setInvisible()
                continue
            } else {
                holder.getView(view).setVisible()
                holder.getView(names[index]).setVisible()
            }
            holder.getImageView(images[index])
                .loadCover(book.cover, book.title, book.author)

            holder.getTextView(names[index]).text = book.title
        }

        // The second row is shown only when slots 4 to 7 have books. With 3 books, that row is
        // gone. With 5 books, it is shown and slots 5 to 7 are invisible.
        if (books.size > 4) {
            holder.getView(R.id.images1).setVisible()
            holder.getView(R.id.names1).setVisible()
        } else {
            holder.getView(R.id.images1).setGone()
            holder.getView(R.id.names1).setGone()
        }
    }

    private fun bindFourBooks(holder: BaseViewHolder, books: List<BaseBook>?) {
        if (books.isNullOrEmpty()) return

        val bookIds = intArrayOf(R.id.book0, R.id.book1, R.id.book2, R.id.book3)

        val coverIds = intArrayOf(R.id.ivCover0, R.id.ivCover1, R.id.ivCover2, R.id.ivCover3)

        val nameIds = intArrayOf(R.id.tvName0, R.id.tvName1, R.id.tvName2, R.id.tvName3)

        val authorIds = intArrayOf(R.id.tvAuthor0, R.id.tvAuthor1, R.id.tvAuthor2, R.id.tvAuthor3)

        val descIds = intArrayOf(R.id.tvInfo0, R.id.tvInfo1, R.id.tvInfo2, R.id.tvInfo3)

        // Here empty slots are gone rather than invisible, so the list shrinks. For example, 2
        // books leaves book2 and book3 gone.
        for (index in bookIds.indices) {
            val book = books.getOrNull(index)

            holder.getView(bookIds[index]).setOnClickListener(createBookClickListener(book))

            if (book == null) {
                holder.getView(bookIds[index]).setGone()
                continue
            } else {
                holder.getView(bookIds[index]).setVisible()
            }
            holder.getImageView(coverIds[index])
                .loadCover(book.cover, book.title, book.author)

            holder.getTextView(nameIds[index]).text = book.title
            holder.getTextView(authorIds[index]).text = book.author
            holder.getTextView(descIds[index]).text = book.desc
        }
    }
}
