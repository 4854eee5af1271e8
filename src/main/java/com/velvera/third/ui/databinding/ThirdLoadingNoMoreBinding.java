/*
 * Exposes a FrameLayout root through getRoot as a view binding, with no child view fields and no
 * bind method.
 */
package com.velvera.third.ui.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ThirdLoadingNoMoreBinding implements ViewBinding {
  @NonNull
  private FrameLayout root;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
