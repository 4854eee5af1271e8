/*
 * Supplies the concrete update screen by filling the base activity's view contract from a
 * generated layout binding. createViews inflates the binding and wraps it in BindingViews, and the
 * companion starts this subclass with the update info as an intent extra.
 */
package com.velvera.update.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.velvera.update.UpdateActivity.UpdateViews
import com.velvera.update.UpdateInfo
import com.velvera.update.ui.databinding.UpdateActivityUpdateBinding

class UpdateActivity : com.velvera.update.UpdateActivity() {

    override fun createViews(): UpdateViews {
        // Inflated without a parent view, and the root is exposed through BindingViews.root.
        val binding = UpdateActivityUpdateBinding.inflate(LayoutInflater.from(this))
        return BindingViews(binding)
    }

    /**
     * Each getter reads the binding on every access. The contract names differ from the layout
     * ids, so detailButton is btDownload and launchButton is btOpen.
     */
    class BindingViews(private val binding: UpdateActivityUpdateBinding) : UpdateViews {
        override val root: View
            get() = binding.root
        override val versionText: TextView
            get() = binding.tvVersion
        override val sizeText: TextView
            get() = binding.tvSize
        override val descText: TextView
            get() = binding.tvContent
        override val downloadLayout: View
            get() = binding.progressView
        override val statusText: TextView
            get() = binding.tvProgress
        override val progressBar: ProgressBar
            get() = binding.pbProgress
        override val detailButton: View
            get() = binding.btDownload
        override val launchButton: View
            get() = binding.btOpen
        override val closeButton: View
            get() = binding.btCancel
        override val actionText: TextView
            get() = binding.tvOk
        override val actionButton: View
            get() = binding.btOk
    }

    companion object Launcher {

        /**
         * 启动升级界面
         * @param updateInfo 更新信息
         */
        fun launch(updateInfo: UpdateInfo) {
            val intent = Intent(Utils.getApp(), UpdateActivity::class.java)
            // Needed because the start goes through the application context rather than an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The extra travels under the key "updateInfo".
            intent.putExtra("updateInfo", updateInfo)
            Utils.getApp().startActivity(intent)
        }
    }
}
