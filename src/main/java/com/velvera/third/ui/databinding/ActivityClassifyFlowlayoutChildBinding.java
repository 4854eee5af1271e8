/*
 * View binding whose only member is a FrameLayout root, returned by getRoot; it keeps no
 * references to child views.
 */
package com.velvera.third.ui.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityClassifyFlowlayoutChildBinding implements ViewBinding {

    @NonNull
    private FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
