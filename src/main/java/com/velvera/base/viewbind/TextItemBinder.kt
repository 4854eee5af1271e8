/*
 * Holder exposing one TextView, as used by noDataViewBinder.
 */
package com.velvera.base.viewbind

import android.widget.TextView

interface TextItemBinder {
    val textView: TextView
}
