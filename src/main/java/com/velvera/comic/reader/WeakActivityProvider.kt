/*
 * Each call returns a new WeakReference to the stored, possibly null, activity.
 */
package com.velvera.comic.reader

import java.lang.ref.WeakReference

internal class WeakActivityProvider(private val activity: ReaderActivity?) :
    () -> WeakReference<ReaderActivity> {

    override fun invoke(): WeakReference<ReaderActivity> = WeakReference(this.activity)
}
