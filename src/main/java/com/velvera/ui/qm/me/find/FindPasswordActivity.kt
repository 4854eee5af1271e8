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
    // Inflated without a parent; the base activity reaches the views only through the returned
    // wrapper.
    val binding = ActivityFindPasswordBinding.inflate(LayoutInflater.from(this))
    return FindPasswordViews(binding)
  }

  // Exposes the generated layout's views to the base activity.
  private class FindPasswordViews(private val binding: ActivityFindPasswordBinding) :
      FindPasswordBinding {

    override fun getAccountInput(): EditText {
      return binding.editAccount
    }

    override fun getPasswordInput(): EditText {
      // editPassword1 is the new password and editPassword2 its confirmation; swapping them would
      // swap the fields the base activity checks.
      return binding.editPassword1
    }

    override fun getConfirmPasswordInput(): EditText {
      return binding.editPassword2
    }

    override fun getCodeInput(): EditText {
      return binding.editCode
    }

    override fun getSendCodeButton(): View {
      return binding.buttonCode
    }

    override fun getSendCodeText(): TextView {
      // The countdown text is a separate view from the send-code button.
      return binding.tvSeconds
    }

    override fun getSubmitButton(): View {
      return binding.buttonFindPassword
    }

    override fun getRoot(): View {
      return binding.root
    }

  }

}
