/*
 * View binding holding just a ConstraintLayout root, which getRoot returns; this class exposes no
 * child views of that layout.
 */
package com.velvera.third.ui.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CellCategoryAllGrid1LayoutBinding implements ViewBinding {

    @NonNull
    private ConstraintLayout rootView;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
