/*
 * Minimal view binding whose getRoot returns the FrameLayout stored in rootView; it declares no
 * child views or bind method.
 */
package com.velvera.ui.qm.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemBookListCollectBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
