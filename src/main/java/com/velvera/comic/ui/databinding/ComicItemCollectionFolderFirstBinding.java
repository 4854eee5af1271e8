/*
 * Exposes a FrameLayout root through the ViewBinding interface, with getRoot returning the stored
 * rootView field directly.
 */
package com.velvera.comic.ui.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ComicItemCollectionFolderFirstBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
