package com.velvera.app.splash

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import splash.SplashViewCallback

/**
 * Views of the launch and splash screens, supplied by the Application as a [SplashViewCallback].
 */
interface SplashViewContract {

    interface LaunchBinding {
        val root: View
        val contentView: View
    }

    interface SplashViews {
        val root: View
        val splashContainer: ViewGroup
        val adContainer: ViewGroup
    }

    interface SplashHost : LaunchBinding, SplashViews

    interface Screen : SplashHost {
        val fullSplashAdContainer: ViewGroup
        val halfSplashAdContainer: ViewGroup
        val loadingView: View

        override val contentView: View get() = loadingView
        override val splashContainer: ViewGroup get() = fullSplashAdContainer
        override val adContainer: ViewGroup get() = halfSplashAdContainer
    }

    object LaunchBindingFactory {
        fun inflate(activity: Activity): LaunchBinding? = Factory.create(activity)
    }

    object Factory {
        /** Null when the Application supplies no splash views. */
        @JvmStatic
        fun create(activity: Activity): SplashHost? =
            (activity.application as? SplashViewCallback)?.createSplashView(activity)
    }
}
