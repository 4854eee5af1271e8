/*
 * Binds a layout rooted in a WebRootView to its back-button card and its loading container. bind
 * finds buttonBack first and then loading, and builds the binding only when both exist; otherwise
 * it throws, naming the first id it could not find.
 */
package com.velvera.ui.qm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.base.widget.WebRootView;
import com.velvera.ui.qm.R;

public final class FragmentBookRecommendBinding implements ViewBinding {
  @NonNull
  private final WebRootView rootView;

  @NonNull
  public final CardView buttonBack;

  @NonNull
  public final LinearLayout loading;

  private FragmentBookRecommendBinding(@NonNull WebRootView rootView, @NonNull CardView buttonBack,
      @NonNull LinearLayout loading) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.loading = loading;
  }

  @Override
  @NonNull
  public WebRootView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.buttonBack;
      CardView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      // If buttonBack is already missing, this lookup is skipped and the error names buttonBack
      // even when loading is also absent.
      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root must be a WebRootView; any other view type fails this cast after both children
      // have been found.
      return new FragmentBookRecommendBinding((WebRootView) rootView, buttonBack, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
