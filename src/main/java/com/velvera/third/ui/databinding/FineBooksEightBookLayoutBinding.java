/*
 * View binding whose only member is a LinearLayout root, returned by getRoot; it keeps no
 * references to child views.
 */
package com.velvera.third.ui.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FineBooksEightBookLayoutBinding implements ViewBinding {

    @NonNull
    private LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
