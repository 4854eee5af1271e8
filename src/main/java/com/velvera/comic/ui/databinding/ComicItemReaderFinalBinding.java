/*
 * Implements ViewBinding around a plain View root, which getRoot returns directly without any
 * lookup, cast or check.
 */
package com.velvera.comic.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ComicItemReaderFinalBinding implements ViewBinding {
    @NonNull
    private View rootView;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
