/*
 * Acts as a brief pass-through screen: launched from a running MainActivity, it closes
 * LaunchActivity and then finishes itself at once, so MainActivity comes to the front.
 */
package com.velvera.ui.qm.launch

import android.app.Activity
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.velvera.ui.qm.main.MainActivity

class ForegroundActivity : Activity() {

    companion object Launcher {

        // Starts this activity on top of the running MainActivity, if there is one
        fun launch() {
            // If no MainActivity is alive, nothing starts and LaunchActivity stays open.
            val mainActivity = ActivityUtils.getActivityList().firstOrNull { it is MainActivity }
            mainActivity?.let { activity ->
                ActivityUtils.startActivity(activity, ForegroundActivity::class.java, 0, 0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // LaunchActivity is finished before this activity, so only MainActivity remains below.
        ActivityUtils.finishActivity(LaunchActivity::class.java)
        finish()
    }
}
