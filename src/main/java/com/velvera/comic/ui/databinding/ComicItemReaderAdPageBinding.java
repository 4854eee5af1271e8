/*
 * Implements ViewBinding around one LinearLayout held as the root; getRoot returns that field
 * directly, doing no lookup.
 */
package com.velvera.comic.ui.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ComicItemReaderAdPageBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
