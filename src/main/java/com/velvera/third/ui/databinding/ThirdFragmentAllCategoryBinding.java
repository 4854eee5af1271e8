/*
 * Wraps an inflated view tree whose root is a FrameLayout and keeps typed references to its filter
 * bar, compact filter header, refresh container, two RecyclerViews and filter title. Callers pass
 * the root to bind, which looks up the six children by id in a fixed order and then calls the
 * private constructor. getRoot hands back that same root. The lookup stops at the first child that
 * is not found and throws with that child's resource name.
 */
package com.velvera.third.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velvera.third.ui.R;

public final class ThirdFragmentAllCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RelativeLayout llFilterMini;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvBooks;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final TextView tvFilterTitle;

  /**
   * Private, so instances come only from bind, which has already checked that each child argument
   * is non-null.
   */
  private ThirdFragmentAllCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llFilter, @NonNull RelativeLayout llFilterMini,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvBooks,
      @NonNull RecyclerView rvFilter, @NonNull TextView tvFilterTitle) {
    this.rootView = rootView;
    this.llFilter = llFilter;
    this.llFilterMini = llFilterMini;
    this.refreshLayout = refreshLayout;
    this.rvBooks = rvBooks;
    this.rvFilter = rvFilter;
    this.tvFilterTitle = tvFilterTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdFragmentAllCategoryBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and lands at the throw below, with id still
    // holding the id whose lookup returned null.
    missingId: {
      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llFilterMini;
      RelativeLayout llFilterMini = ViewBindings.findChildViewById(rootView, id);
      if (llFilterMini == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvBooks;
      RecyclerView rvBooks = ViewBindings.findChildViewById(rootView, id);
      if (rvBooks == null) {
        break missingId;
      }

      id = R.id.rvFilter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.tvFilterTitle;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root that is not a FrameLayout
      // fails with ClassCastException instead of the missing-view message.
      return new ThirdFragmentAllCategoryBinding((FrameLayout) rootView, llFilter, llFilterMini,
          refreshLayout, rvBooks, rvFilter, tvFilterTitle);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, if llFilter
    // is found but llFilterMini is not, the message ends in the llFilterMini entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
