/*
 * Implements ViewBinding for a layout whose root is a CardView, handing that root back through
 * getRoot.
 */
package com.velvera.base.ui.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class BaseLayoutItemBroswerIndexWebsiteBinding implements ViewBinding {
  @NonNull
  private CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
