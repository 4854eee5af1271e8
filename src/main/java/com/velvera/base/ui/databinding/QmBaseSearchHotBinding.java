/*
 * Binds the hot section of search: a FrameLayout button, a RecyclerView, two TextViews and the
 * LinearLayout root, which is also exposed as hotContainer. bind looks up the four child IDs in
 * the order btnChange, rvHot, tvHot, vMoreHot. It stops with a NullPointerException naming the
 * first one not found.
 */
package com.velvera.base.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.base.ui.R;

public final class QmBaseSearchHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnChange;

  /**
   * Refers to the same LinearLayout as rootView; bind fills it with a cast, not a lookup.
   */
  @NonNull
  public final LinearLayout hotContainer;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView vMoreHot;

  private QmBaseSearchHotBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnChange, @NonNull LinearLayout hotContainer,
      @NonNull RecyclerView rvHot, @NonNull TextView tvHot, @NonNull TextView vMoreHot) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.hotContainer = hotContainer;
    this.rvHot = rvHot;
    this.tvHot = tvHot;
    this.vMoreHot = vMoreHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QmBaseSearchHotBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still holds the ID that failed. For
    // example, if rvHot is absent, the message names rvHot even though btnChange was found.
    int id;
    missingId: {
      id = R.id.btnChange;
      FrameLayout btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      LinearLayout hotContainer = (LinearLayout) rootView;

      id = R.id.rvHot;
      RecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.tvHot;
      // findChildViewById is generic, so the TextView type comes from this assignment; a view of
      // another class with this ID fails with a ClassCastException at the assignment.
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.vMoreHot;
      TextView vMoreHot = ViewBindings.findChildViewById(rootView, id);
      if (vMoreHot == null) {
        break missingId;
      }

      return new QmBaseSearchHotBinding((LinearLayout) rootView, btnChange, hotContainer, rvHot,
          tvHot, vMoreHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
