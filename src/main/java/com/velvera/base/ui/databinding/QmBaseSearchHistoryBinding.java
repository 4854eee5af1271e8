/*
 * Binds the search history section: a clear button, the RecyclerView of entries and the root
 * LinearLayout, which is exposed a second time as historyContainer. bind checks the two child IDs
 * in order and throws on the first one it cannot find.
 */
package com.velvera.base.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.base.ui.R;

public final class QmBaseSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnClearHistory;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout historyContainer;

  @NonNull
  public final RecyclerView rvHistory;

  private QmBaseSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnClearHistory, @NonNull LinearLayout historyContainer,
      @NonNull RecyclerView rvHistory) {
    this.rootView = rootView;
    this.btnClearHistory = btnClearHistory;
    this.historyContainer = historyContainer;
    this.rvHistory = rvHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QmBaseSearchHistoryBinding bind(@NonNull View rootView) {
    // Only btnClearHistory and rvHistory are looked up; id keeps the last attempted one, so the
    // exception names whichever was missing, and btnClearHistory is reported first when both are
    // absent.
    int id;
    missingId: {
      id = R.id.btnClearHistory;
      FrameLayout btnClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnClearHistory == null) {
        break missingId;
      }

      LinearLayout historyContainer = (LinearLayout) rootView;

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      return new QmBaseSearchHistoryBinding((LinearLayout) rootView, btnClearHistory,
          historyContainer, rvHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
