/*
 * Holder exposing one TextView, as used by searchTypeItemViewBinder.
 */
package com.velvera.base.viewbind

import android.widget.TextView

interface TextOnlyBinder {
    val textView: TextView
}
