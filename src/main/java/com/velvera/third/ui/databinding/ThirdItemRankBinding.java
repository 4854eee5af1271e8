/*
 * Exposes a ConstraintLayout as the root of a view binding through getRoot, declaring no child
 * view fields or bind method.
 */
package com.velvera.third.ui.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ThirdItemRankBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout root;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
