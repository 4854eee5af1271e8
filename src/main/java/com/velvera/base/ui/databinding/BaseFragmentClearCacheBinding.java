/*
 * Binds a layout whose root is a LinearLayout holding a TabLayout, a LinearLayout top bar and a
 * ViewPager, and exposes each as a final field. Its static bind finds the three children by ID in
 * that order and builds the binding only when all three are present.
 */
package com.velvera.base.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velvera.base.ui.R;

public final class BaseFragmentClearCacheBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final ViewPager viewPager;

  private BaseFragmentClearCacheBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull LinearLayout topBar, @NonNull ViewPager viewPager) {
    this.root = rootView;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BaseFragmentClearCacheBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set, so the code after it turns
    // that ID into a resource name of the form package:id/viewPager and throws
    // NullPointerException.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView itself becomes the root, so it must be a LinearLayout or this cast fails.
      return new BaseFragmentClearCacheBinding((LinearLayout) rootView, tabLayout, topBar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
