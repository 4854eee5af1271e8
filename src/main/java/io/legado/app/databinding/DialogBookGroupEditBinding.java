/*
 * Binds a layout with a LinearLayout root to ten typed child fields: four AccentTextView fields, a
 * checkbox, a cover image, a spinner, a themed edit text, a TextInputLayout and a toolbar. bind
 * resolves each child by ID in a fixed order and either returns a fully populated binding or
 * throws naming the first ID it could not find. getRoot returns that same root, typed as
 * LinearLayout.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.lib.theme.view.ThemeCheckBox;
import io.legado.app.lib.theme.view.ThemeEditText;
import io.legado.app.ui.widget.image.CoverImageView;
import io.legado.app.ui.widget.text.AccentTextView;
import io.legado.app.ui.widget.text.TextInputLayout;

public final class DialogBookGroupEditBinding implements ViewBinding {

  /**
   * Returned unchanged by getRoot; because bind casts the root to LinearLayout before storing it,
   * this field is never any other type.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final AccentTextView btnCancel;

  @NonNull public final AccentTextView btnDelete;

  @NonNull public final AccentTextView btnOk;

  @NonNull public final ThemeCheckBox cbEnableRefresh;

  @NonNull public final CoverImageView ivCover;

  @NonNull public final AppCompatSpinner spSort;

  @NonNull public final ThemeEditText tieGroupName;

  @NonNull public final TextInputLayout tilGroupName;

  @NonNull public final Toolbar toolBar;

  @NonNull public final AccentTextView tvSort;

  /**
   * Private: bind is the only caller, so every field it sets has already passed a null check.
   */
  private DialogBookGroupEditBinding(@NonNull LinearLayout rootView,
      @NonNull AccentTextView btnCancel, @NonNull AccentTextView btnDelete,
      @NonNull AccentTextView btnOk, @NonNull ThemeCheckBox cbEnableRefresh,
      @NonNull CoverImageView ivCover, @NonNull AppCompatSpinner spSort,
      @NonNull ThemeEditText tieGroupName, @NonNull TextInputLayout tilGroupName,
      @NonNull Toolbar toolBar, @NonNull AccentTextView tvSort) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnOk = btnOk;
    this.cbEnableRefresh = cbEnableRefresh;
    this.ivCover = ivCover;
    this.spSort = spSort;
    this.tieGroupName = tieGroupName;
    this.tilGroupName = tilGroupName;
    this.toolBar = toolBar;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookGroupEditBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the code after the labeled block can name the one that
    // failed.
    int id;
    // Ten lookups run in declaration order and the first null breaks out. If btn_cancel,
    // btn_delete and btn_ok are found but cb_enable_refresh is missing, the exception names
    // cb_enable_refresh and the six later IDs are never tried.
    missingId: {
      id = R.id.btn_cancel;
      AccentTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      AccentTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      AccentTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cb_enable_refresh;
      ThemeCheckBox cbEnableRefresh = ViewBindings.findChildViewById(rootView, id);
      if (cbEnableRefresh == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.sp_sort;
      AppCompatSpinner spSort = ViewBindings.findChildViewById(rootView, id);
      if (spSort == null) {
        break missingId;
      }

      id = R.id.tie_group_name;
      ThemeEditText tieGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tieGroupName == null) {
        break missingId;
      }

      id = R.id.til_group_name;
      TextInputLayout tilGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tilGroupName == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      AccentTextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // Reached only when all ten children were found; the cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new DialogBookGroupEditBinding((LinearLayout) rootView, btnCancel, btnDelete, btnOk,
          cbEnableRefresh, ivCover, spSort, tieGroupName, tilGroupName, toolBar, tvSort);
    }
    // The NullPointerException carries the resolved resource name, so a layout that drops or
    // renames any of these ten IDs fails here at bind time rather than later at first use of a
    // field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
