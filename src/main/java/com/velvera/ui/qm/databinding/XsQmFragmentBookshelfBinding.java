/*
 * Binds a bookshelf screen's views: bind takes an already-inflated root view, looks up thirteen
 * child views by resource id in a fixed order, and only if every one is found builds an instance
 * holding them as public final fields. The first missing id stops the lookups and raises a
 * NullPointerException naming that resource. The root must be a RelativeLayout, and getRoot hands
 * back that same root object.
 */
package com.velvera.ui.qm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.base.ui.widget.ParentTabLayout;
import com.velvera.base.widget.HomeViewPager;
import com.velvera.base.widget.StatusBarView;
import com.velvera.ui.qm.R;

public final class XsQmFragmentBookshelfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEntrance;

  @NonNull
  public final LinearLayout llRightParent;

  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final ParentTabLayout tabLayout;

  @NonNull
  public final LinearLayout tbNavMore;

  @NonNull
  public final LinearLayout tbNavSearch;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final HomeViewPager viewPager;

  /**
   * Private, so bind is the only way to get an instance, and bind only reaches this call once
   * every lookup has returned a non-null view; every field is therefore non-null.
   */
  private XsQmFragmentBookshelfBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEntrance, @NonNull LinearLayout llRightParent,
      @NonNull ImageView moreImg, @NonNull TextView moreTv, @NonNull ImageView searchImg,
      @NonNull TextView searchTv, @NonNull StatusBarView statusBar, @NonNull ParentTabLayout tabLayout,
      @NonNull LinearLayout tbNavMore, @NonNull LinearLayout tbNavSearch,
      @NonNull LinearLayout titleBar, @NonNull TextView tvTitle, @NonNull HomeViewPager viewPager) {
    this.rootView = rootView;
    this.ivEntrance = ivEntrance;
    this.llRightParent = llRightParent;
    this.moreImg = moreImg;
    this.moreTv = moreTv;
    this.searchImg = searchImg;
    this.searchTv = searchTv;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.tbNavMore = tbNavMore;
    this.tbNavSearch = tbNavSearch;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Returns the exact view passed to bind, narrowed to RelativeLayout, so callers can attach it
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Fails fast instead of returning a partial binding: either all thirteen children exist under
   * rootView or the call throws.
   */
  @NonNull
  public static XsQmFragmentBookshelfBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name below.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error code below while
    // id still holds the failing lookup's resource id; for example, if more_img is absent, id is
    // R.id.more_img when the break runs. Lookups run in the order written, so only the first
    // missing view is reported, even when several are absent.
    missingId: {
      id = R.id.ivEntrance;
      ImageView ivEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivEntrance == null) {
        break missingId;
      }

      id = R.id.ll_right_parent;
      LinearLayout llRightParent = ViewBindings.findChildViewById(rootView, id);
      if (llRightParent == null) {
        break missingId;
      }

      id = R.id.more_img;
      ImageView moreImg = ViewBindings.findChildViewById(rootView, id);
      if (moreImg == null) {
        break missingId;
      }

      id = R.id.more_tv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.search_img;
      ImageView searchImg = ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }

      id = R.id.search_tv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      ParentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tb_nav_more;
      LinearLayout tbNavMore = ViewBindings.findChildViewById(rootView, id);
      if (tbNavMore == null) {
        break missingId;
      }

      id = R.id.tb_nav_search;
      LinearLayout tbNavSearch = ViewBindings.findChildViewById(rootView, id);
      if (tbNavSearch == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      HomeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all children are found; a root of another type
      // throws ClassCastException here, not the missing-view error.
      return new XsQmFragmentBookshelfBinding((RelativeLayout) rootView, ivEntrance, llRightParent,
          moreImg, moreTv, searchImg, searchTv, statusBar, tabLayout, tbNavMore, tbNavSearch,
          titleBar, tvTitle, viewPager);
    }
    // getResourceName turns the numeric id into its readable "package:type/entry" name, so the
    // message names the view that is absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
