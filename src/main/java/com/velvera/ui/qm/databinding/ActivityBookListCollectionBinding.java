/*
 * Binds the activity_book_list_collection layout to typed fields. inflate builds the view tree,
 * and bind looks up the ll_delete LinearLayout and the rv_list RecyclerView by id, then wraps them
 * with the root. The fields are final and are set only through the private constructor. If either
 * child is absent, bind throws rather than returning a partial binding.
 */
package com.velvera.ui.qm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.ui.qm.R;

public final class ActivityBookListCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final RecyclerView rvList;

  private ActivityBookListCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDelete, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookListCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout on its own, with no parent for layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookListCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_book_list_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookListCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its id and breaks out of this block, so the first absent view in
    // check order is the one reported.
    missingId: {
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, R.id.ll_delete);
      if (llDelete == null) {
        id = R.id.ll_delete;
        break missingId;
      }

      RecyclerView rvList = ViewBindings.findChildViewById(rootView, R.id.rv_list);
      if (rvList == null) {
        id = R.id.rv_list;
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityBookListCollectionBinding((LinearLayout) rootView, llDelete, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
