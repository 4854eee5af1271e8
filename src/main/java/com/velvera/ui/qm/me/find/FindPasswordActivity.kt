/*
 * Connects the inherited password-recovery flow to this module's layout. createBinding inflates
 * the generated view binding and wraps it in an adapter that hands each requested view to the base
 * activity. The adapter looks views up through getters on every access, so the binding is the only
 * state it holds.
 */
package com.velvera.ui.qm.me.find

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.velvera.app.me.find.FindPasswordActivity.FindPasswordBinding
import com.velvera.app.me.find.FindPasswordActivity as BaseFindPasswordActivity
import com.velvera.ui.qm.databinding.ActivityFindPasswordBinding

class FindPasswordActivity : BaseFindPasswordActivity() {

  override fun createBinding(): FindPasswordBinding {
    // Inflated without a parent; the adapter then exposes the binding's root view to the base
    // activity.
    val binding = ActivityFindPasswordBinding.inflate(LayoutInflater.from(this))
    return FindPasswordViews(binding)
  }

  // Exposes the generated layout's views to the base activity.
  private class FindPasswordViews(private val binding: ActivityFindPasswordBinding) :
      FindPasswordBinding {

    override val accountInput: EditText get() {
      return binding.editAccount
    }

    /**
     * passwordInput and confirmPasswordInput map to the layout's first and second password fields.
     */
    override val passwordInput: EditText get() {
      return binding.editPassword1
    }

    override val confirmPasswordInput: EditText get() {
      return binding.editPassword2
    }

    override val codeInput: EditText get() {
      return binding.editCode
    }

    override val sendCodeButton: View get() {
      return binding.buttonCode
    }

    override val sendCodeText: TextView get() {
      return binding.tvSeconds
    }

    override val submitButton: View get() {
      return binding.buttonFindPassword
    }

    override val root: View get() {
      return binding.root
    }

  }

}
