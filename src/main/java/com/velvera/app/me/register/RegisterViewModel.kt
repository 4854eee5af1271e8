/*
 * Sends the registration request through ApiService. On success it shows a toast and publishes the
 * current time to success, which RegisterActivity observes to close itself.
 */
package com.velvera.app.me.register

import androidx.lifecycle.MutableLiveData
import api.ApiService
import com.blankj.utilcode.util.ToastUtils
import com.velvera.base.net.ResultSubscriber
import com.velvera.base.util.Time
import com.velvera.base.vm.BaseViewModel

class RegisterViewModel : BaseViewModel<ApiService>() {

    val success by lazy {
        MutableLiveData<Long>()
    }

    override fun createModel() = ApiService()

    fun register(account: String, password: String) {
        model.register(account, password)
            .subscribe(object : ResultSubscriber<Any>(this) {
                override fun onSuccess(result: Any?) {
                    ToastUtils.showShort("注册成功")
                    success.value = Time.getCurrentTime()
                }

                // Failure leaves success unchanged, so the register screen stays open for another
                // try.
                override fun onFailure(e: Throwable?) {}
            })
    }
    
}
