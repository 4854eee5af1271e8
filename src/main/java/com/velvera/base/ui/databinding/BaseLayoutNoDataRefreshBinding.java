/*
 * Binds the empty-state layout: a LinearLayout root holding an image, a message, and a refresh
 * button with its own label. bind finds the four children in a fixed order and then either builds
 * the binding or throws a NullPointerException naming the first missing resource. The root is
 * exposed twice, as getRoot and as the container field.
 */
package com.velvera.base.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.base.ui.R;
import com.velvera.base.widget.RoundRectLayout;

public final class BaseLayoutNoDataRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id btnNoDataRefresh; typed as the widget package's RoundRectLayout, so the layout
   * must use that class.
   */
  @NonNull
  public final RoundRectLayout refreshButton;

  /**
   * Found by the id ivNoData.
   */
  @NonNull
  public final ImageView noDataImage;

  @NonNull
  public final TextView noDataText;

  /**
   * Found by the id tvNoDataRefresh; it is separate from refreshButton, which is looked up first.
   */
  @NonNull
  public final TextView refreshText;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout container;

  private BaseLayoutNoDataRefreshBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRectLayout refreshButton, @NonNull ImageView noDataImage,
      @NonNull TextView noDataText, @NonNull TextView refreshText,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.refreshButton = refreshButton;
    this.noDataImage = noDataImage;
    this.noDataText = noDataText;
    this.refreshText = refreshText;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run btnNoDataRefresh, ivNoData, tvNoData, tvNoDataRefresh. id always holds the current
   * one, so a failed lookup leaves it naming the view to report: with both ivNoData and tvNoData
   * missing, only ivNoData is named.
   */
  @NonNull
  public static BaseLayoutNoDataRefreshBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btnNoDataRefresh;
      RoundRectLayout refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView noDataImage = ViewBindings.findChildViewById(rootView, id);
      if (noDataImage == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.tvNoDataRefresh;
      TextView refreshText = ViewBindings.findChildViewById(rootView, id);
      if (refreshText == null) {
        break missingId;
      }

      // No lookup here: the root is reused, so a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      return new BaseLayoutNoDataRefreshBinding((LinearLayout) rootView, refreshButton, noDataImage,
          noDataText, refreshText, container);
    }
    // Reached only through a break, with id still set by the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
