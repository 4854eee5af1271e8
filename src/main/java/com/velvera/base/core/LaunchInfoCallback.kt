/*
 * Callback that reports a playing flag and whether the change is animated.
 */
package com.velvera.base.core

interface LaunchInfoCallback {
    fun onStateChanged(playing: Boolean, animated: Boolean)
}
