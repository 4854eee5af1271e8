/*
 * Binds the folder dialog layout to ten typed fields, from its close and edit controls to the
 * bookshelf list, action bar and loading overlay. bind resolves each id beneath the root in a set
 * order and records the id before each lookup. At the first missing view it leaves the labelled
 * block, so the final lines can throw with that id's resource name. Only when all ten views are
 * found is the root cast to FrameLayout and the binding built.
 */
package com.velvera.bookshelf.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.bookshelf.ui.R;

public final class BookshelfDialogFolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addToFolderTitle;

  /**
   * Unlike the other dialog bindings, the close control here is an ImageView, bound from
   * btn_close.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView selectAllButton;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final View divider;

  /**
   * Bound from rvBookshelf.
   */
  @NonNull
  public final RecyclerView bookshelfList;

  @NonNull
  public final TextView nameText;

  /**
   * Bound from vAction.
   */
  @NonNull
  public final LinearLayout actionLayout;

  /**
   * Bound from v_loading.
   */
  @NonNull
  public final FrameLayout loadingLayout;

  private BookshelfDialogFolderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addToFolderTitle, @NonNull ImageView closeButton,
      @NonNull TextView editButton, @NonNull TextView selectAllButton,
      @NonNull TextView deleteButton, @NonNull View divider,
      @NonNull RecyclerView bookshelfList, @NonNull TextView nameText,
      @NonNull LinearLayout actionLayout, @NonNull FrameLayout loadingLayout) {
    this.rootView = rootView;
    this.addToFolderTitle = addToFolderTitle;
    this.closeButton = closeButton;
    this.editButton = editButton;
    this.selectAllButton = selectAllButton;
    this.deleteButton = deleteButton;
    this.divider = divider;
    this.bookshelfList = bookshelfList;
    this.nameText = nameText;
    this.actionLayout = actionLayout;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookshelfDialogFolderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // Each lookup result is assigned to its declared type, so a view of another type under that
      // id fails with ClassCastException rather than with the missing-view message.
      id = R.id.add_to_folder;
      TextView addToFolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (addToFolderTitle == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.btn_select_all;
      TextView selectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAllButton == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // The divider comes from the shared id line, as in the other dialog bindings.
      id = R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rvBookshelf;
      RecyclerView bookshelfList = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfList == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.vAction;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.v_loading;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // Argument order must match the private constructor, which takes several TextViews in a row;
      // swapping two of them would compile but bind the wrong views.
      return new BookshelfDialogFolderBinding((FrameLayout) rootView, addToFolderTitle, closeButton,
          editButton, selectAllButton, deleteButton, divider, bookshelfList, nameText, actionLayout,
          loadingLayout);
    }
    // Reached only through a break, so id holds the failed lookup; getResourceName gives its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
