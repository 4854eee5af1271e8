/*
 * Holds typed references to the children of a view tree whose root is a LinearLayout: one
 * EditText, two ImageViews, two TextViews and two more LinearLayouts. The static bind looks each
 * child up by resource ID in a fixed order. It stops at the first one it cannot find and throws an
 * error that names that ID. If all are found, it builds the binding around the given root.
 */
package com.velvera.bookshelf.ui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.bookshelf.ui.R;

/**
 * Instances come only from bind, so every public field refers to a view that was found under the
 * given root.
 */
public final class BookshelfTopBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnFilter;

  @NonNull
  public final TextView btnManage;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final LinearLayout vFilter;

  private BookshelfTopBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnFilter, @NonNull TextView btnManage, @NonNull EditText etSearch,
      @NonNull ImageView ivClear, @NonNull ImageView ivFilter, @NonNull TextView tvFilter,
      @NonNull LinearLayout vFilter) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnManage = btnManage;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivFilter = ivFilter;
    this.tvFilter = tvFilter;
    this.vFilter = vFilter;
  }

  /**
   * Returns the view passed to bind, cast to the root type, rather than any looked-up child.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookshelfTopBarBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and control leaves the block, id still
    // holds the ID that was missing.
    int id;
    // Every break out of this labeled block goes to the error path below; the only normal exit is
    // the return at its end.
    missingId: {
      id = R.id.btnFilter;
      LinearLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnManage;
      TextView btnManage = ViewBindings.findChildViewById(rootView, id);
      if (btnManage == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.vFilter;
      LinearLayout vFilter = ViewBindings.findChildViewById(rootView, id);
      if (vFilter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new BookshelfTopBarBinding((LinearLayout) rootView, btnFilter, btnManage, etSearch,
          ivClear, ivFilter, tvFilter, vFilter);
    }
    // The numeric ID is turned into its resource name so the exception message says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
