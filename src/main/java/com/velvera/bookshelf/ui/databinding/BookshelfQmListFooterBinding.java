/*
 * Gives a LinearLayout as this footer binding's root view, with no child view fields and no bind
 * or inflate method.
 */
package com.velvera.bookshelf.ui.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BookshelfQmListFooterBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
