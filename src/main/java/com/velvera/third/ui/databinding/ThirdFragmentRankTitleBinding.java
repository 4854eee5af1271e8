/*
 * Wraps an inflated rank title layout rooted in a ConstraintLayout and holds typed references to
 * its back icon, filter icon, status bar view and tab layout. Callers hand the inflated root view
 * to bind. bind looks up each child by ID and throws on the first one missing, then builds the
 * binding with every field set.
 */
package com.velvera.third.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.velvera.base.widget.StatusBarView;
import com.velvera.third.ui.R;

public final class ThirdFragmentRankTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is the same object as root, because bind casts the one rootView for both fields.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private ThirdFragmentRankTitleBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivBack, @NonNull ImageView ivFilter, @NonNull StatusBarView statusBar,
      @NonNull TabLayout tabLayout, @NonNull ConstraintLayout rootLayout) {
    this.root = root;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ThirdFragmentRankTitleBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup, so after a break it still names the view that was not
    // found.
    int id;
    // Lookups run in field order and the first null breaks out, so only that ID is reported. For
    // example, a layout missing both ivFilter and tabLayout reports ivFilter.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ThirdFragmentRankTitleBinding((ConstraintLayout) rootView, ivBack, ivFilter,
          statusBar, tabLayout, rootLayout);
    }
    // Reached only through a break; it turns the numeric ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
