/*
 * A feedback dialog that shows a group number from the config store and copies it to the clipboard
 * when tapped. A tap also shows a short toast and closes the dialog. The dialog is inset by a dp60
 * dimension on each side, so its width is the screen width minus twice that value.
 */
package com.velvera.base.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.velvera.base.ui.R;
import com.velvera.base.util.UiUtils;
import com.velvera.base.util.AppContext;
import com.velvera.base.util.ConfigStore;

public class FeedbackDialog extends BaseDialog implements View.OnClickListener {

    /**
     * The number is read from the store on every call under "KEY_QQ_GROUP", falling back to an
     * empty string. The shown text and the copied text therefore match at the time each is read.
     */
    public static String getQqGroup() {
        return ConfigStore.getString("KEY_QQ_GROUP", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_dialog_feedback;
    }

    @Override
    protected int getHorizontalMargin() {
        return AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp60);
    }

    @Override
    public void onClick(View v) {
        // The listener is attached only to the copy view, and this id check limits the action to
        // that view.
        if (v.getId() == R.id.tv_copy) {
            UiUtils.copyToClipboard(getQqGroup());
            ToastUtils.showShort("群号已复制");
            dismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        view.findViewById(R.id.tv_copy).setOnClickListener(this);
        ((TextView)view.findViewById(R.id.tv_qq)).setText(getString(R.string.base_feedback_qq, getQqGroup()));
    }
}
