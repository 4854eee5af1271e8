/*
 * Holder exposing a title bar layout's root, title text and back icon.
 */
package com.velvera.base.viewbind

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

interface TitleBarBinder {
    val rootView: LinearLayout
    val titleView: TextView
    val backView: ImageView
}
