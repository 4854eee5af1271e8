package com.velvera.ui.qm.me

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.velvera.app.me.common.Setting2
import com.velvera.base.util.DateFormats
import com.velvera.base.util.Theme
import com.velvera.base.util.Time
import com.velvera.base.util.setGone
import com.velvera.base.util.setVisible
import com.velvera.ui.qm.R
import com.velvera.ui.qm.databinding.NovelFragmentMeBinding
import com.velvera.ui.qm.me.cache.ClearCacheActivity
import com.velvera.ui.qm.me.login.LoginActivity
import io.legado.app.ui.book.source.manage.BookSourceActivity

class MeFragment : com.velvera.app.me.MeFragment() {

    /**
     * Built once on first access; item clicks are delivered to this fragment.
     */
    override val moreAdapter: MoreActionAdapter? by lazy {
        MoreActionAdapter().apply {
            setOnItemClickListener(this@MeFragment)
        }
    }

    override val layoutId: Int
        get() = R.layout.novel_fragment_me

    /**
     * Set only in createViews; while null, updateRegisterTime and updateThemeIcon do nothing.
     */
    private var headHolder: HeadHolder? = null

    private class HeadHolder(val binding: NovelFragmentMeBinding) : HeadBinder {

        /**
         * nicknameView and vipButton both return buttonTheme.
         */
        override val nicknameView: View
            get() = binding.head.actions.buttonTheme

        override val inviteTitleView: TextView
            get() = binding.head.tvShare

        override val inviteButton: View
            get() = binding.head.tourist.touristLogin

        override val versionText: TextView
            get() = binding.tvVersion

        override val shareButton: View
            get() = binding.head.share

        override val titleView: TextView
            get() = binding.tvChannel

        override val actionRecyclerView: RecyclerView
            get() = binding.rvOther

        override val debugView: View
            get() = binding.debugButton

        override val vipButton: View
            get() = binding.head.actions.buttonTheme

        override val settingButton: View
            get() = binding.head.actions.buttonClean

        override val secondaryButton: View
            get() = binding.head.actions.buttonAdDownloadClear

        override val otherButton: View
            get() = binding.head.actions.buttonPolicy

        override val helpButton: View
            get() = binding.head.actions.buttonUpdate

        init {
            // This click goes straight to BookSourceActivity and does not pass through the base
            // class.
            binding.head.actions.gdtPlatform.setOnClickListener {
                openBookSource(it)
            }
        }

        private fun openBookSource(view: View) {
            ActivityUtils.startActivity(BookSourceActivity::class.java)
        }
    }

    override fun onAccountInfoClick() {
        ActivityUtils.startActivity(ClearCacheActivity::class.java)
    }

    override fun updateRegisterTime() {
        headHolder?.let { holder ->
            val account: CharSequence? = Setting2.currentAccount()
            // No account yet: show the tourist login entry instead of the account item
            if (account.isNullOrEmpty()) {
                // The account item and the tourist entry are switched together, so exactly one of
                // them is visible.
                holder.binding.head.accountItem.root.setGone()
                holder.binding.head.tourist.root.setVisible()
            } else {
                holder.binding.head.accountItem.root.setVisible()
                holder.binding.head.tourist.root.setGone()
                holder.binding.head.accountItem.accountText.text = account
            }
            // Show the VIP end date only while it lies in the future
            if (registerDays > Time.getCurrentTime()) {
                holder.binding.head.accountItem.gdtPlatform.setVisible()
                holder.binding.head.accountItem.accountLabel.setVisible()
                // The date is formatted as year, month and day, with registerDays taken as the
                // same time unit as Time.getCurrentTime().
                holder.binding.head.accountItem.accountLabel.text = getString(
                    R.string.vip_end_time,
                    DateFormats.format2(registerDays, "yyyy年MM月dd日")
                )
            } else {
                holder.binding.head.accountItem.gdtPlatform.setGone()
                holder.binding.head.accountItem.accountLabel.setGone()
            }
        }
    }

    override fun createViews(view: View): HeadBinder {
        val binding = NovelFragmentMeBinding.bind(view)
        return HeadHolder(binding).also {
            // Keeps this binding so later updates change the same views the base class received.
            headHolder = it
        }
    }

    override fun openCustomerService() {
        ActivityUtils.startActivity(LoginActivity::class.java)
    }

    override fun openVipPage() {
        // Toggles between Light and Dark from the current isDark2() state, then refreshes the icon
        // so it matches the new value at once.
        Theme.setThemeValue(if (Theme.isDark2()) Theme.Light else Theme.Dark)
        updateThemeIcon()
    }

    override fun updateThemeIcon() {
        headHolder?.let { holder ->
            if (Theme.isDark2()) {
                holder.binding.head.actions.eventCsjClick.setImageResource(R.drawable.bookshelf_day)
                holder.binding.head.actions.themeText.setText(R.string.theme_day_mode)
            } else {
                holder.binding.head.actions.eventCsjClick.setImageResource(R.drawable.bookshelf_night)
                holder.binding.head.actions.themeText.setText(R.string.theme_night_mode)
            }
        }
    }

}
