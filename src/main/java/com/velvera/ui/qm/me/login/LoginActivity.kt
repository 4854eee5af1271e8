/*
 * Binds the inherited login screen to this module's layout and chooses where its forget-password
 * and register actions lead. inflateLayout wraps the generated binding in an adapter that exposes
 * the inputs and buttons. openForgetPage and openRegisterPage start this module's own
 * find-password and register activities.
 */
package com.velvera.ui.qm.me.login

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import com.blankj.utilcode.util.ActivityUtils
import com.velvera.app.me.login.LoginActivity.LoginLayout
import com.velvera.app.me.login.LoginActivity as BaseLoginActivity
import com.velvera.ui.qm.databinding.ActivityLoginBinding
import com.velvera.ui.qm.me.find.FindPasswordActivity
import com.velvera.ui.qm.me.register.RegisterActivity

class LoginActivity : BaseLoginActivity() {

  override fun inflateLayout(): LoginLayout {
    // Inflated without a parent; the adapter then exposes the binding's root view to the base
    // activity.
    val binding = ActivityLoginBinding.inflate(LayoutInflater.from(this))
    return LoginViews(binding)
  }

  override fun openForgetPage() {
    // Starts this module's FindPasswordActivity subclass rather than the base one, so the recovery
    // screen uses this module's layout.
    ActivityUtils.startActivity(FindPasswordActivity::class.java)
  }

  override fun openRegisterPage() {
    ActivityUtils.startActivity(RegisterActivity::class.java)
  }

  // Exposes the generated layout's views to the base activity.
  private class LoginViews(private val binding: ActivityLoginBinding) : LoginLayout {

    override val accountInput: EditText get() {
      return binding.editAccount
    }

    override val passwordInput: EditText get() {
      return binding.editPassword
    }

    override val forgetButton: View get() {
      return binding.buttonFindPassword
    }

    override val loginButton: View get() {
      return binding.buttonLogin
    }

    override val registerButton: View get() {
      return binding.buttonRegister
    }

    override val root: View get() {
      return binding.root
    }

  }

}
