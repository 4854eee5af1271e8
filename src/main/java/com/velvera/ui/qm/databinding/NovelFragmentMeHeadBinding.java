/*
 * Holds typed references to the views of a header layout whose root is a ConstraintLayout, built
 * only through the static bind method from a view that is already inflated. bind looks up each
 * required child by id in a fixed order and hands the actions, login and tourist children to their
 * own binding classes. It then passes everything to the private constructor. If any lookup returns
 * null, control leaves the labeled block with id still set to the failing id, and a
 * NullPointerException naming that resource is thrown.
 */
package com.velvera.ui.qm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.base.widget.StatusBarView;
import com.velvera.ui.qm.R;

public final class NovelFragmentMeHeadBinding implements ViewBinding {
  /**
   * This is the same object as rootLayout; it stays private and is returned through getRoot to
   * meet the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final NovelFragmentMeHeadActionsBinding actions;

  @NonNull
  public final View bgBottom;

  /**
   * This is the root view itself rather than a child found by id, so it can never trigger the
   * missing-view path.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NovelFragmentMeHeadLoginBinding login;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final NovelFragmentMeHeadTouristBinding tourist;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final ConstraintLayout user;

  /**
   * This field is filled from id user_general_info_head_user_photo_login, so the field name and
   * the layout id differ.
   */
  @NonNull
  public final CardView userPhotoLogin;

  private NovelFragmentMeHeadBinding(@NonNull ConstraintLayout root,
      @NonNull NovelFragmentMeHeadActionsBinding actions, @NonNull View bgBottom,
      @NonNull ConstraintLayout rootLayout, @NonNull NovelFragmentMeHeadLoginBinding login,
      @NonNull LinearLayout share, @NonNull StatusBarView statusBar,
      @NonNull NovelFragmentMeHeadTouristBinding tourist, @NonNull TextView tvShare,
      @NonNull ConstraintLayout user, @NonNull CardView userPhotoLogin) {
    this.root = root;
    this.actions = actions;
    this.bgBottom = bgBottom;
    this.rootLayout = rootLayout;
    this.login = login;
    this.share = share;
    this.statusBar = statusBar;
    this.tourist = tourist;
    this.tvShare = tvShare;
    this.user = user;
    this.userPhotoLogin = userPhotoLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NovelFragmentMeHeadBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, leaving id at the id just tried. The code after
    // the block runs only on failure and reports that id.
    missingId: {
      id = R.id.actions;
      View actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }
      // The nested binding is built as soon as its child is found, before any later lookup, so the
      // actions section is resolved even if a later id turns out to be missing.
      NovelFragmentMeHeadActionsBinding binding_actions = NovelFragmentMeHeadActionsBinding.bind(actions);

      id = R.id.bgBottom;
      View bgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      // The cast happens after two lookups. A root that is not a ConstraintLayout fails here with
      // a ClassCastException instead of the missing-view exception.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.login;
      View login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }
      NovelFragmentMeHeadLoginBinding binding_login = NovelFragmentMeHeadLoginBinding.bind(login);

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tourist;
      View tourist = ViewBindings.findChildViewById(rootView, id);
      if (tourist == null) {
        break missingId;
      }
      NovelFragmentMeHeadTouristBinding binding_tourist = NovelFragmentMeHeadTouristBinding.bind(tourist);

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.user;
      ConstraintLayout user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.user_general_info_head_user_photo_login;
      CardView userPhotoLogin = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoLogin == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root returned by getRoot and as the public
      // rootLayout.
      return new NovelFragmentMeHeadBinding((ConstraintLayout) rootView, binding_actions, bgBottom,
          rootLayout, binding_login, share, statusBar, binding_tourist, tvShare, user,
          userPhotoLogin);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
