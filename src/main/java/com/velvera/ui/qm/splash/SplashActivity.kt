/*
 * Launch screen that turns the blockers reported by the base start activity into UI: a storage
 * refusal shows a restore dialog, a missing agreement shows the agreement dialog, login opens the
 * main screen, and privacy opens a plugin detail page with the plugin order captured by
 * checkNetwork.
 */
package com.velvera.ui.qm.splash

import android.content.Context
import android.content.Intent
import com.velvera.app.splash.StartActivity
import com.velvera.base.core.Modules
import com.velvera.base.util.showDialogFragment
import com.velvera.ui.qm.launch.RestoreDialog
import com.velvera.ui.qm.launch.agreement.AgreementDialog
import com.velvera.ui.qm.main.MainActivity
import java.io.Serializable

class SplashActivity : StartActivity() {

    companion object {
        fun start(context: Context, onlyAds: Boolean) {
            val starter = Intent(context, SplashActivity::class.java)
            starter.putExtra("EXTRA_ONLY_ADS", onlyAds)
            context.startActivity(starter)
        }
    }

    /**
     * Null until checkNetwork runs, or while no plugin is registered, and onPrivacyRequired then
     * passes null.
     */
    private var data: Serializable? = null

    protected override fun onStorageDenied() {
        showDialogFragment(RestoreDialog(), this)
    }

    protected override fun onAgreementRequired() {
        AgreementDialog.showAgreementDialog(this, this)
    }

    protected override fun onLoginRequired() {
        val intent1 = Intent(this, MainActivity::class.java)
        intent1.putExtra("refresh", "1")
        startActivity(intent1)
    }

    protected override fun onPrivacyRequired() {
        Modules.novelPlugin?.openDetail(11, data)
    }

    override fun checkNetwork() {
        data = Modules.novelPlugin?.order
        super.checkNetwork()
    }
}
