/*
 * Implements ViewBinding for a ConstraintLayout root; getRoot returns the value held in the
 * private, non-final rootView field.
 */
package com.velvera.base.ui.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class QmBasePanelSourceItemBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
