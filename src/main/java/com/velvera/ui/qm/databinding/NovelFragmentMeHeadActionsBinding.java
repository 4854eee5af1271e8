/*
 * Binds a LinearLayout row of header actions: six LinearLayout buttons plus an ImageView and a
 * TextView for the theme entry. bind casts the root first, then resolves the eight children by id
 * in the order their fields are declared and hands them to the private constructor. A missing
 * child ends the lookups at once, so later children are never searched. It produces a
 * NullPointerException that names that child's resource id.
 */
package com.velvera.ui.qm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.ui.qm.R;

public final class NovelFragmentMeHeadActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView, set from the same cast in bind.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout buttonAdDownloadClear;

  @NonNull
  public final LinearLayout buttonBookSource;

  @NonNull
  public final LinearLayout buttonClean;

  @NonNull
  public final LinearLayout buttonPolicy;

  @NonNull
  public final LinearLayout buttonTheme;

  @NonNull
  public final LinearLayout buttonUpdate;

  /**
   * Icon and label tied to the theme entry; they are looked up from rootView directly, not from
   * inside buttonTheme.
   */
  @NonNull
  public final ImageView ivTheme;

  @NonNull
  public final TextView tvTheme;

  private NovelFragmentMeHeadActionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout buttonAdDownloadClear,
      @NonNull LinearLayout buttonBookSource, @NonNull LinearLayout buttonClean,
      @NonNull LinearLayout buttonPolicy, @NonNull LinearLayout buttonTheme,
      @NonNull LinearLayout buttonUpdate, @NonNull ImageView ivTheme, @NonNull TextView tvTheme) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.buttonAdDownloadClear = buttonAdDownloadClear;
    this.buttonBookSource = buttonBookSource;
    this.buttonClean = buttonClean;
    this.buttonPolicy = buttonPolicy;
    this.buttonTheme = buttonTheme;
    this.buttonUpdate = buttonUpdate;
    this.ivTheme = ivTheme;
    this.tvTheme = tvTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelFragmentMeHeadActionsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // Exits through break when a view is missing; the only normal way out is the return at its
    // end.
    missingId: {
      // This cast happens before any id is assigned, so a root that is not a LinearLayout fails
      // with ClassCastException rather than the missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // Lookup order decides which id is reported: if both buttonClean and tvTheme are absent,
      // only buttonClean is named.
      id = R.id.buttonAdDownloadClear;
      LinearLayout buttonAdDownloadClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdDownloadClear == null) {
        break missingId;
      }

      id = R.id.buttonBookSource;
      LinearLayout buttonBookSource = ViewBindings.findChildViewById(rootView, id);
      if (buttonBookSource == null) {
        break missingId;
      }

      id = R.id.buttonClean;
      LinearLayout buttonClean = ViewBindings.findChildViewById(rootView, id);
      if (buttonClean == null) {
        break missingId;
      }

      id = R.id.buttonPolicy;
      LinearLayout buttonPolicy = ViewBindings.findChildViewById(rootView, id);
      if (buttonPolicy == null) {
        break missingId;
      }

      id = R.id.buttonTheme;
      LinearLayout buttonTheme = ViewBindings.findChildViewById(rootView, id);
      if (buttonTheme == null) {
        break missingId;
      }

      id = R.id.buttonUpdate;
      LinearLayout buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.ivTheme;
      ImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.tvTheme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      return new NovelFragmentMeHeadActionsBinding((LinearLayout) rootView, rootLayout,
          buttonAdDownloadClear, buttonBookSource, buttonClean, buttonPolicy, buttonTheme,
          buttonUpdate, ivTheme, tvTheme);
    }
    // getResourceName converts the numeric id back to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
