/*
 * Binds a dialog layout with a FrameLayout root that holds a container, a vertical divider and
 * title, content, OK and cancel text views. bind searches for each child in a fixed order and
 * leaves the labeled block at the first one absent. It then throws a NullPointerException carrying
 * that view's resource name. When all six are found, the private constructor stores them, with the
 * root doubling as rootContainer.
 */
package com.velvera.base.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.base.ui.R;

public final class KmUiDialogNormalViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout dialogLayout;

  /**
   * Typed as plain View, so any view type under common_ui_dialog_vertical_line is accepted.
   */
  @NonNull
  public final View dialogVerticalLine;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private KmUiDialogNormalViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout dialogLayout, @NonNull View dialogVerticalLine,
      @NonNull FrameLayout rootContainer, @NonNull TextView tvCancel, @NonNull TextView tvContent,
      @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.dialogVerticalLine = dialogVerticalLine;
    this.rootContainer = rootContainer;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KmUiDialogNormalViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides which id is reported: if both tvOk and tvTitle are absent,
      // only tvOk is named, since it is searched first.
      id = R.id.common_ui_dialog_ll;
      LinearLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.common_ui_dialog_vertical_line;
      View dialogVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (dialogVerticalLine == null) {
        break missingId;
      }

      // Not a lookup; the root is cast and stored twice, as rootView and rootContainer, so a
      // non-FrameLayout root fails here with ClassCastException.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new KmUiDialogNormalViewBinding((FrameLayout) rootView, dialogLayout,
          dialogVerticalLine, rootContainer, tvCancel, tvContent, tvOk, tvTitle);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
