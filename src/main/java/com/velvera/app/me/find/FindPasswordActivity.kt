/*
 * Drives a forgot-password screen whose layout comes from a subclass through createBinding.
 * onCreate wires the send-code and submit buttons to handlers that read the inputs, reject bad
 * ones with a toast, and hand the rest to FindPasswordViewModel. Results come back as LiveData: a
 * sent code starts a countdown on the send button through WeakTickTimer callbacks to notifyTick,
 * and a completed reset closes the screen. Every handler does nothing while binding is null.
 */
package com.velvera.app.me.find

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.velvera.app.R
import com.velvera.base.activity.BaseStatefulActivity
import com.velvera.base.util.WeakTickTimer

/**
 * 找回密码
 */
abstract class FindPasswordActivity : BaseStatefulActivity<FindPasswordViewModel>(), WeakTickTimer.TickListener {

    /**
     * Assigned once in onCreate before any listener is attached, so the click and tick handlers
     * can rely on it being set.
     */
    private var binding: FindPasswordBinding? = null
    private var secondsLeft = 0
    private var timer: WeakTickTimer? = null

    override fun createViewModel(): FindPasswordViewModel {
        return FindPasswordViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        binding?.let { binding ->
            setContentView(binding.root)
            binding.sendCodeButton.setOnClickListener(this::onSendCodeClicked)
            binding.submitButton.setOnClickListener(this::onSubmitClicked)
        }
        // The emitted value is a timestamp, but only the fact that a value arrived is used here.
        viewModel.sendCodeSuccess.observe(this) {
            startCountdown()
        }

        viewModel.resetPasswordSuccess.observe(this) {
            finish()
        }
    }

    /**
     * Called exactly once from onCreate; the returned views are the only ones this class touches.
     */
    protected abstract fun createBinding(): FindPasswordBinding

    private fun onSendCodeClicked(view: View?) {
        requestVerifyCode()
    }

    private fun onSubmitClicked(view: View?) {
        submitPasswordReset()
    }

    /**
     * Checks run in field order and stop at the first failure, so the user sees one toast at a
     * time.
     */
    private fun submitPasswordReset() {
        binding?.let { binding ->
            val account = binding.accountInput.text.toString()
            if (account.isEmpty()) {
                ToastUtils.showShort(R.string.please_input_account)
                return
            }
            val code = binding.codeInput.text.toString()
            if (code.isEmpty()) {
                ToastUtils.showShort(R.string.please_input_code)
                return
            }
            val password = binding.passwordInput.text.toString()
            if (password.isEmpty()) {
                ToastUtils.showShort(R.string.please_input_password)
                return
            }

            // Accepts 6 to 18 characters inclusive: a 5-character password is rejected, an
            // 18-character one passes, a 19-character one is rejected.
            if (password.length < 6 || password.length > 18) {
                ToastUtils.showShort(R.string.password_length_limit)
                return
            }
            val confirmPassword = binding.confirmPasswordInput.text.toString()
            if (confirmPassword.isEmpty()) {
                ToastUtils.showShort(R.string.please_confirm_password)
                return
            }
            if (!TextUtils.equals(password, confirmPassword)) {
                ToastUtils.showShort(R.string.password_not_same)
                return
            }
            // The view model names the account parameter email and takes the code last, so the
            // order here differs from the order of the checks above.
            viewModel.resetPassword(account, password, code)
        }
    }

    private fun requestVerifyCode() {
        binding?.let { binding ->
            val account = binding.accountInput.text.toString()
            if (account.isEmpty()) {
                ToastUtils.showShort(R.string.please_input_account)
                return
            }
            viewModel.sendVerifyCode(account)
        }
    }

    private fun startCountdown() {
        binding?.let { binding ->
            binding.sendCodeButton.isEnabled = false
            secondsLeft = 60
            // Cancelling first keeps a resend from leaving two timers lowering secondsLeft at
            // once.
            timer?.cancel()
            timer = WeakTickTimer(this)
                .apply { start() }
        }
    }

    /**
     * With secondsLeft at 60, the first tick shows "60s" and leaves 59, the sixtieth shows "1s"
     * and leaves 0, and the sixty-first re-enables the button and stops the timer.
     */
    override fun notifyTick() {
        binding?.let { binding ->
            if (secondsLeft > 0) {
                binding.sendCodeText.text = "${secondsLeft}s"
                secondsLeft--
            } else {
                binding.sendCodeButton.isEnabled = true
                binding.sendCodeText.setText("发送验证码")
                timer?.cancel()
            }

        }
    }

    interface FindPasswordBinding {
        val root: View
        val accountInput: EditText
        val codeInput: EditText
        val passwordInput: EditText
        val confirmPasswordInput: EditText
        val sendCodeButton: View
        val submitButton: View
        val sendCodeText: TextView
    }
}
