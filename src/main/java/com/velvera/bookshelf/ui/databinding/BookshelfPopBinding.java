/*
 * Gives a FrameLayout as the binding's root view, with no child view fields and no bind or inflate
 * method.
 */
package com.velvera.bookshelf.ui.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BookshelfPopBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
