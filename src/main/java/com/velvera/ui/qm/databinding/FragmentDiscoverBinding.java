/*
 * Binds a layout with a ConstraintLayout root to a frame container, a search icon, a status bar
 * view and a title bar held as a plain View. bind checks fragment, ivSearch, statusBar and
 * titleBar in that order, stops at the first absent one and throws with that id's resource name.
 * It builds the binding only when all four are present.
 */
package com.velvera.ui.qm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.base.widget.StatusBarView;
import com.velvera.ui.qm.R;

public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final StatusBarView statusBar;

  /**
   * Typed as plain View, so whatever view class carries this id satisfies the lookup, and callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View titleBar;

  private FragmentDiscoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragment, @NonNull ImageView ivSearch, @NonNull StatusBarView statusBar,
      @NonNull View titleBar) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.ivSearch = ivSearch;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only when the three earlier children were all
      // found.
      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only on success, after the four lookups, so a wrong root
      // type surfaces as a ClassCastException here.
      return new FragmentDiscoverBinding((ConstraintLayout) rootView, fragment, ivSearch, statusBar,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
