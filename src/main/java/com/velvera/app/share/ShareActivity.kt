/*
 * Base share screen whose subclass supplies the views through createBinding, while this class
 * fills them from user info and server config and builds the share message. Both values the
 * message needs, ip and shareId, are fetched at startup. A click then runs a chain: make sure ip
 * is present, then shareId, then share. When a value is missing, a pending flag is set and the
 * fetch is started again, and that value's observer resumes the chain once it arrives.
 */
package com.velvera.app.share

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import com.velvera.app.me.common.UserViewModel
import com.velvera.base.activity.BaseStatefulActivity
import com.velvera.base.util.WebNavigator
import com.velvera.base.util.shareText

/**
 * 分享页基类：处理分享业务逻辑，界面由子类提供
 */
abstract class ShareActivity : BaseStatefulActivity<ShareViewModel>() {

    interface ShareBinding {
        val root: View
        val topText: TextView
        val childNumText: TextView
        val rewardText: TextView
        val processText: TextView
        val shareButton: View
    }

    private var binding: ShareBinding? = null
    /**
     * Default link, which a non-empty "share_url" from the server config replaces.
     */
    private var shareUrl: String = "${WebNavigator.buildBaseUrl()}/index/download"
    /**
     * Pending flags are set only by the click chain, so values from the startup fetches never
     * trigger a share on their own.
     */
    private var firstPending = false
    private var secondPending = false

    override fun createViewModel(): ShareViewModel = ShareViewModel()

    /** 子类实现：返回界面绑定 */
    protected abstract fun createBinding(): ShareBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = createBinding()

        // A null binding leaves the content view unset.
        binding?.root?.let { setContentView(it) }
        binding?.shareButton?.setOnClickListener { onShareClick(it) }

        viewModel.ip.observe(this) { ip ->
            if (firstPending && !ip.isNullOrEmpty()) {
                ensureSecondValue()
            }
        }

        viewModel.shareId.observe(this) { shareId ->
            if (secondPending && !shareId.isNullOrEmpty()) {
                shareContent()
            }
        }

        UserViewModel.instance.let { userVm ->
            userVm.userInfo.observe(this) { userInfo ->
                binding?.let { b ->
                    b.childNumText.text = "${userInfo?.childNum ?: 0}人"
                    b.rewardText.text = userInfo?.reward
                }
            }
            userVm.serverConfig.observe(this) { config ->
                config?.get("share_top_text")?.let { binding?.topText?.text = Html.fromHtml(it) }
                config?.get("share_process_text")?.let { binding?.processText?.text = Html.fromHtml(it) }
                // A missing or empty "share_url" keeps the current link.
                shareUrl = config?.get("share_url")?.takeIf { it.isNotEmpty() } ?: shareUrl
            }
            userVm.refreshServerConfig()
        }

        viewModel.fetchIp()
        viewModel.fetchShareId()
    }

    private fun onShareClick(view: View) {
        ensureFirstValue()
    }

    private fun shareContent() {
        val ip = viewModel.ip.value
        val shareId = viewModel.shareId.value
        UserViewModel.instance.bindBook(ip)
        // With a missing "share_text" and shareId "ab", the message is a newline followed by
        // shareUrl?s_i=ab.
        val content = "${UserViewModel.instance.serverConfig.value?.get("share_text") ?: ""}\n$shareUrl?s_i=$shareId"
        shareText(content)
    }

    private fun ensureFirstValue() {
        // Both flags are cleared so that a repeated click restarts the chain from the first step.
        firstPending = false
        secondPending = false
        if (viewModel.ip.value.isNullOrEmpty()) {
            firstPending = true
            viewModel.fetchIp(true)
        } else {
            ensureSecondValue()
        }
    }

    private fun ensureSecondValue() {
        firstPending = false
        secondPending = false
        if (viewModel.shareId.value.isNullOrEmpty()) {
            secondPending = true
            viewModel.fetchShareId(true)
        } else {
            shareContent()
        }
    }
}
