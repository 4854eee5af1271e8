/*
 * Host contract exposing an optional activity, a container setter and teardown.
 */
package com.velvera.base.core

import android.app.Activity
import android.view.ViewGroup

interface DialogHost {

    val activity: Activity?

    fun setContainer(layout: ViewGroup?)

    fun destroy()

}
