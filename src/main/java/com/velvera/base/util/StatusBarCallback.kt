/*
 * Callback contract for status bar setup: receiving the root view and setting or clearing window
 * flags.
 */
package com.velvera.base.util

import android.view.View
import android.view.Window

interface StatusBarCallback {
    fun onViewReady(rootView: View?)

    fun applyWindowFlags(window: Window?)
    fun clearWindowFlags(window: Window?)
}
