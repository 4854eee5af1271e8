package com.velvera.comic.reader

import android.app.Activity

/** The reader's settings panel, offered on a chapter change when no ad row is shown. */
object SettingsPanel {
    interface Controller {
        fun attachTo(activity: Activity)
        fun init()
        fun show()
        fun canGoBack(): Boolean
        fun destroy()
    }
}
