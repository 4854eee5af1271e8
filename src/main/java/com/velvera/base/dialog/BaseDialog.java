/*
 * A DialogFragment base that inflates the layout a subclass names and restyles the dialog window
 * every time the fragment starts. The window gets its width from getDialogWidth (screen width
 * minus twice getHorizontalMargin), its height from getDialogHeight and its position from
 * getGravity, plus a transparent background and no decor padding. Subclasses change size or
 * placement by overriding these hooks. The inflated root is kept in contentView so the keyboard
 * and snackbar helpers can target it; both helpers do nothing until onCreateView has run.
 */
package com.velvera.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.velvera.base.R;
import com.velvera.base.bean.ActivityRunnable;
import com.velvera.base.util.FunctionKt;

public abstract class BaseDialog extends DialogFragment {

    @LayoutRes
    protected abstract int getLayoutId();

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected int getHorizontalMargin() {
        return 0;
    }

    /**
     * Worked example: a 1080 px wide screen with a 60 px margin gives 1080 - 60 * 2 = 960 px,
     * centred by the default gravity.
     */
    protected int getDialogWidth() {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        return screenWidth - getHorizontalMargin() * 2;
    }

    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected View contentView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false because the DialogFragment places the
        // returned view itself.
        contentView = inflater.inflate(getLayoutId(), container, false);
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and its window exist only by onStart, and getDialog is null when the fragment
        // is not shown as a dialog, so styling is skipped in that case.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window win = dialog.getWindow();
            if (win != null) {
                applyWindowStyle(win);
            }
        }
    }

    protected void applyWindowStyle(@NonNull Window win) {
        WindowManager.LayoutParams params = win.getAttributes();
        // The size is written into the window's own attributes, then set back, so the window picks
        // up the new width and height.
        applyLayoutSize(params);
        win.setAttributes(params);
        win.setGravity(getGravity());
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing the decor view's padding makes the computed width the real visible width.
        win.getDecorView().setPadding(0, 0, 0, 0);
    }

    protected void postDelayedRunnable() {
        Activity activity = getActivity();
        if (activity != null) {
            // The runnable is posted 100 ms later on the activity's decor view, so it is tied to
            // the activity and not to this dialog. If the fragment is no longer attached, nothing
            // is posted.
            activity.getWindow().getDecorView().postDelayed(new ActivityRunnable(activity), 100);
        }
    }

    protected void hideInput() {
        if (contentView != null) {
            KeyboardUtils.hideSoftInput(contentView);
        }
    }

    protected void applyLayoutSize(@NonNull WindowManager.LayoutParams params) {
        params.width = getDialogWidth();
        params.height = getDialogHeight();
    }

    protected void showSnackbar(String msg) {
        // Nothing is shown when the view was never created or the message is null or empty.
        if (contentView == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // One resolved colour is used for both the message text and the action label.
        int colorId = FunctionKt.getColor(R.color.red_dc);
        SnackbarUtils.with(contentView).setMessage(msg)
                .setMessageColor(colorId)
                .setDuration(SnackbarUtils.LENGTH_SHORT)
                .setAction("关闭", colorId, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SnackbarUtils.dismiss();
                    }
                })
                .show(true);
    }
}
