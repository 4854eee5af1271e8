/*
 * Shows an app-update screen that downloads a new APK and installs it. A subclass supplies the
 * widgets through createViews. onCreate reads an UpdateInfo from the "updateInfo" intent extra,
 * and onResume fills in the texts and chooses which buttons are visible. The status field drives a
 * small state machine: onActionClick starts a download from Default or Fail, and installs from
 * Downloaded. applyStatus is the only place status changes; it also updates the labels and starts
 * the install once a download completes.
 */
package com.velvera.update

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.AppUtils
import com.lzy.okgo.model.Progress
import com.velvera.base.util.AppContext
import com.velvera.base.util.CacheDirs
import com.velvera.base.util.Theme
import com.velvera.base.util.formatFloat
import com.velvera.base.util.getUrlFileName
import com.velvera.base.util.setGone
import com.velvera.base.util.setVisible
import java.io.File
import callback.FileDownloadCallback
import http.HttpRequests
import result.CallResult

/**
 * 版本升级弹框
 *
 */
abstract class UpdateActivity : AppCompatActivity() {

    /**
     * Replaced only by a non-null UpdateInfo, so a later intent without a valid extra keeps the
     * previous info.
     */
    private var updateInfo: UpdateInfo? = null
    /**
     * Set by the download success callback and passed unchanged to installApk.
     */
    private var downloadFile: File? = null
    private var views: UpdateViews? = null
    /**
     * Read by the click handlers to decide what to do; written only by applyStatus.
     */
    private var status: UpdateStatus = UpdateStatus.Default

    /**
     * Widgets the subclass must provide; root becomes the content view in onCreate.
     */
    interface UpdateViews {
        val root: View
        val versionText: TextView
        val sizeText: TextView
        val descText: TextView
        val actionText: TextView

        val actionButton: View
        val detailButton: View
        val closeButton: View
        val launchButton: View
        val downloadLayout: View
        val progressBar: ProgressBar
        val statusText: TextView
    }

    /**
     * Called once in onCreate, before setContentView, and kept in views for every later UI update.
     */
    protected abstract fun createViews(): UpdateViews

    private fun startDownload() {
        val url = updateInfo?.url
        val path = CacheDirs.getCacheSubdir("update")
        // A missing URL or cache directory goes straight to Fail, so the action button offers a
        // retry.
        if (url.isNullOrEmpty() || path.isNullOrEmpty()) {
            applyStatus(UpdateStatus.Fail)
            return
        }

        views?.downloadLayout.setVisible()
        applyStatus(UpdateStatus.Downloading)
        HttpRequests.download(url)
            .execute(object : FileDownloadCallback(path, getUrlFileName(url) ?: "new.apk") {

                override fun onError(response: CallResult<File>?) {
                    super.onError(response)
                    applyStatus(UpdateStatus.Fail)
                }

                override fun onDownloadProgress(progress: Progress?) {
                    super.onDownloadProgress(progress)
                    val current = progress?.currentSize ?: 0L
                    // Example: 5,000,000 of 20,000,000 bytes sets max 20000000 and progress
                    // 5000000, and the percentage passed to formatFloat(1) is 25.
                    val total = progress?.totalSize ?: 1L
                    views?.run {
                        progressBar.max = total.toInt()
                        progressBar.progress = current.toInt()
                        statusText.text = "下载中...${(current * 100f / total).formatFloat(1)}%"
                    }
                }

                override fun onSuccess(response: CallResult<File>?) {
                    // The file is stored before applyStatus, because the Downloaded branch
                    // installs it immediately.
                    downloadFile = response?.data()
                    applyStatus(UpdateStatus.Downloaded)
                }
            })
    }

    private fun installApk() {
        AppUtils.installApp(downloadFile)
    }

    // 关闭按钮，下载中不可关闭
    private fun onCancelClick(v: View) {
        // While a download runs, the close button does nothing, so the download cannot be
        // abandoned from here.
        if (status != UpdateStatus.Downloading) {
            finish()
        }
    }

