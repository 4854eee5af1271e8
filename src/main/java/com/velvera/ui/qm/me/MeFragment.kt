/*
 * Fills in the hooks of the base me screen for this layout: it supplies the layout id, a lazily
 * built action adapter, and a HeadHolder that maps bound views to the MeViews roles the base class
 * asks for. createViews binds the view and stores the holder, which updateRegisterTime and
 * updateThemeIcon then read; until it has run, both do nothing. Click overrides either launch
 * activities through ActivityUtils or flip the app theme.
 */
package com.velvera.ui.qm.me

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.velvera.app.me.common.Setting2
import com.velvera.base.util.DateUtils
import com.velvera.base.util.Theme
import com.velvera.base.util.Time
import com.velvera.base.util.setGone
import com.velvera.base.util.setVisible
import com.velvera.ui.qm.R
import com.velvera.ui.qm.databinding.NovelFragmentMeBinding
import com.velvera.app.me.MeFragment.MeViews
import com.velvera.ui.qm.me.cache.ClearCacheActivity
import com.velvera.ui.qm.me.login.LoginActivity
import io.legado.app.ui.book.source.manage.BookSourceActivity

open class MeFragment : com.velvera.app.me.MeFragment() {

    /**
     * Built on first access, so the adapter and its listener exist only once getMoreAdapter is
     * called; the fragment itself is the item click listener.
     */
    private val actionAdapter: MoreActionAdapter? by lazy {
        MoreActionAdapter().apply {
            setOnItemClickListener(this@MeFragment)
        }
    }

    override fun getMoreAdapter() = actionAdapter

    override fun getLayoutId(): Int =
        R.layout.novel_fragment_me

    /**
     * Set only by createViews and null before that, which turns both update methods into no-ops.
     */
    private var headHolder: HeadHolder? = null

    /**
     * Each getter returns a view from the binding; getNicknameView and getVipButton both return
     * the same theme button.
     */
    private class HeadHolder(val binding: NovelFragmentMeBinding) : MeViews {

        override fun getNicknameView(): View =
            binding.head.actions.buttonTheme

        override fun getInviteTitleView(): TextView =
            binding.head.tvShare

        override fun getInviteButton(): View =
            binding.head.tourist.touristLogin

        override fun getVersionText(): TextView =
            binding.tvVersion

        override fun getShareButton(): View =
            binding.head.share

        override fun getTitleView(): TextView =
            binding.tvChannel

        override fun getActionRecyclerView(): RecyclerView =
            binding.rvOther

        override fun getDebugView(): View =
            binding.debugButton

        override fun getVipButton(): View =
            binding.head.actions.buttonTheme

        override fun getSettingButton(): View =
            binding.head.actions.buttonClean

        override fun getSecondaryButton(): View =
            binding.head.actions.buttonAdDownloadClear

        override fun getOtherButton(): View =
            binding.head.actions.buttonPolicy

        override fun getHelpButton(): View =
            binding.head.actions.buttonUpdate

        /**
         * The book source button is wired here because MeViews has no role for it; a click opens
         * BookSourceActivity.
         */
        init {
            binding.head.actions.buttonBookSource.setOnClickListener {
                openBookSource(it)
            }
        }

        private fun openBookSource(view: View) {
            ActivityUtils.startActivity(BookSourceActivity::class.java)
        }
    }

    /**
     * Opens the cache clearing screen.
     */
    override fun onAccountInfoClick() {
        ActivityUtils.startActivity(ClearCacheActivity::class.java)
    }

    override fun updateRegisterTime() {
        // Shows either the login block with the account name or the tourist block, never both.
        headHolder?.let { holder ->
            val account: CharSequence? = Setting2.getAccount()
            // No account yet: show the tourist login entry instead of the account item
            if (account.isNullOrEmpty()) {
                holder.binding.head.login.root.setGone()
                holder.binding.head.tourist.root.setVisible()
            } else {
                holder.binding.head.login.root.setVisible()
                holder.binding.head.tourist.root.setGone()
                holder.binding.head.login.userName.text = account
            }
            // Show the VIP end date only while it lies in the future
            if (getRegisterDays() > Time.getCurrentTime()) {
                holder.binding.head.login.userVip.setVisible()
                holder.binding.head.login.userVipTime.setVisible()
                // The end time is formatted as a year-month-day date; if getRegisterDays() equals
                // the current time exactly, the strict comparison hides both VIP views instead.
                holder.binding.head.login.userVipTime.text = getString(
                    R.string.vip_end_time,
                    DateUtils.format2(getRegisterDays(), "yyyy年MM月dd日")
                )
            } else {
                holder.binding.head.login.userVip.setGone()
                holder.binding.head.login.userVipTime.setGone()
            }
        }
    }

    /**
     * Keeping the holder here is what lets the later update calls reach the bound views.
     */
    override fun createViews(view: View): MeViews {
        val binding = NovelFragmentMeBinding.bind(view)
        return HeadHolder(binding).also {
            headHolder = it
        }
    }

    /**
     * Opens the login screen.
     */
    override fun openCustomerService() {
        ActivityUtils.startActivity(LoginActivity::class.java)
    }

    /**
     * Toggles between Light and Dark, then refreshes the icon so it matches the new mode.
     */
    override fun openVipPage() {
        Theme.changeTheme(if (Theme.isDark()) Theme.Light else Theme.Dark)
        updateThemeIcon()
    }

    override fun updateThemeIcon() {
        // The icon and text name the mode a tap would switch to: in dark mode they show day,
        // otherwise night.
        headHolder?.let { holder ->
            if (Theme.isDark()) {
                holder.binding.head.actions.ivTheme.setImageResource(R.drawable.bookshelf_day)
                holder.binding.head.actions.tvTheme.setText(R.string.theme_day_mode)
            } else {
                holder.binding.head.actions.ivTheme.setImageResource(R.drawable.bookshelf_night)
                holder.binding.head.actions.tvTheme.setText(R.string.theme_night_mode)
            }
        }
    }

}
