/*
 * Exposes a CardView root through the ViewBinding interface, with getRoot returning the stored
 * rootView field.
 */
package com.velvera.comic.ui.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ComicDialogClearCacheTipBinding implements ViewBinding {
  @NonNull
  private CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
