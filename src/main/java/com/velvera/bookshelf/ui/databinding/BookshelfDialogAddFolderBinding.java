/*
 * Holds direct references to the views of the add-folder dialog layout, looked up once from its
 * root. bind searches the root's descendants for each required id in a fixed order and builds the
 * instance only when all seven are present; otherwise it throws and names the first id it could
 * not find. getRoot returns the root passed to bind, which must be a FrameLayout.
 */
package com.velvera.bookshelf.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.base.widget.ClearEditText;
import com.velvera.bookshelf.ui.R;

public final class BookshelfDialogAddFolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from the id book_shelf_create_group; field names here do not follow the ids, so check
   * bind before renaming layout ids.
   */
  @NonNull
  public final ClearEditText groupNameInput;

  /**
   * Bound from book_shelf_create_group_edit.
   */
  @NonNull
  public final RelativeLayout groupNameLayout;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View inputStateLine;

  @NonNull
  public final View divider;

  private BookshelfDialogAddFolderBinding(@NonNull FrameLayout rootView,
      @NonNull ClearEditText groupNameInput, @NonNull RelativeLayout groupNameLayout,
      @NonNull TextView closeButton, @NonNull TextView okButton, @NonNull TextView titleText,
      @NonNull View inputStateLine, @NonNull View divider) {
    this.rootView = rootView;
    this.groupNameInput = groupNameInput;
    this.groupNameLayout = groupNameLayout;
    this.closeButton = closeButton;
    this.okButton = okButton;
    this.titleText = titleText;
    this.inputStateLine = inputStateLine;
    this.divider = divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookshelfDialogAddFolderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // Each id is stored in id before its lookup, so the code after the block knows which lookup
      // failed.
      id = R.id.book_shelf_create_group;
      ClearEditText groupNameInput = ViewBindings.findChildViewById(rootView, id);
      if (groupNameInput == null) {
        break missingId;
      }

      id = R.id.book_shelf_create_group_edit;
      RelativeLayout groupNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupNameLayout == null) {
        break missingId;
      }

      id = R.id.book_shelf_group_close;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.book_shelf_group_ok;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.book_shelf_new_group_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.input_state_line;
      View inputStateLine = ViewBindings.findChildViewById(rootView, id);
      if (inputStateLine == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a FrameLayout, even when every
      // child was found.
      return new BookshelfDialogAddFolderBinding((FrameLayout) rootView, groupNameInput,
          groupNameLayout, closeButton, okButton, titleText, inputStateLine, divider);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
