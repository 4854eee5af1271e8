/*
 * Exposes a FrameLayout root through ViewBinding; getRoot returns the rootView field as stored.
 */
package com.velvera.base.ui.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class QmBaseSearchHistoryItemBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
