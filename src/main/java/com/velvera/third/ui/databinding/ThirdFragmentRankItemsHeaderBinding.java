/*
 * Binds a LinearLayout-rooted header that holds two TextViews, one for a ranking description and
 * one for a sub-rank entry. headerLayout is not looked up by id: it is the root itself, so
 * headerLayout and getRoot return the same object. bind finds tvRankingDesc, then tvSubRankEntry,
 * and throws naming the first one missing.
 */
package com.velvera.third.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.third.ui.R;

public final class ThirdFragmentRankItemsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Found under the id tvRankingDesc. The field name differs from that id, and the missing-view
   * message reports the id.
   */
  @NonNull
  public final TextView rankingDescription;

  @NonNull
  public final TextView subRankEntryText;

  private ThirdFragmentRankItemsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull TextView rankingDescription,
      @NonNull TextView subRankEntryText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.rankingDescription = rankingDescription;
    this.subRankEntryText = subRankEntryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdFragmentRankItemsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id check, so a root that is not a LinearLayout throws
      // ClassCastException even when both TextViews are present.
      LinearLayout headerLayout = (LinearLayout) rootView;

      id = R.id.tvRankingDesc;
      TextView rankingDescription = ViewBindings.findChildViewById(rootView, id);
      if (rankingDescription == null) {
        break missingId;
      }

      id = R.id.tvSubRankEntry;
      TextView subRankEntryText = ViewBindings.findChildViewById(rootView, id);
      if (subRankEntryText == null) {
        break missingId;
      }

      return new ThirdFragmentRankItemsHeaderBinding((LinearLayout) rootView, headerLayout,
          rankingDescription, subRankEntryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
