/*
 * Binds a layout whose LinearLayout root holds another LinearLayout, a ProgressBar, a RecyclerView
 * and a TextView. inflate builds the tree from R.layout.comic_activity_read_end and passes it to
 * bind. bind looks up the four children by ID in order and throws a NullPointerException naming
 * the first absent one. Otherwise it returns a binding over the root and those children.
 */
package com.velvera.comic.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.comic.ui.R;

public final class ComicActivityReadEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWebSearch;

  @NonNull
  public final ProgressBar pbSearchSite;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCount;

  private ComicActivityReadEndBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWebSearch, @NonNull ProgressBar pbSearchSite,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.llWebSearch = llWebSearch;
    this.pbSearchSite = pbSearchSite;
    this.recyclerView = recyclerView;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComicActivityReadEndBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComicActivityReadEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attaching happens only below; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.comic_activity_read_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComicActivityReadEndBinding bind(@NonNull View rootView) {
    // id always holds the ID of the current lookup, so after a break it identifies the view that
    // was not found.
    int id;
    missingId: {
      // Layout IDs in snake case, such as ll_web_search, map to camel-case fields such as
      // llWebSearch.
      id = R.id.ll_web_search;
      LinearLayout llWebSearch = ViewBindings.findChildViewById(rootView, id);
      if (llWebSearch == null) {
        break missingId;
      }

      id = R.id.pb_search_site;
      ProgressBar pbSearchSite = ViewBindings.findChildViewById(rootView, id);
      if (pbSearchSite == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ComicActivityReadEndBinding((LinearLayout) rootView, llWebSearch, pbSearchSite,
          recyclerView, tvCount);
    }
    // Only reached through a break; the resource name makes the error message identify the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
