/*
 * Supplies this module's register layout to the shared registration screen it extends. createViews
 * inflates the generated binding and wraps it in an adapter that hands each widget the base class
 * requests to the matching view.
 */
package com.velvera.ui.qm.me.register

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import com.velvera.app.me.register.RegisterActivity.RegisterViews as RegisterBinding
import com.velvera.ui.qm.databinding.ActivityRegisterBinding

class RegisterActivity : com.velvera.app.me.register.RegisterActivity() {
    private class RegisterViews(private val binding: ActivityRegisterBinding) : RegisterBinding {
        override val root: View
            get() = binding.root

        /**
         * editPassword1 is the password and editPassword2 its confirmation; swapping them swaps
         * the two roles.
         */
        override val passwordEdit: EditText
            get() = binding.editPassword1

        override val confirmPasswordEdit: EditText
            get() = binding.editPassword2

        override val accountEdit: EditText
            get() = binding.editAccount

        override val submitButton: View
            get() = binding.buttonRegister
    }

    protected override fun createViews(): RegisterBinding {
        val binding = ActivityRegisterBinding.inflate(
            LayoutInflater.from(this)
        )
        return RegisterViews(binding)
    }
}
