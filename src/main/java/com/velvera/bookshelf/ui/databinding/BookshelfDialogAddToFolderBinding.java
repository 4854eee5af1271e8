/*
 * Binds the add-to-folder dialog layout, rooted at a LinearLayout, to typed fields. bind looks up
 * the five required ids in order, stops at the first absent one and throws with its resource name.
 * The header is not kept as a raw view: once found, it is wrapped by its own binding class, so
 * callers reach its children through header.
 */
package com.velvera.bookshelf.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.bookshelf.ui.R;

public final class BookshelfDialogAddToFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final RecyclerView groupList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BookshelfItemGroupsHeaderBinding header;

  @NonNull
  public final View divider;

  private BookshelfDialogAddToFolderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeButton, @NonNull RecyclerView groupList, @NonNull TextView titleText,
      @NonNull BookshelfItemGroupsHeaderBinding header, @NonNull View divider) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.groupList = groupList;
    this.titleText = titleText;
    this.header = header;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookshelfDialogAddToFolderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // The close, title and divider ids have the same names the add-folder binding uses, each
      // resolved only within this root.
      id = R.id.book_shelf_group_close;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.book_shelf_group_list;
      RecyclerView groupList = ViewBindings.findChildViewById(rootView, id);
      if (groupList == null) {
        break missingId;
      }

      id = R.id.book_shelf_new_group_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested binding is built before the divider lookup, so any exception it throws comes
      // ahead of a missing divider being reported.
      BookshelfItemGroupsHeaderBinding binding_header = BookshelfItemGroupsHeaderBinding.bind(header);

      id = R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException when the layout's top view
      // is another type.
      return new BookshelfDialogAddToFolderBinding((LinearLayout) rootView, closeButton, groupList,
          titleText, binding_header, divider);
    }
    // Reached only through a break, so id holds the failed lookup; getResourceName gives its
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
