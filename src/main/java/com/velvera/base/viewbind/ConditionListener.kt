/*
 * Holder exposing the single RecyclerView of a list layout.
 */
package com.velvera.base.viewbind

import androidx.recyclerview.widget.RecyclerView

interface RecyclerViewBinder {

    val recyclerView: RecyclerView
}
