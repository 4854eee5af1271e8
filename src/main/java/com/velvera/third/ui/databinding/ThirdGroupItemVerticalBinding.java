/*
 * Exposes a LinearLayout as the binding's root through getRoot, with no child view references and
 * no bind method declared.
 */
package com.velvera.third.ui.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ThirdGroupItemVerticalBinding implements ViewBinding {
  @NonNull
  private LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
