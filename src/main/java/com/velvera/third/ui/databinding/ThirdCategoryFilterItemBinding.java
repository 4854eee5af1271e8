/*
 * View binding whose only member is a TextView root, returned by getRoot; it keeps no references
 * to other views.
 */
package com.velvera.third.ui.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ThirdCategoryFilterItemBinding implements ViewBinding {

    @NonNull
    private TextView rootView;

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }
}
