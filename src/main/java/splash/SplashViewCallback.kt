package splash

import android.content.Context
import com.velvera.app.splash.SplashViewContract

interface SplashViewCallback {
    fun createSplashView(context: Context): SplashViewContract.SplashHost
}
