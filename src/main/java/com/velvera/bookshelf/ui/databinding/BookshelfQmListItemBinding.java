/*
 * Gives a RelativeLayout as this item binding's root view, with no child view fields and no bind
 * or inflate method.
 */
package com.velvera.bookshelf.ui.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BookshelfQmListItemBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
