/*
 * View binding holding just a RecyclerView root, which getRoot returns; this class exposes no
 * other views of that layout.
 */
package com.velvera.third.ui.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ThirdCategoryFilterLineBinding implements ViewBinding {

    @NonNull
    private RecyclerView rootView;

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return rootView;
    }
}
