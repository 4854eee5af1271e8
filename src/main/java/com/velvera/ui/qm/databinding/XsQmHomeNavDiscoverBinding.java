/*
 * getRoot returns the rootView field unchanged, typed as FrameLayout, to meet the ViewBinding
 * contract.
 */
package com.velvera.ui.qm.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class XsQmHomeNavDiscoverBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
