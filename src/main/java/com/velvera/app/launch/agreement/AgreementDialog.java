/*
 * Base for a consent dialog that the user cannot cancel. Subclasses implement bindView to map
 * their layout to an AgreementViews. onViewCreated wires the agree and reject buttons and builds a
 * policy text with two clickable links that open web pages. Clicking either button dismisses the
 * dialog, then reports to the constructor's listener, or otherwise to the host activity.
 */
package com.velvera.app.launch.agreement;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.velvera.app.R;
import com.velvera.base.activity.WebViewActivity;
import com.velvera.base.dialog.BaseDialog;
import com.velvera.base.util.FunctionKt;
import com.velvera.base.util.SpannableBuilder;

import java.util.Objects;

import agreement.AgreementViews;

public abstract class AgreementDialog extends BaseDialog implements View.OnClickListener {

    private AgreementCallback listener;

    @Nullable
    private AgreementViews binding;

    /**
     * A no-argument constructor lets the framework recreate the dialog, and the listener is left
     * null in that case.
     */
    public AgreementDialog() {}

    public AgreementDialog(AgreementCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart so that back presses and outside touches cannot close the dialog, which
        // forces a button choice.
        setCancelable(false);
    }

    @Override
    protected int getHorizontalMargin() {
        return FunctionKt.getDimenPx(R.dimen.dp45);
    }

    protected abstract AgreementViews bindView(@NonNull View root);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        AgreementViews binding = bindView(view);
        // Kept for onClick, which uses it both as a guard and to tell the two buttons apart.
        this.binding = binding;

        binding.getAgreeButton().setOnClickListener(this);
        binding.getRejectButton().setOnClickListener(this);
        TextView policyText = binding.getPolicyText();
        // Without LinkMovementMethod, the clickable spans would not receive taps.
        policyText.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is built in order: the policy string, a service-agreement link, the "and"
        // string, a privacy-policy link, then the closing string. Each link opens its page in
        // WebViewActivity over the current top activity.
        policyText.setText(SpannableBuilder.create()
                .append(getString(R.string.policy))
                .appendClickable(R.dimen.sp12, FunctionKt.getPrimaryColor(), getString(R.string.service_agreement), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebViewActivity.start(ActivityUtils.getTopActivity(), "http://agreements.example/pages/serviceAgreement.html");
                    }
                })
                .append(getString(R.string.and))
                .appendClickable(R.dimen.sp12, FunctionKt.getPrimaryColor(), getString(R.string.privacy_policy), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebViewActivity.start(ActivityUtils.getTopActivity(), "http://agreements.example/pages/privacyPolicy.html");
                    }
                })
                .append(getString(R.string.policy_end))
                .build()
        );
    }

    @Override
    public void onClick(View v) {
        AgreementViews binding = this.binding;
        // Ignores clicks that arrive before onViewCreated has bound the views.
        if (binding == null) return;
        // Dismisses before dispatching, so the dialog closes even when no callback is found.
        dismissAllowingStateLoss();
        // After recreation the listener is not restored, so the host activity is used when it
        // implements the callback; otherwise the click only dismisses.
        AgreementCallback callback = listener;
        if (callback == null && getActivity() instanceof AgreementCallback) {
            callback = (AgreementCallback) getActivity();
        }
        if (callback == null) return;
        // Compares the clicked view against the bound buttons. Any other view only dismisses the
        // dialog.
        if (Objects.equals(binding.getAgreeButton(), v)) {
            callback.onAgree();
        } else if (Objects.equals(binding.getRejectButton(), v)) {
            callback.onReject();
        }
    }

    public interface AgreementCallback {

        void onAgree();

        void onReject();
    }
}
