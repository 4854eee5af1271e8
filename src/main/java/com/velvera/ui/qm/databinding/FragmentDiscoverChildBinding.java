/*
 * Exposes the LinearLayout root of a layout through the ViewBinding getRoot method; it holds no
 * child references and has no bind method.
 */
package com.velvera.ui.qm.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentDiscoverChildBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
