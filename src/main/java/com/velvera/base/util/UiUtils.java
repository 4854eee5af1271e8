/*
 * Static UI helpers. One adds a TipView to the top activity's content area, and the other puts
 * plain text on the system clipboard through the context held by AppContext.
 */
package com.velvera.base.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.velvera.base.R;
import com.velvera.base.core.TipView;

import java.util.List;

public final class UiUtils {
    private UiUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 仅在顶部弹窗显示
     */
    @SuppressWarnings("unchecked")
    public static void showTip(@Nullable Object obj) {
        try {
            // Expects a list whose first two items are strings passed to TipView; anything else,
            // or any exception on the way, ends silently.
            if (!(obj instanceof List)) {
                return;
            }
            List<String> list = (List<String>) obj;
            if (list.size() < 2) {
                return;
            }
            Activity activity = ActivityUtils.getTopActivity();
            if (activity == null) {
                return;
            }
            View decorView = activity.getWindow().getDecorView();
            ViewGroup topView = decorView.findViewById(android.R.id.content);
            if (topView == null) {
                return;
            }
            // Skips when the content view already holds a view with id tip_view, so repeated calls
            // do not stack tips.
            if (topView.findViewById(R.id.tip_view) != null) {
                return;
            }
            TipView tipView = new TipView(Utils.getApp(), list.get(0), list.get(1));
            topView.addView(tipView);
        } catch (Throwable ignored) {
        }
    }

    public static void copyToClipboard(CharSequence data) {
        ClipboardManager cm = (ClipboardManager) AppContext.getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is only the clip's label; data is what gets pasted.
        ClipData clipData = ClipData.newPlainText("text", data);
        cm.setPrimaryClip(clipData);
    }
}
