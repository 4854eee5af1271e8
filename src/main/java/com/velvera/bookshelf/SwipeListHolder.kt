/*
 * Groups a SwipeRefreshLayout, a RecyclerView and a presenter typed as CollectionView behind one
 * interface.
 */
package com.velvera.bookshelf

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SwipeRefreshLayout

interface SwipeListHolder {
    val swipeRefreshLayout: SwipeRefreshLayout
    val recyclerView: RecyclerView
    val presenter: CollectionView
}
