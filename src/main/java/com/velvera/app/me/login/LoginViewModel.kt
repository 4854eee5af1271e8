/*
 * Sends the account and password through LoginRepository. After a successful result it saves the
 * account, posts Defaults on the default EventBus and writes the current time to successLiveData.
 * LoginActivity observes that value to close itself.
 */
package com.velvera.app.me.login

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.velvera.app.me.common.Setting2
import com.velvera.base.net.ResultSubscriber
import com.velvera.base.util.Time
import com.velvera.base.vm.BaseViewModel
import com.velvera.bookshelf.folder.entity.Defaults
import repository.LoginRepository
import org.greenrobot.eventbus.EventBus

class LoginViewModel : BaseViewModel<LoginRepository>() {

    /**
     * Holds the time of the last successful login and is created on first access.
     */
    val successLiveData by lazy {
        MutableLiveData<Long>()
    }

    private var account: String? = null

    private fun handleLoginSuccess() {
        EventBus.getDefault().post(Defaults)
        Setting2.setAccount(account)
        successLiveData.value = Time.getCurrentTime()
        ToastUtils.showShort("登录成功")
        finishPage()
    }

    fun login(account: String, password: String) {
        model.login(account, password).subscribe(object : ResultSubscriber<Any>(this) {

            override fun onSuccess(data: Any?) {
                // The account is recorded only here, inside onSuccess, so Setting2 receives it
                // only after a successful login.
                this@LoginViewModel.account = account
                handleLoginSuccess()
            }

            override fun onFailure(t: Throwable?) {
            }
        })
    }

    override fun createModel(): LoginRepository {
        return LoginRepository()
    }
}
