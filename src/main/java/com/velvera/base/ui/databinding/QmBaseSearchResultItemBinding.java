/*
 * Exposes a LinearLayout root through ViewBinding; getRoot returns the rootView field as stored.
 */
package com.velvera.base.ui.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class QmBaseSearchResultItemBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
