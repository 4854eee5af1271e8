/*
 * Provides an abstract login screen whose subclass supplies the views through inflateLayout and
 * the register and forgot-password navigation. onCreate stores the layout, shows its root and
 * attaches the three button listeners. A login click checks that both fields are filled before
 * passing them to LoginViewModel. When the view model posts to successLiveData, the activity
 * finishes.
 */
package com.velvera.app.me.login

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.ToastUtils
import com.velvera.app.R
import com.velvera.base.activity.BaseStatefulActivity

abstract class LoginActivity : BaseStatefulActivity<LoginViewModel>() {

    private var layout: LoginLayout? = null

    private fun login() {
        // Does nothing until onCreate has stored the layout.
        val loginLayout = layout ?: return
        val account = loginLayout.accountInput.text.toString()
        // The account is checked before the password, so if both are empty only the account prompt
        // appears and no request is sent. Text made only of spaces passes this check.
        if (account.isEmpty()) {
            ToastUtils.showShort(R.string.please_input_account)
            return
        }
        val password = loginLayout.passwordInput.text.toString()
        if (password.isEmpty()) {
            ToastUtils.showShort(R.string.please_input_password)
            return
        }
        viewModel.login(account, password)
    }

    private fun onLoginClick(view: View) {
        login()
    }

    private fun onRegisterClick(view: View) {
        openRegisterPage()
    }

    private fun onForgetClick(view: View) {
        openForgetPage()
    }

    protected abstract fun inflateLayout(): LoginLayout

    protected abstract fun openRegisterPage()

    protected abstract fun openForgetPage()

    override fun createViewModel(): LoginViewModel {
        return LoginViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // inflateLayout runs once per onCreate, so a recreated activity gets fresh views and
        // listeners.
        layout = inflateLayout()
        val loginLayout = layout
        if (loginLayout != null) {
            setContentView(loginLayout.root)
            loginLayout.loginButton.setOnClickListener { onLoginClick(it) }
            loginLayout.registerButton.setOnClickListener { onRegisterClick(it) }
            loginLayout.forgetButton.setOnClickListener { onForgetClick(it) }
        }
        // Close the screen once the login has succeeded
        viewModel.successLiveData.observe(this) { finish() }
    }

    /**
     * Views that a concrete login screen provides.
     */
    interface LoginLayout {

        /**
         * This view is passed to setContentView and becomes the whole screen.
         */
        val root: View

        val accountInput: EditText

        val passwordInput: EditText

        val loginButton: View

        val registerButton: View

        val forgetButton: View
    }
}
