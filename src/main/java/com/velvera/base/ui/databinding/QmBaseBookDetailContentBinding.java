/*
 * Wraps an inflated book-detail layout rooted at a NestedScrollView and gives typed access to its
 * views: the header (background, cover, title, author, alias, label), the description and its
 * expand icon, the catalog, site and cover rows, the button row, the ad container, the divider and
 * the recommendation RecyclerView. bind is the only creator in the class, since the constructor is
 * private. It resolves each required child by id in a fixed order and stops at the first one that
 * is absent, throwing an exception that names its resource. Every field is final, so the holder
 * keeps the views found at bind time.
 */
package com.velvera.base.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.base.ui.R;

public final class QmBaseBookDetailContentBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed as scrollView.
   */
  @NonNull
  private final NestedScrollView root;

  /**
   * Required like every other child, so a layout without it makes bind throw.
   */
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final TextView alisText;

  @NonNull
  public final ConstraintLayout authorLayout;

  @NonNull
  public final TextView authorText;

  /**
   * descExpandIcon and descText are resolved independently; bind creates no behaviour between
   * them.
   */
  @NonNull
  public final ImageView descExpandIcon;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView headBgIcon;

  @NonNull
  public final ConstraintLayout headView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout buttons;

  /**
   * Not looked up by id: bind assigns the root view itself here.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView detailHeadInfoText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView labelText;

  /**
   * Typed as a plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View divider;

  /**
   * bind only checks that this list exists, so setting its adapter and layout manager is left to
   * callers.
   */
  @NonNull
  public final RecyclerView recommendList;

  /**
   * A Space takes up room but draws nothing, yet bind still requires it to be present.
   */
  @NonNull
  public final Space bookCoverSpace;

  @NonNull
  public final TextView catalogText;

  @NonNull
  public final TextView siteText;

  @NonNull
  public final LinearLayout catalogLayout;

  @NonNull
  public final LinearLayout coverLayout;

  @NonNull
  public final LinearLayout siteLayout;

  private QmBaseBookDetailContentBinding(@NonNull NestedScrollView root,
      @NonNull LinearLayout adContainer, @NonNull TextView alisText,
      @NonNull ConstraintLayout authorLayout, @NonNull TextView authorText,
      @NonNull ImageView descExpandIcon, @NonNull TextView descText,
      @NonNull ImageView headBgIcon, @NonNull ConstraintLayout headView,
      @NonNull TextView titleText, @NonNull LinearLayout buttons,
      @NonNull NestedScrollView scrollView, @NonNull TextView detailHeadInfoText,
      @NonNull ImageView coverImage, @NonNull TextView labelText, @NonNull View divider,
      @NonNull RecyclerView recommendList, @NonNull Space bookCoverSpace,
      @NonNull TextView catalogText, @NonNull TextView siteText,
      @NonNull LinearLayout catalogLayout, @NonNull LinearLayout coverLayout,
      @NonNull LinearLayout siteLayout) {
    this.root = root;
    this.adContainer = adContainer;
    this.alisText = alisText;
    this.authorLayout = authorLayout;
    this.authorText = authorText;
    this.descExpandIcon = descExpandIcon;
    this.descText = descText;
    this.headBgIcon = headBgIcon;
    this.headView = headView;
    this.titleText = titleText;
    this.buttons = buttons;
    this.scrollView = scrollView;
    this.detailHeadInfoText = detailHeadInfoText;
    this.coverImage = coverImage;
    this.labelText = labelText;
    this.divider = divider;
    this.recommendList = recommendList;
    this.bookCoverSpace = bookCoverSpace;
    this.catalogText = catalogText;
    this.siteText = siteText;
    this.catalogLayout = catalogLayout;
    this.coverLayout = coverLayout;
    this.siteLayout = siteLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * Fails fast instead of returning a partial binding: all 21 lookups must succeed, or none of the
   * found views are kept and the method throws.
   */
  @NonNull
  public static QmBaseBookDetailContentBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this labeled block with id holding the failed lookup, so the code after
    // the block can report it; reaching the return inside the block means every view was found.
    missingId: {
      // Lookups run in this order, so if both adContainer and ivCover are absent, only adContainer
      // is reported.
      id = R.id.adContainer;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.book_alis_tv;
      TextView alisText = ViewBindings.findChildViewById(rootView, id);
      if (alisText == null) {
        break missingId;
      }

      id = R.id.book_author_layout;
      ConstraintLayout authorLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.book_author_tv;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.book_detail_desc_expand_iv;
      ImageView descExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (descExpandIcon == null) {
        break missingId;
      }

      id = R.id.book_detail_desc_tv;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.book_detail_head_bg;
      ImageView headBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (headBgIcon == null) {
        break missingId;
      }

      id = R.id.book_detail_head_view;
      ConstraintLayout headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.book_title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      // Unlike the other fields, this is a cast, not a search. It throws ClassCastException when
      // rootView is not a NestedScrollView, and id is not updated here because no lookup takes
      // place.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.detail_head_info_view;
      TextView detailHeadInfoText = ViewBindings.findChildViewById(rootView, id);
      if (detailHeadInfoText == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.label_tv;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rvRecommend;
      RecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.space_book_cover;
      Space bookCoverSpace = ViewBindings.findChildViewById(rootView, id);
      if (bookCoverSpace == null) {
        break missingId;
      }

      id = R.id.tvCatalog;
      TextView catalogText = ViewBindings.findChildViewById(rootView, id);
      if (catalogText == null) {
        break missingId;
      }

      id = R.id.tvSite;
      TextView siteText = ViewBindings.findChildViewById(rootView, id);
      if (siteText == null) {
        break missingId;
      }

      id = R.id.vCatalog;
      LinearLayout catalogLayout = ViewBindings.findChildViewById(rootView, id);
      if (catalogLayout == null) {
        break missingId;
      }

      id = R.id.vCover;
      LinearLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.vSite;
      LinearLayout siteLayout = ViewBindings.findChildViewById(rootView, id);
      if (siteLayout == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so root and scrollView refer to the same
      // instance.
      return new QmBaseBookDetailContentBinding((NestedScrollView) rootView, adContainer, alisText,
          authorLayout, authorText, descExpandIcon, descText, headBgIcon, headView, titleText,
          buttons, scrollView, detailHeadInfoText, coverImage, labelText, divider, recommendList,
          bookCoverSpace, catalogText, siteText, catalogLayout, coverLayout, siteLayout);
    }
    // Reached only through a break. For a missing rvRecommend, the message ends with the resource
    // name id/rvRecommend, prefixed by its package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
