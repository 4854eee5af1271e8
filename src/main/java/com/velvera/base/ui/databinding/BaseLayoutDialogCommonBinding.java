/*
 * Exposes a LinearLayout root through ViewBinding's getRoot, returning the rootView field as
 * stored, with no child lookups.
 */
package com.velvera.base.ui.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BaseLayoutDialogCommonBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
