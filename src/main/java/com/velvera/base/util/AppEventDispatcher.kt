/*
 * Forwards each StatusBarCallback call to the application returned by Utils.getApp() when that
 * application implements StatusBarCallback; otherwise the as? cast yields null and the call does
 * nothing.
 */
package com.velvera.base.util

import android.view.View
import android.view.Window
import com.blankj.utilcode.util.Utils

object AppEventDispatcher : StatusBarCallback {
    override fun onViewReady(view: View?) {
        (Utils.getApp() as? StatusBarCallback)?.onViewReady(view)
    }

    override fun applyWindowFlags(window: Window?) {
        (Utils.getApp() as? StatusBarCallback)?.applyWindowFlags(window)
    }

    override fun clearWindowFlags(window: Window?) {
        (Utils.getApp() as? StatusBarCallback)?.clearWindowFlags(window)
    }
}
