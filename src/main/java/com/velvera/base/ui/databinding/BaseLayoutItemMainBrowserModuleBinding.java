/*
 * Implements ViewBinding for a layout whose root is a FrameLayout, returned through getRoot.
 */
package com.velvera.base.ui.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BaseLayoutItemMainBrowserModuleBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
