/*
 * Minimal view binding whose getRoot returns the LinearLayout stored in rootView; it declares no
 * child views or bind method.
 */
package com.velvera.ui.qm.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemBookListBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
