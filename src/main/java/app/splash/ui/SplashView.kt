/*
 * Adapts the generated splash view binding to SplashViewContract.Screen, exposing the two ad
 * containers, the root and the loading view as getters that read from the binding on each access.
 */
package app.splash.ui

import android.view.View
import android.view.ViewGroup
import com.velvera.app.splash.SplashViewContract

import com.velvera.app.all.databinding.WestcoastXsAppActivitySplashBinding

class SplashView(private val binding: WestcoastXsAppActivitySplashBinding) :
    SplashViewContract.Screen {

    override val fullSplashAdContainer: ViewGroup
        get() = binding.fullSplashAdContainer
    override val halfSplashAdContainer: ViewGroup
        get() = binding.halfSplashAdContainer
    override val root: View
        get() = binding.root

    override val loadingView: View
        get() = binding.loading
}
