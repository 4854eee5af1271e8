/*
 * Binds a layout made of a single FrameLayout root. bind checks for null, casts the given view,
 * and stores it as both rootView and rootLayout, so the two fields refer to the same object.
 */
package com.velvera.ui.qm.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MainFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootLayout;

  private MainFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a FrameLayout.
    FrameLayout rootLayout = (FrameLayout) rootView;

    return new MainFragmentBinding((FrameLayout) rootView, rootLayout);
  }
}
