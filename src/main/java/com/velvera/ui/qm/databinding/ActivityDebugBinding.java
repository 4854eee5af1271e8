/*
 * Implements ViewBinding over a ScrollView root; getRoot returns whatever the rootView field
 * holds.
 */
package com.velvera.ui.qm.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  private ScrollView rootView;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
