/*
 * Handles the account calls for the forgot-password screen: it sends a verification code, and it
 * resets the password after checking that code. Results reach the activity through two LiveData
 * fields. Each one is set to the current time on success, so every success is a new value.
 */
package com.velvera.app.me.find

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.velvera.app.me.entity.VerifyCodeResult
import com.velvera.base.net.ResultSubscriber
import com.velvera.base.util.Time
import com.velvera.base.vm.BaseViewModel
import repository.AccountRepository

class FindPasswordViewModel : BaseViewModel<AccountRepository>() {

    /**
     * Each LiveData is built on the first read of its getter below, which stays the only way to
     * reach it.
     */
    private val sendCodeSuccessLazy = lazy { MutableLiveData<Long>() }
    private val resetPasswordSuccessLazy = lazy { MutableLiveData<Long>() }

    override fun createModel(): AccountRepository {
        return AccountRepository()
    }

    fun resetPasswordWithToken(customerId: String?, token: String?, password: String) {
        model.resetPasswordWithToken(
            customerId,
            token,
            password,
        ).subscribe(object : ResultSubscriber<Any>(this) {
            override fun onSuccess(data: Any?) {
                ToastUtils.showShort("找回密码成功")
                resetPasswordSuccess.value = Time.getCurrentTime()
            }

            override fun onFailure(e: Throwable?) {}
        })
    }

    /**
     * Resetting takes two requests: the code check returns a customer id and a token, and these
     * are then passed to resetPasswordWithToken together with the new password.
     */
    fun resetPassword(email: String, password: String, code: String) {
        model.verifyCode(email, code)
            .subscribe(object : ResultSubscriber<VerifyCodeResult>(this) {
                override fun onSuccess(data: VerifyCodeResult?) {
                    // A successful response with no data ends the flow here, and no reset request
                    // is sent.
                    data?.let { verifyCode ->
                        resetPasswordWithToken(verifyCode.customerId, verifyCode.token, password)
                    }
                }

                override fun onFailure(e: Throwable?) {}
            })
    }

    fun sendVerifyCode(email: String) {
        model.requestCode(email, 2)
            .subscribe(object : ResultSubscriber<Any>(this) {
                override fun onSuccess(data: Any?) {
                    ToastUtils.showShort("验证码已发送至邮箱")
                    sendCodeSuccess.value = Time.getCurrentTime()
                }

                override fun onFailure(e: Throwable?) {}
            })
    }

    val sendCodeSuccess: MutableLiveData<Long>
        get() = sendCodeSuccessLazy.value
    val resetPasswordSuccess: MutableLiveData<Long>
        get() = resetPasswordSuccessLazy.value

}
