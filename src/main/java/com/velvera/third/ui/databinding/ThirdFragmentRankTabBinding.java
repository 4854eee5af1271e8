/*
 * Binds a FrameLayout-rooted tree holding a FrameLayout container, a filter popup section wrapped
 * in its own binding, and a RecyclerView for ranks. bind finds flFragment, then popup_window,
 * which it passes to ThirdRankFilterPopupwindowBinding.bind, then rvRank. It throws naming the
 * first id whose lookup returns null.
 */
package com.velvera.third.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.third.ui.R;

public final class ThirdFragmentRankTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFragment;

  /**
   * Holds the binding of the popup_window view rather than the view itself; the view is reachable
   * through that binding's getRoot.
   */
  @NonNull
  public final ThirdRankFilterPopupwindowBinding popupWindow;

  @NonNull
  public final RecyclerView rvRank;

  private ThirdFragmentRankTabBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFragment, @NonNull ThirdRankFilterPopupwindowBinding popupWindow,
      @NonNull RecyclerView rvRank) {
    this.rootView = rootView;
    this.flFragment = flFragment;
    this.popupWindow = popupWindow;
    this.rvRank = rvRank;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdFragmentRankTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flFragment;
      FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
        break missingId;
      }

      id = R.id.popup_window;
      View popupWindow = ViewBindings.findChildViewById(rootView, id);
      if (popupWindow == null) {
        break missingId;
      }
      // If this nested bind throws, rvRank is never searched for, so that exception surfaces
      // rather than a missing-rvRank message.
      ThirdRankFilterPopupwindowBinding binding_popupWindow = ThirdRankFilterPopupwindowBinding.bind(popupWindow);

      id = R.id.rvRank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      return new ThirdFragmentRankTabBinding((FrameLayout) rootView, flFragment,
          binding_popupWindow, rvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
