/*
 * A tip dialog that shows the text from the "tip" argument and closes when its OK view is tapped.
 * It is inset by a dp50 dimension on each side.
 */
package com.velvera.base.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvera.base.ui.R;

public class TipDialog extends BaseDialog {

    @Override
    protected int getLayoutId() {
        return R.layout.base_dialog_tip;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_tip)).setText(getArguments().getString("tip"));
        view.findViewById(R.id.rrl_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing while allowing state loss avoids the exception a plain dismiss can
                // throw if the tap arrives after the host's state has been saved.
                TipDialog.this.dismissAllowingStateLoss();
            }
        });
    }

    @Override
    protected int getHorizontalMargin() {
        return getResources().getDimensionPixelSize(R.dimen.dp50);
    }
}
