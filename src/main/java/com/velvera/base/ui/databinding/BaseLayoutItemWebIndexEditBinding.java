/*
 * Implements ViewBinding for a layout whose root is a LinearLayout, returned by getRoot.
 */
package com.velvera.base.ui.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BaseLayoutItemWebIndexEditBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
