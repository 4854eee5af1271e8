/*
 * Binds the views of a title bar whose root is a ConstraintLayout, holding a background view, a
 * download area, a more area with its text, a content row, a centred title, back and right image
 * buttons and a StatusBarView. The static bind method takes an already inflated root, finds each
 * child by id in a fixed order and passes them to the private constructor, so each public field is
 * set once and never changes. If any child is absent, bind throws instead of returning a partial
 * binding.
 */
package com.velvera.base.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.base.ui.R;
import com.velvera.base.widget.StatusBarView;

/**
 * 书籍详情标题栏
 */
public final class QmBaseBookDetailTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final RelativeLayout downloadLayout;

  @NonNull
  public final LinearLayout llMoreLayout;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final TextView tbCenterName;

  @NonNull
  public final ImageView tbNaviBack;

  @NonNull
  public final ImageView tbRightButton;

  @NonNull
  public final StatusBarView tbStatusBar;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Private so instances come only from bind, which has already checked that each argument was
   * found in the layout.
   */
  private QmBaseBookDetailTitleBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull RelativeLayout downloadLayout, @NonNull LinearLayout llMoreLayout,
      @NonNull TextView moreTv, @NonNull LinearLayout rlContent, @NonNull TextView tbCenterName,
      @NonNull ImageView tbNaviBack, @NonNull ImageView tbRightButton,
      @NonNull StatusBarView tbStatusBar, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.downloadLayout = downloadLayout;
    this.llMoreLayout = llMoreLayout;
    this.moreTv = moreTv;
    this.rlContent = rlContent;
    this.tbCenterName = tbCenterName;
    this.tbNaviBack = tbNaviBack;
    this.tbRightButton = tbRightButton;
    this.tbStatusBar = tbStatusBar;
    this.titleLayout = titleLayout;
  }

  /**
   * Returns the same ConstraintLayout object that titleLayout holds, since bind passes the root
   * for both.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QmBaseBookDetailTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below; reaching the
    // return inside means all nine lookups succeeded.
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.download_layout;
      RelativeLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.ll_more_layout;
      LinearLayout llMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMoreLayout == null) {
        break missingId;
      }

      id = R.id.more_tv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.rl_content;
      LinearLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tb_center_name;
      TextView tbCenterName = ViewBindings.findChildViewById(rootView, id);
      if (tbCenterName == null) {
        break missingId;
      }

      id = R.id.tb_navi_back;
      ImageView tbNaviBack = ViewBindings.findChildViewById(rootView, id);
      if (tbNaviBack == null) {
        break missingId;
      }

      id = R.id.tb_right_button;
      ImageView tbRightButton = ViewBindings.findChildViewById(rootView, id);
      if (tbRightButton == null) {
        break missingId;
      }

      id = R.id.tb_status_bar;
      StatusBarView tbStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tbStatusBar == null) {
        break missingId;
      }

      // The title layout is the root view itself, not a child, so it needs no lookup; the cast
      // throws ClassCastException if the root is some other type.
      ConstraintLayout titleLayout = (ConstraintLayout) rootView;

      return new QmBaseBookDetailTitleBinding((ConstraintLayout) rootView, bgView, downloadLayout,
          llMoreLayout, moreTv, rlContent, tbCenterName, tbNaviBack, tbRightButton, tbStatusBar,
          titleLayout);
    }
    // Reached only when a lookup broke out, so id holds the first missing view's id; for example,
    // if tb_navi_back is absent, the message names tb_navi_back and the later ids are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
