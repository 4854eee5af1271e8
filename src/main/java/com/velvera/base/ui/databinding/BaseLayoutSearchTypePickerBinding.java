/*
 * Binds a layout with a FrameLayout root that holds one RecyclerView, found by id rvSearchType and
 * stored as searchTypeList.
 */
package com.velvera.base.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.base.ui.R;

public final class BaseLayoutSearchTypePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView searchTypeList;

  private BaseLayoutSearchTypePickerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView searchTypeList) {
    this.rootView = rootView;
    this.searchTypeList = searchTypeList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutSearchTypePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a failure here always reports rvSearchType.
      id = R.id.rvSearchType;
      RecyclerView searchTypeList = ViewBindings.findChildViewById(rootView, id);
      if (searchTypeList == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the child was
      // found.
      return new BaseLayoutSearchTypePickerBinding((FrameLayout) rootView, searchTypeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
