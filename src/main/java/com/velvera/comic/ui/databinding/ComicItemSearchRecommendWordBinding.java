/*
 * Implements ViewBinding around a single RelativeLayout root, which getRoot returns directly with
 * no lookup, cast or null check.
 */
package com.velvera.comic.ui.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ComicItemSearchRecommendWordBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

}
