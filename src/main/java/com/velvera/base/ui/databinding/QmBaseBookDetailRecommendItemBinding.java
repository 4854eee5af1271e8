/*
 * Holds a LinearLayout as its root view and returns it through the ViewBinding getRoot contract.
 */
package com.velvera.base.ui.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class QmBaseBookDetailRecommendItemBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
