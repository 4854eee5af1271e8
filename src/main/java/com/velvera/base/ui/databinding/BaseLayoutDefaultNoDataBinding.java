/*
 * Binds a layout whose root is a single TextView, with no child views to look up.
 */
package com.velvera.base.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BaseLayoutDefaultNoDataBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private BaseLayoutDefaultNoDataBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutDefaultNoDataBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast, because casting null succeeds, and the
    // binding would hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BaseLayoutDefaultNoDataBinding((TextView) rootView);
  }
}
