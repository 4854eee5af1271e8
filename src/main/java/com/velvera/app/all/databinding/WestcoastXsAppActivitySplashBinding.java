/*
 * Holds typed references to the splash layout's ConstraintLayout root and its five child views:
 * two ad containers, a loading row, a logo and a slogan. Both inflate overloads end in bind, which
 * can also wrap a view that is already inflated. bind looks up each view by id and builds the
 * holder only when all five are present.
 */
package com.velvera.app.all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.app.all.R;

public final class WestcoastXsAppActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fullSplashAdContainer;

  @NonNull
  public final FrameLayout halfSplashAdContainer;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView slogan;

  /**
   * Private, so bind is the only way to build an instance, which means every field is non-null.
   */
  private WestcoastXsAppActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fullSplashAdContainer, @NonNull FrameLayout halfSplashAdContainer,
      @NonNull LinearLayout loading, @NonNull ImageView logo, @NonNull ImageView slogan) {
    this.rootView = rootView;
    this.fullSplashAdContainer = fullSplashAdContainer;
    this.halfSplashAdContainer = halfSplashAdContainer;
    this.loading = loading;
    this.logo = logo;
    this.slogan = slogan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WestcoastXsAppActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WestcoastXsAppActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards, so the same root is returned either
    // way. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.westcoast_xs_app_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WestcoastXsAppActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so breaking out of this labeled block
    // leaves the id of the first missing view for the error below.
    missingId: {
      id = R.id.fullSplashAdContainer;
      FrameLayout fullSplashAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullSplashAdContainer == null) {
        break missingId;
      }

      id = R.id.halfSplashAdContainer;
      FrameLayout halfSplashAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (halfSplashAdContainer == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.slogan;
      ImageView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout. Any other view type throws
      // ClassCastException.
      return new WestcoastXsAppActivitySplashBinding((ConstraintLayout) rootView,
          fullSplashAdContainer, halfSplashAdContainer, loading, logo, slogan);
    }
    // Reached only when a lookup returned null. For example, a layout with no logo view reports
    // the resource name of R.id.logo in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
