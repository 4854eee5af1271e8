/*
 * Exposes a RelativeLayout root through the ViewBinding interface, with getRoot returning the
 * stored rootView field.
 */
package com.velvera.comic.ui.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ComicItemEndSiteBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
