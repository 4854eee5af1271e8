/*
 * Binds the scrolling home section of search, which nests the history and hot sections as their
 * own bindings. bind finds each section by ID and lets that section's bind resolve its children.
 * The NestedScrollView root is reused as homeScroll.
 */
package com.velvera.base.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.base.ui.R;

public final class QmBaseSearchHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final QmBaseSearchHistoryBinding history;

  /**
   * Same object as rootView, obtained by casting the root instead of by lookup.
   */
  @NonNull
  public final NestedScrollView homeScroll;

  @NonNull
  public final QmBaseSearchHotBinding hot;

  private QmBaseSearchHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull QmBaseSearchHistoryBinding history, @NonNull NestedScrollView homeScroll,
      @NonNull QmBaseSearchHotBinding hot) {
    this.rootView = rootView;
    this.history = history;
    this.homeScroll = homeScroll;
    this.hot = hot;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QmBaseSearchHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.history;
      View history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }
      // A missing view inside the history section makes this call throw with that view's ID,
      // before hot is looked up.
      QmBaseSearchHistoryBinding binding_history = QmBaseSearchHistoryBinding.bind(history);

      // This cast runs before hot is looked up, so a root of another type fails with a
      // ClassCastException even when hot is also missing.
      NestedScrollView homeScroll = (NestedScrollView) rootView;

      id = R.id.hot;
      View hot = ViewBindings.findChildViewById(rootView, id);
      if (hot == null) {
        break missingId;
      }
      QmBaseSearchHotBinding binding_hot = QmBaseSearchHotBinding.bind(hot);

      return new QmBaseSearchHomeBinding((NestedScrollView) rootView, binding_history, homeScroll,
          binding_hot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
