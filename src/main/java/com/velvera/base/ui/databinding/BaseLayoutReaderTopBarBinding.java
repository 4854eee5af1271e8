/*
 * Binds a reader top-bar layout whose root is a LinearLayout, with each required child kept in a
 * final field. bind looks the children up in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that names that view's resource. When every child is
 * found, bind passes them to the private constructor. getRoot returns the same view that was given
 * to bind.
 */
package com.velvera.base.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.base.ui.R;
import com.velvera.base.widget.MarqueeLayout;

public final class BaseLayoutReaderTopBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView MarqueeLayoutText;

  @NonNull
  public final TextView MarqueeLayoutText2;

  @NonNull
  public final LinearLayout btnMore;

  @NonNull
  public final CardView btnRefreshChapter;

  @NonNull
  public final CardView btnWeb;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final MarqueeLayout tvUrl;

  private BaseLayoutReaderTopBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView MarqueeLayoutText, @NonNull TextView MarqueeLayoutText2,
      @NonNull LinearLayout btnMore, @NonNull CardView btnRefreshChapter,
      @NonNull CardView btnWeb, @NonNull ImageView ivBack, @NonNull LinearLayout rootContainer,
      @NonNull MarqueeLayout tvUrl) {
    this.rootView = rootView;
    this.MarqueeLayoutText = MarqueeLayoutText;
    this.MarqueeLayoutText2 = MarqueeLayoutText2;
    this.btnMore = btnMore;
    this.btnRefreshChapter = btnRefreshChapter;
    this.btnWeb = btnWeb;
    this.ivBack = ivBack;
    this.rootContainer = rootContainer;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutReaderTopBarBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it still names the missing view; if
    // btnWeb is absent, id equals R.id.btnWeb when the block exits.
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

      id = R.id.btnMore;
      LinearLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnRefreshChapter;
      CardView btnRefreshChapter = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshChapter == null) {
        break missingId;
      }

      id = R.id.btnWeb;
      CardView btnWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnWeb == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // rootContainer is not searched for; the root itself is cast, so a root that is not a
      // LinearLayout fails here with ClassCastException instead of the missing-view exception.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.tvUrl;
      MarqueeLayout tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      return new BaseLayoutReaderTopBarBinding((LinearLayout) rootView, MarqueeLayoutText,
          MarqueeLayoutText2, btnMore, btnRefreshChapter, btnWeb, ivBack, rootContainer, tvUrl);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
