/*
 * Implements ViewBinding around a single FrameLayout root, which getRoot returns directly with no
 * lookup, cast or check.
 */
package com.velvera.comic.ui.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ComicItemReaderImageBinding implements ViewBinding {
    @NonNull
    private FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

}
