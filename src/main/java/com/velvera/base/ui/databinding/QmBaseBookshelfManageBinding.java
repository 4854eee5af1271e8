/*
 * Binds a LinearLayout screen that holds a RecyclerView for the shelf and three text actions named
 * all, delete and folder. The inflate overloads create the layout from its resource and hand the
 * root to bind, which finds each child by id and builds the binding through the private
 * constructor; bind can also be called directly on an existing view.
 */
package com.velvera.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.base.ui.R;

public final class QmBaseBookshelfManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBookshelf;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFolder;

  private QmBaseBookshelfManageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBookshelf, @NonNull TextView tvAll, @NonNull TextView tvDelete,
      @NonNull TextView tvFolder) {
    this.rootView = rootView;
    this.rvBookshelf = rvBookshelf;
    this.tvAll = tvAll;
    this.tvDelete = tvDelete;
    this.tvFolder = tvFolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QmBaseBookshelfManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QmBaseBookshelfManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so layout params in the XML are resolved against it, but does not attach
    // during inflation; attaching is done separately below, and when attachToParent is true parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.qm_base_bookshelf_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QmBaseBookshelfManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported.
    int id;
    // A missing view breaks out with id still set to that view's id; the lookups run in the order
    // rvBookshelf, tvAll, tvDelete, tvFolder, so only the first absent one is reported.
    missingId: {
      id = R.id.rvBookshelf;
      RecyclerView rvBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (rvBookshelf == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvFolder;
      TextView tvFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvFolder == null) {
        break missingId;
      }

      return new QmBaseBookshelfManageBinding((LinearLayout) rootView, rvBookshelf, tvAll,
          tvDelete, tvFolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
