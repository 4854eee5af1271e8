/*
 * Binds a view tree rooted at a LinearLayout and keeps its FrameLayout container and its
 * RecyclerView. bind finds flFragment first and rvGender second, then builds the binding, and
 * getRoot returns the root it was given.
 */
package com.velvera.third.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.third.ui.R;

public final class ThirdFragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final RecyclerView rvGender;

  private ThirdFragmentCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFragment, @NonNull RecyclerView rvGender) {
    this.rootView = rootView;
    this.flFragment = flFragment;
    this.rvGender = rvGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdFragmentCategoryBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the lookup that returned null, and the throw below reports that id by
    // resource name. flFragment is checked first, so if both views are absent, only flFragment is
    // named.
    missingId: {
      id = R.id.flFragment;
      FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
        break missingId;
      }

      id = R.id.rvGender;
      RecyclerView rvGender = ViewBindings.findChildViewById(rootView, id);
      if (rvGender == null) {
        break missingId;
      }

      // The root is cast last, only after both children are found.
      return new ThirdFragmentCategoryBinding((LinearLayout) rootView, flFragment, rvGender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
