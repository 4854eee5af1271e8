/*
 * Binds a header row whose root is a LinearLayout holding two LinearLayout children found by id.
 * bind checks both children in order and throws on the first one missing. rootLayout is the root
 * itself, cast again, so it and getRoot() give the same view.
 */
package com.velvera.bookshelf.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.bookshelf.ui.R;

public final class BookshelfItemGroupsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bookshelfNewGroup;

  @NonNull
  public final LinearLayout bookshelfRmFromGroup;

  @NonNull
  public final LinearLayout rootLayout;

  private BookshelfItemGroupsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookshelfNewGroup, @NonNull LinearLayout bookshelfRmFromGroup,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.bookshelfNewGroup = bookshelfNewGroup;
    this.bookshelfRmFromGroup = bookshelfRmFromGroup;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a LinearLayout, otherwise the casts below throw ClassCastException;
   * there is no inflate method, so callers inflate the layout themselves.
   */
  @NonNull
  public static BookshelfItemGroupsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bookshelf_new_group;
      LinearLayout bookshelfNewGroup = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfNewGroup == null) {
        break missingId;
      }

      id = R.id.bookshelf_rm_from_group;
      LinearLayout bookshelfRmFromGroup = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfRmFromGroup == null) {
        break missingId;
      }

      LinearLayout rootLayout = (LinearLayout) rootView;

      return new BookshelfItemGroupsHeaderBinding((LinearLayout) rootView, bookshelfNewGroup,
          bookshelfRmFromGroup, rootLayout);
    }
    // id still holds the failing lookup's id; if the new-group view is missing, the check for the
    // second view never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
