/*
 * Binds the web-mode reader layout under a LinearLayout root, with seven required children in
 * final fields. bind searches for the children in declaration order and breaks out at the first
 * null, reporting the id of the lookup that failed. When all seven are found, the root is cast and
 * every view goes to the private constructor. Unlike the top bar, no field aliases the root here.
 */
package com.velvera.base.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.base.ui.R;
import com.velvera.base.widget.MarqueeLayout;

public final class BaseLayoutReaderWebModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView MarqueeLayoutText;

  @NonNull
  public final TextView MarqueeLayoutText2;

  @NonNull
  public final ImageView webBack;

  @NonNull
  public final FrameLayout webContainer;

  @NonNull
  public final LinearLayout webMore;

  @NonNull
  public final CardView webNative;

  @NonNull
  public final MarqueeLayout webTitle;

  private BaseLayoutReaderWebModeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView MarqueeLayoutText, @NonNull TextView MarqueeLayoutText2,
      @NonNull ImageView webBack, @NonNull FrameLayout webContainer, @NonNull LinearLayout webMore,
      @NonNull CardView webNative, @NonNull MarqueeLayout webTitle) {
    this.rootView = rootView;
    this.MarqueeLayoutText = MarqueeLayoutText;
    this.MarqueeLayoutText2 = MarqueeLayoutText2;
    this.webBack = webBack;
    this.webContainer = webContainer;
    this.webMore = webMore;
    this.webNative = webNative;
    this.webTitle = webTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutReaderWebModeBinding bind(@NonNull View rootView) {
    // Each lookup assigns its id before searching, so after a break this holds the id of the view
    // that was not found, and earlier ids are overwritten.
    int id;
    missingId: {
      id = R.id.MarqueeLayout_text;
      TextView MarqueeLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (MarqueeLayoutText == null) {
        break missingId;
      }

      id = R.id.MarqueeLayout_text2;
      TextView MarqueeLayoutText2 = ViewBindings.findChildViewById(rootView, id);
      if (MarqueeLayoutText2 == null) {
        break missingId;
      }

      id = R.id.webBack;
      ImageView webBack = ViewBindings.findChildViewById(rootView, id);
      if (webBack == null) {
        break missingId;
      }

      id = R.id.webContainer;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.webMore;
      LinearLayout webMore = ViewBindings.findChildViewById(rootView, id);
      if (webMore == null) {
        break missingId;
      }

      id = R.id.webNative;
      CardView webNative = ViewBindings.findChildViewById(rootView, id);
      if (webNative == null) {
        break missingId;
      }

      id = R.id.webTitle;
      MarqueeLayout webTitle = ViewBindings.findChildViewById(rootView, id);
      if (webTitle == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root of the wrong type raises
      // ClassCastException only when no child is missing.
      return new BaseLayoutReaderWebModeBinding((LinearLayout) rootView, MarqueeLayoutText, MarqueeLayoutText2, webBack, webContainer, webMore, webNative, webTitle);
    }
    // If webContainer is the first view absent, the message ends with the resource name for
    // R.id.webContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
