/*
 * Declares theme-application hooks, one per kind of activity screen, each taking a nullable
 * activity.
 */
package com.velvera.base.util

import android.app.Activity

interface ActivityListener {
    fun applyActivityTheme(activity: Activity?)

    fun applyTranslucentStatusTheme(activity: Activity?)

    fun applyDialogTheme(activity: Activity?)

    fun applyReaderTheme(activity: Activity?)
}
