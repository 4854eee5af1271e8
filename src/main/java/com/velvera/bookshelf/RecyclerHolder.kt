/*
 * Exposes a root view, a RecyclerView with its adapter, and an integer height.
 */
package com.velvera.bookshelf

import android.view.View
import androidx.recyclerview.widget.RecyclerView

interface RecyclerHolder {
    val root: View
    val recyclerView: RecyclerView
    val height: Int
    val adapter: RecyclerView.Adapter<*>
}
