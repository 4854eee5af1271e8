/*
 * Holder for a no-data layout, exposing its title, content, icon and description views.
 */
package com.velvera.base.viewbind

import android.view.View
import android.widget.ImageView
import android.widget.TextView

interface NoDataRefreshBinder {

    val titleView: TextView
    val contentView: View
    val iconView: ImageView
    val descView: TextView
}
