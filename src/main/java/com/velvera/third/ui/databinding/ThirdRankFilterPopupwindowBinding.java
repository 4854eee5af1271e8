/*
 * Binds a filter popup layout rooted in a FrameLayout and holds a plain mask view and the
 * RecyclerView that lists filters. bind resolves both from the inflated root view, or throws
 * naming the first one it cannot find.
 */
package com.velvera.third.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.third.ui.R;

public final class ThirdRankFilterPopupwindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final View mask;

  @NonNull
  public final RecyclerView rvFilter;

  private ThirdRankFilterPopupwindowBinding(@NonNull FrameLayout root, @NonNull View mask,
      @NonNull RecyclerView rvFilter) {
    this.root = root;
    this.mask = mask;
    this.rvFilter = rvFilter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ThirdRankFilterPopupwindowBinding bind(@NonNull View rootView) {
    int id;
    // mask is looked up before rvFilter, so when both are missing the error names mask.
    missingId: {
      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.rvFilter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a FrameLayout.
      return new ThirdRankFilterPopupwindowBinding((FrameLayout) rootView, mask, rvFilter);
    }
    // id still holds the ID of whichever lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
