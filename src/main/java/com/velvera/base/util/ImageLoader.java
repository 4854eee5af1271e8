/*
 * Two static UI helpers that share no state. loadImage runs a Glide request for a URL into an
 * ImageView with a caller-chosen priority, showing one drawable both while loading and on failure.
 * showBanner takes a list and, when a top activity is present, adds a DialogButtonsView built from
 * its first two entries to that activity's content container.
 */
package com.velvera.base.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.velvera.base.R;
import com.velvera.base.core.DialogButtonsView;

import java.util.List;

/**
 * 加载图片工具类
 */
public class ImageLoader {

    /**
     * 加载图片
     *
     * @param imageView 显示图片的View
     * @param url       图片路径
     */
    public static void loadImage(ImageView imageView, String url, @DrawableRes int placeholderId, Priority priority) {
        // Glide.with(imageView) ties the request to the view's lifecycle, and into replaces any
        // earlier request on the same view.
        Glide.with(imageView)
                .load(url)
                .priority(priority)
                .apply(new RequestOptions()
                        .placeholder(placeholderId)
                        .error(placeholderId))
                .oOÕ0o0Ó0ÒÓÔÔÕ0ÔOÕÓ()
                .into(imageView);
    }

    /**
     * Adds a view built from the first two list entries to the top activity's content,
     * unless one is already shown.
     */
    public static void showBanner(@Nullable Object obj) {
        try {
            // Non-list input returns silently. Entries are cast unchecked, so a non-String among
            // the first two fails at data.get and the catch swallows it.
            if (!(obj instanceof List)) {
                return;
            }
            List<String> data = (List) obj;
            if (data.size() < 2) {
                return;
            }
            Activity activity = ActivityUtils.getTopActivity();
            if (activity == null) {
                return;
            }
            Window w = activity.getWindow();
            View view = w.getDecorView().findViewById(android.R.id.content);
            if (view == null || !(view instanceof ViewGroup)) {
                return;
            }
            ViewGroup viewGroup = (ViewGroup) view;
            View temp = viewGroup.findViewById(R.id.banner_view);
            // Repeat calls are skipped only while a view with id banner_view is already under the
            // content container.
            if (temp != null) {
                return;
            }
            // Uses the application context rather than the activity. Entries beyond the second are
            // ignored.
            viewGroup.addView(new DialogButtonsView(Utils.getApp(), data.get(0), data.get(1)));
        } catch (Throwable t) {
        }
    }
}
