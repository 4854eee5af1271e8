/*
 * Exposes a RelativeLayout root through getRoot as a view binding, with no child view fields and
 * no bind method.
 */
package com.velvera.third.ui.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ThirdItemRankPeriodBinding implements ViewBinding {
  @NonNull
  private RelativeLayout root;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
