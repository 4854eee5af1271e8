/*
 * Binds an inflated recommend layout whose root is a SmartRefreshLayout and holds the book
 * RecyclerView inside it. bind must be given that inflated root view and throws if the list is
 * absent.
 */
package com.velvera.third.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velvera.third.ui.R;

public final class ThirdFragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout root;

  @NonNull
  public final RecyclerView rvBooks;

  private ThirdFragmentRecommendBinding(@NonNull SmartRefreshLayout root,
      @NonNull RecyclerView rvBooks) {
    this.root = root;
    this.rvBooks = rvBooks;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static ThirdFragmentRecommendBinding bind(@NonNull View rootView) {
    int id;
    // There is only one required child, so the labeled block either returns the binding or breaks
    // with id still set to R.id.rvBooks.
    missingId: {
      id = R.id.rvBooks;
      RecyclerView rvBooks = ViewBindings.findChildViewById(rootView, id);
      if (rvBooks == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a SmartRefreshLayout.
      return new ThirdFragmentRecommendBinding((SmartRefreshLayout) rootView, rvBooks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
