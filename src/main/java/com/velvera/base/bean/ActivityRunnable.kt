package com.velvera.base.bean

import android.app.Activity
import com.blankj.utilcode.util.KeyboardUtils

/**
 * Hides the soft keyboard of [activity] when run, as after a dialog with an input closes.
 */
class ActivityRunnable(private val activity: Activity) : Runnable {
    override fun run() {
        KeyboardUtils.hideSoftInput(activity)
    }
}
