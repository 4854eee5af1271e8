/*
 * Wraps a RelativeLayout root behind ViewBinding's getRoot; it looks up no child views and returns
 * the rootView field as stored.
 */
package com.velvera.base.ui.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BaseLayoutDialog2ButtonBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
