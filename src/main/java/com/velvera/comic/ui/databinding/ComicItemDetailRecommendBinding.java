/*
 * Exposes a LinearLayout root through the ViewBinding interface by returning its rootView field
 * from getRoot.
 */
package com.velvera.comic.ui.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ComicItemDetailRecommendBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
