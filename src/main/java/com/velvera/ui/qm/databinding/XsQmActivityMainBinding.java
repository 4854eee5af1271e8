/*
 * Binds the main activity layout, a FrameLayout root with a tab bar, a video player container and
 * a DisableScrollViewPager. Both inflate overloads inflate xs_qm_activity_main and then call bind.
 * bind can also wrap a view inflated elsewhere. bind resolves the three children in order and
 * throws a NullPointerException naming the first missing id.
 */
package com.velvera.ui.qm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.velvera.base.widget.DisableScrollViewPager;
import com.velvera.ui.qm.R;

public final class XsQmActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout videoPlayer;

  @NonNull
  public final DisableScrollViewPager viewPager;

  private XsQmActivityMainBinding(@NonNull FrameLayout root, @NonNull TabLayout tabLayout,
      @NonNull FrameLayout videoPlayer, @NonNull DisableScrollViewPager viewPager) {
    this.root = root;
    this.tabLayout = tabLayout;
    this.videoPlayer = videoPlayer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static XsQmActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated without parent layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsQmActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so inflate returns the layout's own
    // root rather than the parent. The root is then added by hand. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.xs_qm_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsQmActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, leaving id on the view that was not found.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      FrameLayout videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      DisableScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a wrong root type surfaces
      // here as a ClassCastException.
      return new XsQmActivityMainBinding((FrameLayout) rootView, tabLayout, videoPlayer, viewPager);
    }
    // The numeric id is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
