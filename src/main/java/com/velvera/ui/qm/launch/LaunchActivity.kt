/*
 * Adapts the shared launch flow to this UI. After config loads it opens SplashActivity, and on a
 * network failure it offers exit or settings. When launch finishes it hands off to
 * ForegroundActivity. It also asks the user before importing local host files.
 */
package com.velvera.ui.qm.launch

import com.blankj.utilcode.util.ActivityUtils
import com.velvera.base.dialog.BaseDialog
import com.velvera.base.dialog.QMSingleButtonDialog
import com.velvera.base.dialog.TwoButtonDialog
import com.velvera.base.util.showDialogFragment
import com.velvera.ui.qm.splash.SplashActivity
import com.velvera.app.launch.LaunchActivity as BaseLaunchActivity

class LaunchActivity : BaseLaunchActivity(), TwoButtonDialog.ButtonListener {
    override fun onConfigLoaded() {
        ActivityUtils.startActivity(this, SplashActivity::class.java, 0, 0)
    }

    /**
     * Passing this activity as the listener routes the button clicks to onPositiveClick and
     * onNegativeClick below.
     */
    override fun createNetworkDialog(): BaseDialog =
        TwoButtonDialog.newInstance("无法连接网络，请检查网络设置", "退出", "去设置", false, this)

    override fun onPositiveClick(dialog: TwoButtonDialog) {
        openSettings()
    }

    override fun onNegativeClick(dialog: TwoButtonDialog) {
        // The base handling runs first, then the whole app exits.
        super.onNegativeClick(dialog)
        exitApp()
    }

    override fun onLaunchFinished() {
        // This has no effect unless a MainActivity is already running.
        ForegroundActivity.launch()
    }

    /**
     * Each detected file appears on its own line under the prompt.
     */
    override fun showHostChoices(files: List<String>, onConfirm: () -> Unit) {
        QMSingleButtonDialog.newInstance(
            "检测到本地有源站文件，是否导入源站\n\n${files.joinToString("\n")}",
            "确定导入",
            false,
            object : QMSingleButtonDialog.DismissListener {
                override fun onDismiss(dialog: QMSingleButtonDialog) {
                    // Allowing state loss avoids a crash if the activity has already saved its
                    // state; onConfirm runs only after this dismissal.
                    dialog.dismissAllowingStateLoss()
                    onConfirm.invoke()
                }
            }
        ).showDialogFragment(this)
    }
}
