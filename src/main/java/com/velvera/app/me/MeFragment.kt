/*
 * Builds the shared behaviour of a profile screen whose layout and several actions come from
 * subclasses: createViews supplies the views, and abstract hooks handle account, VIP, theme,
 * register-time and customer-service work. onInitView wires the click handlers, then observes
 * account, channel-config, more-action and register-time LiveData, each of which reruns
 * updateRegisterTime or refreshOtherButton. refreshOtherButton sets which buttons are visible and
 * rebuilds the action list in the adapter. On every resume, register days are fetched over a
 * Flutter MethodChannel and the user view model is refreshed.
 */
package com.velvera.app.me

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.velvera.app.R
import com.velvera.app.me.common.Setting
import com.velvera.app.me.common.Setting2
import com.velvera.app.me.common.UserViewModel
import com.velvera.app.me.entity.Action
import com.velvera.base.adapter.BaseAdapter
import com.velvera.base.core.Core
import com.velvera.base.core.RegisterTime
import com.velvera.base.fragment.BaseStatefulFragment
import com.velvera.base.util.AdDownloadClear
import com.velvera.base.util.AppContext
import com.velvera.base.util.WebNavigator
import com.velvera.base.util.ConfigStore
import com.velvera.base.util.isVisible
import com.velvera.base.util.setGone
import com.velvera.base.util.setVisible
import com.velvera.base.util.shareText
import com.velvera.base.vm.DefaultViewModel
import io.flutter.plugin.common.MethodChannel

abstract class MeFragment : BaseStatefulFragment<DefaultViewModel>(), BaseAdapter.OnItemClickListener {

    /**
     * Accessors the subclass returns from createViews; the nullable ones are optional, and every
     * caller reaches them through safe calls.
     */
    interface MeViews {
        fun getVipButton(): View
        fun getNicknameView(): View
        fun getSettingButton(): View
        fun getVersionText(): TextView
        fun getDebugView(): View
        fun getInviteButton(): View
        fun getInviteTitleView(): TextView?
        fun getSecondaryButton(): View?
        fun getShareButton(): View?
        fun getTitleView(): TextView
        fun getOtherButton(): View?
        fun getHelpButton(): View
        fun getActionRecyclerView(): RecyclerView?
    }

    /**
     * Host activities may implement this to hear the help-button click, which always passes true.
     */
    interface VisibilityListener {
        fun onVisibilityChanged(visible: Boolean)
    }

    /**
     * Stays null until onInitView runs, so refreshOtherButton returns early if it is called before
     * that.
     */
    private var views: MeViews? = null
    /**
     * Last value passed to setRegisterDays, read by subclasses through getRegisterDays.
     */
    private var registerDays = 0L

    protected abstract fun createViews(root: View): MeViews
    protected abstract fun onAccountInfoClick()
    protected abstract fun updateRegisterTime()
    protected abstract fun openVipPage()
    protected abstract fun updateThemeIcon()
    protected abstract fun getMoreAdapter(): MoreActionAdapter?
    protected abstract fun openCustomerService()

    /**
     * Customer service opens only when Setting2 reports a null or empty account; otherwise the
     * click does nothing.
     */
    private fun onContactClick(v: View) {
        if (Setting2.getAccount().isNullOrEmpty()) {
            openCustomerService()
        }
    }

    override fun onInitView(root: View) {
        val views = createViews(root)
        this.views = views
        if (views != null) {
            views.getInviteButton().setOnClickListener { onContactClick(it) }
            views.getShareButton()?.setOnClickListener { onInviteClick(it) }
            views.getOtherButton()?.setOnClickListener { onHelpClick(it) }
            views.getDebugView().setOnLongClickListener { onDebugLongClick(it) }
            // A long press on the nickname toggles the title view, which shows the channel text
            // set just below.
            views.getNicknameView().setOnLongClickListener { onCopyLongClick(views, it) }
            views.getTitleView().text = ConfigStore.getChannel()
            views.getVersionText().text = AppUtils.getAppVersionName()
            views.getActionRecyclerView()?.adapter = getMoreAdapter()
            views.getHelpButton().setOnClickListener { onSettingClick(it) }
            updateThemeIcon()
            views.getVipButton().setOnClickListener { onVipClick(it) }
            // The setting button is routed to the account-info hook.
            views.getSettingButton().setOnClickListener { onAccountClick(it) }
            views.getSecondaryButton()?.setOnClickListener {// 清除缓存
                onClearCacheClick(it)
            }
        }
        // These observers are bound to this fragment's lifecycle, so they stop when it is
        // destroyed.
        val model = UserViewModel.instance
        model.account.observe(this, Observer {
            updateRegisterTime()
        })
        Setting.getChannelConfigChanged().observe(this) {
            refreshOtherButton()
        }
        model.moreAction.observe(this) {
            refreshOtherButton()
        }
        RegisterTime.getRegisterTime().observe(this) {
            refreshOtherButton()
        }
        // Runs once now so the screen is filled before any LiveData emits.
        updateRegisterTime()
        refreshOtherButton()
    }

    /**
     * Storing the days and then calling the subclass hook lets the register-time UI redraw from
     * the new value.
     */
    protected fun setRegisterDays(days: Long) {
        registerDays = days
        updateRegisterTime()
    }

