/*
 * Exposes a ConstraintLayout root through the ViewBinding interface, with getRoot handing back the
 * stored rootView field.
 */
package com.velvera.comic.ui.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ComicItemCollectionBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
