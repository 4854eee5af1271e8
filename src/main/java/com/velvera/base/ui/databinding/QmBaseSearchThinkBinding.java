package com.velvera.base.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of qm_base_search_think: the suggestion list is the root. */
public final class QmBaseSearchThinkBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private QmBaseSearchThinkBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static QmBaseSearchThinkBinding bind(@NonNull View rootView) {
    return new QmBaseSearchThinkBinding((RecyclerView) rootView);
  }
}
