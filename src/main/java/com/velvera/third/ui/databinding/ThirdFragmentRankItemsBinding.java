/*
 * Binds a tree rooted at a SmartRefreshLayout that holds a header section and a RecyclerView of
 * books. bind finds the header view, wraps it with ThirdFragmentRankItemsHeaderBinding.bind, then
 * finds rvBooks. The root must be a SmartRefreshLayout for the final cast to succeed.
 */
package com.velvera.third.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velvera.third.ui.R;

public final class ThirdFragmentRankItemsBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ThirdFragmentRankItemsHeaderBinding layoutSubRankEntry;

  @NonNull
  public final RecyclerView rvBooks;

  private ThirdFragmentRankItemsBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ThirdFragmentRankItemsHeaderBinding layoutSubRankEntry,
      @NonNull RecyclerView rvBooks) {
    this.rootView = rootView;
    this.layoutSubRankEntry = layoutSubRankEntry;
    this.rvBooks = rvBooks;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdFragmentRankItemsBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id is whichever of layoutSubRankEntry or rvBooks came back null.
    missingId: {
      id = R.id.layoutSubRankEntry;
      View layoutSubRankEntry = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubRankEntry == null) {
        break missingId;
      }
      // The header's bind casts that view to LinearLayout and requires tvRankingDesc and
      // tvSubRankEntry inside it. If one of them is missing, the exception names that inner id
      // rather than layoutSubRankEntry, and rvBooks is never looked up.
      ThirdFragmentRankItemsHeaderBinding binding_layoutSubRankEntry = ThirdFragmentRankItemsHeaderBinding.bind(layoutSubRankEntry);

      id = R.id.rvBooks;
      RecyclerView rvBooks = ViewBindings.findChildViewById(rootView, id);
      if (rvBooks == null) {
        break missingId;
      }

      return new ThirdFragmentRankItemsBinding((SmartRefreshLayout) rootView,
          binding_layoutSubRankEntry, rvBooks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
