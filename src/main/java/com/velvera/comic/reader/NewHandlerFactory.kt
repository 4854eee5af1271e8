/*
 * Each call creates a Handler on the calling thread's Looper.
 */
package com.velvera.comic.reader

import android.os.Handler

internal object NewHandlerFactory : () -> Handler {
    override fun invoke(): Handler = Handler()
}
