/*
 * Builds the "me" screen by binding fragment_me and handing its views to the base MeFragment
 * through a HeadHolder that implements MeViews. createViews must run first: it binds the layout
 * and stores the holder, and updateThemeIcon and updateRegisterTime read that holder and do
 * nothing while it is unset. updateRegisterTime switches between the logged-in and tourist headers
 * based on the stored account name. It shows a VIP end date only while getRegisterDays() is later
 * than the current time. Slots this layout has no view for, such as share, invite title and the
 * action list, are returned as null.
 */
package com.velvera.ui.qm.me

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.velvera.app.me.MeFragment.MeViews
import com.velvera.app.me.common.Setting2
import com.velvera.base.util.DateUtils
import com.velvera.base.util.Theme
import com.velvera.base.util.Time
import com.velvera.base.util.setGone
import com.velvera.base.util.setVisible
import com.velvera.ui.qm.R
import com.velvera.ui.qm.databinding.FragmentMeBinding
import io.legado.app.ui.book.source.manage.BookSourceActivity

/**
 * 无广告版本
 */
class MeFragmentNoAd : MeFragment() {

    /**
     * Set only by createViews; while it is null, the theme and account updates return without
     * touching any view.
     */
    private var headHolder: HeadHolder? = null

    override fun updateThemeIcon() {
        // The icon and label offer the mode the user would switch to: in dark theme they show day
        // mode, otherwise night mode.
        headHolder?.binding?.head?.actions?.ivTheme?.let {
            if (Theme.isDark()) {
                it.setImageResource(R.drawable.bookshelf_day)
                headHolder?.binding?.head?.actions?.tvTheme?.setText(R.string.theme_day_mode)
            } else {
                it.setImageResource(R.drawable.bookshelf_night)
                headHolder?.binding?.head?.actions?.tvTheme?.setText(R.string.theme_night_mode)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_me
    }

    override fun updateRegisterTime() {
        // Returns early if createViews has not bound the layout yet.
        val binding = headHolder?.binding ?: return
        val accountName = Setting2.getAccount()
        // A null or empty account counts as a guest, so the tourist header shows and the login
        // header hides.
        if (accountName.isNullOrEmpty()) {
            binding.head.login.root.setGone()
            binding.head.tourist.root.setVisible()
        } else {
            binding.head.login.root.setVisible()
            binding.head.tourist.root.setGone()
            binding.head.login.userName.text = accountName
        }
        // The value from getRegisterDays() is compared as a time against now. Only a value still
        // in the future shows the VIP badge, and the same value is formatted with a year-month-day
        // pattern for the end text.
        if (getRegisterDays() > Time.getCurrentTime()) {
            binding.head.login.userVip.setVisible()
            binding.head.login.userVipTime.setVisible()
            binding.head.login.userVipTime.text = getString(
                R.string.vip_end_time,
                DateUtils.format2(getRegisterDays(), "yyyy年MM月dd日")
            )
        } else {
            binding.head.login.userVip.setGone()
            binding.head.login.userVipTime.setGone()
        }
    }

    override fun createViews(view: View): MeViews {
        val binding = FragmentMeBinding.bind(view)
        headHolder = HeadHolder(binding)
        // Returns the holder kept in headHolder, so later theme and account updates reach these
        // same views.
        return headHolder!!
    }

    override fun getMoreAdapter(): MoreActionAdapter? {
        // No adapter is supplied, which matches the null action list view that HeadHolder returns.
        return null
    }

    /**
     * Maps each MeViews slot to a view in the bound layout, and the book source button is wired as
     * soon as the holder is built.
     */
    private class HeadHolder(val binding: FragmentMeBinding) : MeViews {

        init {
            // Opens the book source manager
            binding.head.actions.buttonBookSource.setOnClickListener {
                ActivityUtils.startActivity(BookSourceActivity::class.java)
            }
        }

        override fun getVersionText(): TextView {
            return binding.tvVersion
        }

        override fun getTitleView(): TextView {
            return binding.tvChannel
        }

        override fun getNicknameView(): View {
            // Returns the theme button, the same view that getVipButton returns.
            return binding.head.actions.buttonTheme
        }

        /**
         * Null because this layout has no matching view.
         */
        override fun getInviteTitleView(): TextView? {
            return null
        }

        override fun getHelpButton(): View {
            return binding.head.actions.buttonUpdate
        }

        override fun getSettingButton(): View {
            return binding.head.actions.buttonClean
        }

        override fun getOtherButton(): View? {
            return null
        }

        override fun getVipButton(): View {
            return binding.head.actions.buttonTheme
        }

        override fun getShareButton(): View? {
            return null
        }

        override fun getSecondaryButton(): View? {
            return null
        }

        override fun getInviteButton(): View {
            return binding.head.tourist.touristLogin
        }

        override fun getDebugView(): View {
            return binding.debugButton
        }

        override fun getActionRecyclerView(): RecyclerView? {
            return null
        }
    }
}
