/*
 * Binds this module's share layout to the shared share screen it extends. createBinding inflates
 * the generated layout binding and returns an adapter whose getters forward each view the base
 * class names, such as reward, step and invited counts, to its widget.
 */
package com.velvera.ui.qm.share

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.velvera.app.share.ShareActivity.ShareBinding
import com.velvera.ui.qm.databinding.ActivityShareBinding

class ShareActivity : com.velvera.app.share.ShareActivity() {
    private class ShareViews(private val binding: ActivityShareBinding) : ShareBinding {
        override val root: View
            get() = binding.root

        override val topText: TextView
            get() = binding.tvTitle

        override val rewardText: TextView
            get() = binding.tvReward

        override val shareButton: View
            get() = binding.buttonShare

        /**
         * processText maps to tvStep and childNumText to tvInvited.
         */
        override val processText: TextView
            get() = binding.tvStep

        override val childNumText: TextView
            get() = binding.tvInvited
    }

    protected override fun createBinding(): ShareBinding {
        val binding = ActivityShareBinding.inflate(
            LayoutInflater.from(this)
        )
        return ShareViews(binding)
    }
}
