/*
 * Implements ViewBinding for a ConstraintLayout root; getRoot hands back whatever value the
 * private, non-final rootView field currently holds.
 */
package com.velvera.base.ui.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class QmBaseReadHistoryItemBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
