/*
 * Pairs a layout resource id with a factory that turns an inflated view into a typed holder.
 */
package com.velvera.base.viewbind

import android.view.View

interface ViewBinder<ViewHolder : Any> {
    val layout: Int

    fun createViewHolder(view: View): ViewHolder

    fun bind(view: View): ViewHolder = createViewHolder(view)
}
