/*
 * Extends FragmentProvider with a single callback that takes an untyped value on a state change.
 */
package com.velvera.base.core

interface EntranceStateObserver : FragmentProvider {
    fun onStateChanged(s: Any?)
}
