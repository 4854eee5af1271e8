/*
 * Binds a title bar layout: a LinearLayout root containing a back ImageView, a StatusBarView, a
 * RelativeLayout title area, a title TextView and a LinearLayout menu. Its static bind finds these
 * children in a fixed order, stops at the first one that is absent, and throws with that ID's
 * resource name. The stateful fragment binding calls this bind on its included title bar view, so
 * a missing ID here fails that outer bind too.
 */
package com.velvera.base.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.base.ui.R;
import com.velvera.base.widget.StatusBarView;

public final class BaseLayoutDefaultTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final StatusBarView statusBar;

  /**
   * Parameters arrive in the order bind finds the views, not in field order, so the argument list
   * in bind must follow this signature.
   */
  private BaseLayoutDefaultTitleBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull StatusBarView statusBar,
      @NonNull RelativeLayout titleLayout, @NonNull LinearLayout container,
      @NonNull TextView titleText, @NonNull LinearLayout menu) {
    this.root = rootView;
    this.backButton = backButton;
    this.container = container;
    this.menu = menu;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BaseLayoutDefaultTitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The ID named title resolves to the RelativeLayout around the text; the TextView itself
      // uses tvTitle.
      id = R.id.title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // container is not looked up; it is the root view itself, so container and getRoot return
      // the same object.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vMenu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      return new BaseLayoutDefaultTitleBarBinding((LinearLayout) rootView, backButton, statusBar, titleLayout,
          container, titleText, menu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