    // 行为按钮
    private fun onActionClick(v: View) {
        when (status) {
            // Default and Fail both start a download; clicks during Downloading fall to the empty
            // branch.
            UpdateStatus.Fail, UpdateStatus.Default -> startDownload()
            // Reopens the installer if the user dismissed it after the automatic install.
            UpdateStatus.Downloaded -> installApk()
            else -> {
            }
        }
    }

    // 详情按钮
    private fun onDetailClick(v: View) {
        // Opens the same URL that startDownload fetches.
        AppContext.openUrl(this, updateInfo?.url)
    }

    // 启动按钮
    private fun onLaunchClick(v: View) {
        AppUtils.launchApp(updateInfo?.packageName)
    }

    private fun handleIntent(intent: Intent?) {
        // Only an intent that carries the extra replaces the info; a wrong type casts to null and
        // setUpdateInfo ignores it.
        if (intent?.hasExtra("updateInfo") == true) {
            setUpdateInfo(intent.getSerializableExtra("updateInfo") as? UpdateInfo)
        }
    }

    private fun applyStatus(newStatus: UpdateStatus) {
        // A repeated status is a no-op, and Default has no branch, so its labels stay as the
        // layout set them.
        if (status != newStatus) {
            status = newStatus
            when (newStatus) {
                UpdateStatus.Downloading -> {
                    views?.statusText?.text = "下载中..."
                    views?.actionText?.text = "升级"
                }
                UpdateStatus.Fail -> {
                    views?.statusText?.text = "下载失败"
                    views?.actionText?.text = "升级"
                }
                UpdateStatus.Downloaded -> {
                    views?.statusText?.text = "下载完成"
                    views?.actionText?.text = "安装"
                    // The install starts as soon as the status becomes Downloaded.
                    installApk()
                }
                else -> {
                }
            }
        }
    }

    private fun setUpdateInfo(info: UpdateInfo?) {
        if (info != null) {
            updateInfo = info
        }
    }

    private fun showUpdateInfo() {
        // Without info, the views keep whatever the layout defined.
        val info = updateInfo ?: return
        views?.run {
            versionText.text = "发现新版本: ${info.versionName}"
            sizeText.text = "版本大小: ${info.size}"
            descText.text = info.desc

            val packageName = info.packageName
            // Value 1 targets a separate package: if it is already installed, a launch button
            // replaces the action button.
            if (info.changePackage == 1) {
                if (AppUtils.isAppInstalled(packageName)) {
                    actionButton.setGone()
                    launchButton.setVisible()
                } else {
                    actionButton.setVisible()
                    launchButton.setGone()
                }
                // In package-change mode the screen cannot be closed, whether or not the app is
                // installed.
                closeButton.setGone()
            } else {
                actionButton.setVisible()
                launchButton.setGone()
                // 是否启用关闭按钮
                if (info.status == 1) {
                    // 关闭按钮禁用
                    closeButton.setGone()
                } else {
                    closeButton.setVisible()
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate, so it is in place when the window is
        // created.
        Theme.setTheme(this)
        super.onCreate(savedInstanceState)
        views = createViews()
        views?.let { setContentView(it.root) }
        // Stretches the window to fill the screen.
        window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // Only stores the info; it is displayed later in onResume.
        handleIntent(intent)
        views?.run {
            closeButton.setOnClickListener(::onCancelClick)
            actionButton.setOnClickListener(::onActionClick)
            detailButton.setOnClickListener(::onDetailClick)
            launchButton.setOnClickListener(::onLaunchClick)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new info is shown by the onResume call that follows.
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // The installed check is redone on every resume, so returning from an install switches to
        // the launch button.
        showUpdateInfo()
    }


    /**
     * Without calling super, the close button is the only way out, and showUpdateInfo may hide it.
     */
    override fun onBackPressed() {
        // 屏蔽返回键
    }
}
