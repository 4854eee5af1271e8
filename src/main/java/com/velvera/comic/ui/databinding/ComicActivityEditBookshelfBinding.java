/*
 * Meets the ViewBinding contract by returning the stored ConstraintLayout field as the root view
 * of the layout.
 */
package com.velvera.comic.ui.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ComicActivityEditBookshelfBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
