/*
 * Registration screen whose layout comes from a subclass through createViews. onCreate links the
 * view model's success signal to finish, installs the root view and hooks the submit button to
 * attemptRegister. attemptRegister reads the three fields, stops at the first failed check with a
 * toast, and only then hands the account and password to RegisterViewModel.register.
 */
package com.velvera.app.me.register

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.ToastUtils
import com.velvera.app.R
import com.velvera.base.activity.BaseStatefulActivity

abstract class RegisterActivity : BaseStatefulActivity<RegisterViewModel>() {

    interface RegisterViews {
        val root: View
        val accountEdit: EditText
        val passwordEdit: EditText
        val confirmPasswordEdit: EditText
        val submitButton: View
    }

    /**
     * Stays null until onCreate assigns it, so a call to attemptRegister before then does nothing.
     */
    private var views: RegisterViews? = null

    override fun createViewModel(): RegisterViewModel {
        return RegisterViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any value emitted on success closes the screen; the timestamp itself is ignored.
        viewModel.success.observe(this) {
            finish()
        }

        val views = createViews()
        this.views = views
        setContentView(views.root)

        views.submitButton.setOnClickListener {
            attemptRegister()
        }
    }

    protected abstract fun createViews(): RegisterViews


    private fun attemptRegister() {
        views?.apply {
            val account = accountEdit.text.toString()
            if (account.isEmpty()) {
                ToastUtils.showShort(R.string.please_input_account)
                return
            }

            val password = passwordEdit.text.toString()
            if (password.isEmpty()) {
                ToastUtils.showShort(R.string.please_input_password)
                return
            }

            // The length range 6 to 18 is inclusive: a 5-character password is rejected, 6 and 18
            // characters pass, and 19 are rejected.
            if (password.length < 6 || password.length > 18) {
                ToastUtils.showShort(R.string.password_length_limit)
                return
            }

            val confirmPassword = confirmPasswordEdit.text.toString()
            if (confirmPassword.isEmpty()) {
                ToastUtils.showShort(R.string.please_confirm_password)
                return
            }

            if (!TextUtils.equals(password, confirmPassword)) {
                ToastUtils.showShort(R.string.password_not_same)
                return
            }

            viewModel.register(account, password)
        }
    }
}
