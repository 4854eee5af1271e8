/*
 * Binds a menu bar layout whose root is a LinearLayout holding four TextView buttons. bind
 * resolves each button by id and fails fast if any is absent. rootLayout and containerLayout refer
 * to the same root object, so getRoot and containerLayout return the same view.
 */
package com.velvera.comic.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.comic.ui.R;

public final class ComicReaderBottomBarMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView btnBrightness;

  @NonNull
  public final TextView btnCatalog;

  @NonNull
  public final TextView btnNightMode;

  @NonNull
  public final TextView btnStyle;

  @NonNull
  public final LinearLayout containerLayout;

  private ComicReaderBottomBarMenuBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView btnBrightness, @NonNull TextView btnCatalog,
      @NonNull TextView btnNightMode, @NonNull TextView btnStyle,
      @NonNull LinearLayout containerLayout) {
    this.rootLayout = rootLayout;
    this.btnBrightness = btnBrightness;
    this.btnCatalog = btnCatalog;
    this.btnNightMode = btnNightMode;
    this.btnStyle = btnStyle;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ComicReaderBottomBarMenuBinding bind(@NonNull View rootView) {
    // Lookups run in the order brightness, catalog, night mode, style. The first missing view
    // triggers the break while viewId still points at it, so only that id is reported.
    int viewId = R.id.btnBrightness;
    missingId: {
      TextView btnBrightness = ViewBindings.findChildViewById(rootView, viewId);
      if (btnBrightness == null) {
        break missingId;
      }
      viewId = R.id.btnCatalog;
      TextView btnCatalog = ViewBindings.findChildViewById(rootView, viewId);
      if (btnCatalog == null) {
        break missingId;
      }
      viewId = R.id.btnNightMode;
      TextView btnNightMode = ViewBindings.findChildViewById(rootView, viewId);
      if (btnNightMode == null) {
        break missingId;
      }
      viewId = R.id.btnStyle;
      TextView btnStyle = ViewBindings.findChildViewById(rootView, viewId);
      if (btnStyle == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A missing child is therefore
      // reported before a wrong root type could raise ClassCastException.
      final LinearLayout linearLayout = (LinearLayout) rootView;
      return new ComicReaderBottomBarMenuBinding(linearLayout, btnBrightness, btnCatalog,
          btnNightMode, btnStyle, linearLayout);
    }
    // Converts the id left in viewId into its resource name for the exception message.
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
