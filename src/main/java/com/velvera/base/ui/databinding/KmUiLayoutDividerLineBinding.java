/*
 * Binds a layout made of a single view, with no children to look up; bind just wraps the root it
 * is given.
 */
package com.velvera.base.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class KmUiLayoutDividerLineBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KmUiLayoutDividerLineBinding bind(@NonNull View rootView) {
    // Nothing is searched for, so bind cannot throw for a missing view; the root is set after
    // construction.
    KmUiLayoutDividerLineBinding binding = new KmUiLayoutDividerLineBinding();
    binding.rootView = rootView;
    return binding;
  }
}
