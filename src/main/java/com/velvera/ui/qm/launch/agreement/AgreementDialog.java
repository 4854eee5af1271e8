/*
 * Privacy-agreement dialog that supplies the shared agreement dialog base with its own layout and
 * a view adapter exposing that layout's reject button, agree button and policy text. The static
 * helper builds the dialog with a callback and shows it on the caller's support fragment manager.
 */
package com.velvera.ui.qm.launch.agreement;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.velvera.ui.qm.R;
import com.velvera.ui.qm.databinding.DialogProtocolBinding;

import agreement.AgreementViews;

/**
 * 描述：隐私协议
 */

public class AgreementDialog extends com.velvera.app.launch.agreement.AgreementDialog {

    public AgreementDialog(AgreementCallback agreementCallback) {
        super(agreementCallback);
    }

    /**
     * A public no-argument constructor lets Android recreate the fragment after process death;
     * this path passes no callback to the base.
     */
    public AgreementDialog() {
    }

    /**
     * Adapts the generated view binding to the AgreementViews interface the base dialog works with.
     */
    private final static class DialogViewsImpl implements AgreementViews {

        @NonNull
        private final DialogProtocolBinding binding;

        private DialogViewsImpl(@NonNull DialogProtocolBinding binding) {
            this.binding = binding;
        }

        @Override
        @NonNull
        public View getRejectButton() {
            return this.binding.tvNotNow;
        }

        @Override
        @NonNull
        public View getAgreeButton() {
            return this.binding.tvAgree;
        }

        @Override
        @NonNull
        public TextView getPolicyText() {
            return this.binding.tvInfo;
        }
    }

    public static void showAgreementDialog(Context context, AgreementCallback agreementCallback) {
        // Nothing is shown, and no error is raised, unless the context is a FragmentActivity and a
        // callback was given.
        if (context instanceof FragmentActivity && agreementCallback != null) {
            Bundle args = new Bundle();
            AgreementDialog useService = new AgreementDialog(agreementCallback);
            useService.setArguments(args);
            FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            // The tag is the simple class name, "AgreementDialog".
            useService.show(fragmentManager, AgreementDialog.class.getSimpleName());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_protocol;
    }

    @Override
    protected AgreementViews bindView(@NonNull View view) {
        // The view must contain tvNotNow, tvAgree and tvInfo, since the generated bind call looks
        // these views up and fails when one is missing.
        return new DialogViewsImpl(DialogProtocolBinding.bind(view));
    }
}
