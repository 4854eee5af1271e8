/*
 * Binds the search result section. It holds a searching indicator made of a LinearLayout, a
 * ProgressBar and a TextView, a result RecyclerView, and the ConstraintLayout root, which is also
 * exposed as resultContainer. bind resolves the four child IDs in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.velvera.base.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.base.ui.R;

public final class QmBaseSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSearching;

  @NonNull
  public final ProgressBar pbSearching;

  /**
   * Same ConstraintLayout as rootView, taken by casting the root rather than by ID.
   */
  @NonNull
  public final ConstraintLayout resultContainer;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final TextView tvSearching;

  private QmBaseSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSearching, @NonNull ProgressBar pbSearching,
      @NonNull ConstraintLayout resultContainer, @NonNull RecyclerView rvResult,
      @NonNull TextView tvSearching) {
    this.rootView = rootView;
    this.llSearching = llSearching;
    this.pbSearching = pbSearching;
    this.resultContainer = resultContainer;
    this.rvResult = rvResult;
    this.tvSearching = tvSearching;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QmBaseSearchResultBinding bind(@NonNull View rootView) {
    // Lookup order is llSearching, pbSearching, rvResult, tvSearching; only the first absent one
    // is reported, because the break skips all later checks.
    int id;
    missingId: {
      id = R.id.llSearching;
      LinearLayout llSearching = ViewBindings.findChildViewById(rootView, id);
      if (llSearching == null) {
        break missingId;
      }

      id = R.id.pbSearching;
      ProgressBar pbSearching = ViewBindings.findChildViewById(rootView, id);
      if (pbSearching == null) {
        break missingId;
      }

      // The cast runs between lookups, so a root that is not a ConstraintLayout fails with a
      // ClassCastException only once llSearching and pbSearching were found.
      ConstraintLayout resultContainer = (ConstraintLayout) rootView;

      id = R.id.rvResult;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.tvSearching;
      TextView tvSearching = ViewBindings.findChildViewById(rootView, id);
      if (tvSearching == null) {
        break missingId;
      }

      return new QmBaseSearchResultBinding((ConstraintLayout) rootView, llSearching, pbSearching,
          resultContainer, rvResult, tvSearching);
    }
    // Only a break reaches here; the numeric ID is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
