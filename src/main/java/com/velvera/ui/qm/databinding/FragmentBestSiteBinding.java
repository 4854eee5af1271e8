/*
 * Binds a LinearLayout-rooted layout that holds a title text view, a divider, a ParentTabLayout
 * and a ViewPager. bind fetches the four children by ID in the order divider, tabLayout, tvTitle,
 * viewPager and throws on the first one that is absent. It casts the root to LinearLayout only
 * when all four are present.
 */
package com.velvera.ui.qm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velvera.base.ui.widget.ParentTabLayout;
import com.velvera.ui.qm.R;

public final class FragmentBestSiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get only View methods through this field.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ParentTabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  private FragmentBestSiteBinding(@NonNull final LinearLayout rootView,
      @NonNull final View divider, @NonNull final ParentTabLayout tabLayout,
      @NonNull final TextView tvTitle, @NonNull final ViewPager viewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBestSiteBinding bind(@NonNull final View rootView) {
    int id;
    id = R.id.divider;
    final View divider = ViewBindings.findChildViewById(rootView, id);
    if (divider != null) {
      id = R.id.tabLayout;
      final ParentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout != null) {
        id = R.id.tvTitle;
        final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle != null) {
          id = R.id.viewPager;
          final ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
          if (viewPager != null) {
            // The cast comes after all the lookups, so a wrong root type surfaces as
            // ClassCastException only once every child has been found. A missing child throws
            // NullPointerException before that.
            return new FragmentBestSiteBinding((LinearLayout) rootView, divider, tabLayout, tvTitle,
                viewPager);
          }
        }
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
