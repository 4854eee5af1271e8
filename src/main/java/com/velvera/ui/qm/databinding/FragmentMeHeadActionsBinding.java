/*
 * Binds a LinearLayout-rooted layout of four clickable LinearLayout rows for book source, clean,
 * theme and update, plus a theme icon and a theme label. bind casts the root once, finds the six
 * children by id in order, and throws with the first missing id's name if any lookup fails. On
 * success it passes the same cast root for both root parameters, so rootLayout and getRoot refer
 * to one object.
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

public final class FragmentMeHeadActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set by bind to the same instance as rootView. Because it is public, callers can reach the root
   * either through this field or through getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout buttonBookSource;

  @NonNull
  public final LinearLayout buttonClean;

  @NonNull
  public final LinearLayout buttonTheme;

  @NonNull
  public final LinearLayout buttonUpdate;

  @NonNull
  public final ImageView ivTheme;

  @NonNull
  public final TextView tvTheme;

  private FragmentMeHeadActionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout buttonBookSource, @NonNull LinearLayout buttonClean,
      @NonNull LinearLayout buttonTheme, @NonNull LinearLayout buttonUpdate,
      @NonNull ImageView ivTheme, @NonNull TextView tvTheme) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.buttonBookSource = buttonBookSource;
    this.buttonClean = buttonClean;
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
  public static FragmentMeHeadActionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Unlike the other bindings, the cast comes before any lookup. A root that is not a
      // LinearLayout therefore throws a ClassCastException before any child is checked.
      LinearLayout rootView1 = (LinearLayout) rootView;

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

      // The icon and label are checked after the four rows. If ivTheme and tvTheme are both
      // absent, the message names ivTheme, because the lookup order decides which id is reported.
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

      // rootView1 fills both the rootView and rootLayout parameters, which is why the two fields
      // always hold the same view.
      return new FragmentMeHeadActionsBinding(rootView1, rootView1, buttonBookSource,
          buttonClean, buttonTheme, buttonUpdate, ivTheme, tvTheme);
    }
    // Reached only through a break; the root is searched with the original View reference, and the
    // error text carries the resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