    private fun refreshOtherButton() {
        val views = views ?: return
        // Runs asynchronously; when login succeeds, both the other and the secondary buttons are
        // hidden.
        Core.requestLoginState { loginSuccess ->
            views.getOtherButton()?.visibility = if (loginSuccess) View.GONE else View.VISIBLE
            views.getSecondaryButton()?.visibility = if (loginSuccess) View.GONE else View.VISIBLE
        }
        // When both checks are false the share button shows the no-ad invite title; failing that,
        // it shows the normal invite title unless checkNoShareDay is true, in which case it is
        // hidden. onInviteClick branches on the same checks.
        if (!Setting2.checkNewsDate() && !Setting2.checkNoInviteDay()) {
            views.getShareButton().setVisible()
            views.getInviteTitleView()?.setText(R.string.setting_invite_no_ad)
        } else if (!Setting2.checkNoShareDay()) {
            views.getShareButton().setVisible()
            views.getInviteTitleView()?.setText(R.string.setting_invite_title)
        } else {
            views.getShareButton().setGone()
        }
        // The QQ action, when allowed, always comes first and is followed by the view model's more
        // actions, so two more actions give a list of three.
        val datas = mutableListOf<Action>()
        if (!Setting2.checkNoQqDay()) {
            datas.add(Action.QQ)
        }
        if (!Setting2.checkNoMoreActionDay()) {
            val more = UserViewModel.instance.moreAction.value
            more?.let {
                datas.addAll(it)
            }
        }
        val adapter = getMoreAdapter()
        adapter?.data = datas
        // The list is shown only when the adapter has at least one item, and is also hidden when
        // no adapter exists.
        views.getActionRecyclerView()?.visibility = if ((getMoreAdapter()?.itemCount ?: 0) > 0) View.VISIBLE else View.GONE
    }

    protected fun getRegisterDays(): Long {
        return registerDays
    }

    // <editor-fold defaultstate="collapsed" desc="各种点击事件">

    private fun onDebugLongClick(v: View): Boolean {
        ActivityUtils.startActivity(DebugActivity::class.java)
        return true
    }

    /**
     * Returning true consumes the long press so that no plain click fires as well.
     */
    private fun onCopyLongClick(views: MeViews, v: View): Boolean {
        if (views.getTitleView().isVisible) {
            views.getTitleView().setGone()
        } else {
            views.getTitleView().setVisible()
        }
        return true
    }

    private fun onVipClick(v: View) {
        openVipPage()
    }

    private fun onAccountClick(v: View) {
        onAccountInfoClick()
    }

    private fun onSettingClick(v: View) {
        (activity as? VisibilityListener)?.onVisibilityChanged(true)
    }

    private fun onHelpClick(v: View) {
        ActivityUtils.startActivity(HelpActivity::class.java)
    }

    /**
     * The first branch matches the no-ad invite case in refreshOtherButton and reloads the app
     * instead of sharing.
     */
    private fun onInviteClick(v: View) {
        if (!Setting2.checkNewsDate() && !Setting2.checkNoInviteDay()) {
            WebNavigator.reloadApp()
        } else {
            val hide = Setting2.checkNoShareDay()
            if (!hide) {
                // Nothing is shared if there is no share config or its content is null.
                Setting.getShareConfig()?.content?.let { shareText(it) }
            }
        }

    }

    private fun onClearCacheClick(v: View) {// 清除缓存
        AdDownloadClear.clear()
    }

    // </editor-fold>

    fun fetchInviteCode() {
        // Only a String result that parses as a Long is used: "12" sets 12 register days, while
        // "abc", null or a number object are ignored, as are errors and notImplemented.
        Core.channel.invokeMethod("109", null, object : MethodChannel.Result {
            override fun success(result: Any?) {
                val days = (result as? String)?.toLongOrNull() ?: return
                setRegisterDays(days)
            }

            override fun notImplemented() {}

            override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {}
        })
    }

    /**
     * Positions outside the adapter's data, or a missing adapter, are ignored.
     */
    override fun onItemClick(view: View?, position: Int) {
        val adapter = getMoreAdapter() ?: return
        val action = adapter.data?.getOrNull(position) ?: return
        // This fixed url marks the QQ action, which opens the QQ number from the share config
        // instead of a web page.
        if (action.url == "com.west.north.ui.me.entity.Action.URL_QQ") {
            Setting.getShareConfig()?.qq?.let {
                openQqService(it)
            }
        } else {
            AppContext.openUrl(activity, action.url)
        }
    }

    private fun openQqService(qq: String): Boolean {
        // The QQ number is appended as the last query value of this fixed URI.
        val uri = Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + qq)
        val intent = Intent()
        intent.data = uri
        // startActivity throws when no installed app can handle the URI; a short toast is shown
        // and false is returned.
        return try {
            startActivity(intent)
            true
        } catch (e: Exception) {
            ToastUtils.showShort("未安装手Q或安装的版本不支持")
            false
        }
    }

    // <editor-fold defaultstate="collapsed" desc="生命周期">

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so register days are updated each time the screen comes back.
        fetchInviteCode()
        // Share config, actions, session and server config; each refresh keeps its own 30-minute limit.
        UserViewModel.instance.refreshAll()
    }

    // </editor-fold>

    override fun createViewModel(): DefaultViewModel {
        // Returns the DefaultViewModel object itself, not a new instance.
        return DefaultViewModel
    }
}
