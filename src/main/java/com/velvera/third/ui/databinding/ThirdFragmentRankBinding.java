/*
 * Binds a LinearLayout-rooted tree that holds a title bar and a ViewPager, with the title bar
 * wrapped in its own binding. bind looks up title_bar, binds it, then finds viewPager, and throws
 * naming the first id that is not found.
 */
package com.velvera.third.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velvera.third.ui.R;

public final class ThirdFragmentRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThirdFragmentRankTitleBinding titleBar;

  @NonNull
  public final ViewPager viewPager;

  private ThirdFragmentRankBinding(@NonNull LinearLayout rootView,
      @NonNull ThirdFragmentRankTitleBinding titleBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdFragmentRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs before viewPager is searched for. If it throws, the viewPager lookup
      // never happens and that exception surfaces instead.
      ThirdFragmentRankTitleBinding binding_titleBar = ThirdFragmentRankTitleBinding.bind(titleBar);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The title bar is stored only as its binding; its raw view is not kept as a field here.
      return new ThirdFragmentRankBinding((LinearLayout) rootView, binding_titleBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
