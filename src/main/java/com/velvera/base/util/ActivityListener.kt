package com.velvera.base.util

import android.app.Activity

/**
 * Every callback takes a nullable Activity, so implementations must handle null.
 */
interface ActivityListener {
    fun onActivityCreated(activity: Activity?)

    fun onActivityStarted(activity: Activity?)

    fun onActivityResumed(activity: Activity?)

    fun onActivityDestroyed(activity: Activity?)
}
