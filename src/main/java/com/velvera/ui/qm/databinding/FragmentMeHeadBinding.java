/*
 * Wraps an inflated header layout whose root is a LinearLayout and gives typed access to its child
 * views. The static bind method looks up each required child by id in a fixed order. It wraps the
 * actions, login and tourist sub-layouts in their own binding classes and passes everything to the
 * private constructor. Any lookup that comes back null stops the sequence and raises a
 * NullPointerException naming the missing id. getRoot returns the same view that was passed to
 * bind.
 */
package com.velvera.ui.qm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.base.widget.StatusBarView;
import com.velvera.ui.qm.R;

public final class FragmentMeHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the nested actions layout, built from the child view found under R.id.actions.
   */
  @NonNull
  public final FragmentMeHeadActionsBinding actions;

  /**
   * Same object as rootView, cast to LinearLayout in bind and kept as a separate public field.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final NovelFragmentMeHeadLoginBinding login;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final NovelFragmentMeHeadTouristBinding tourist;

  @NonNull
  public final ConstraintLayout user;

  @NonNull
  public final CardView userPhotoLogin;

  private FragmentMeHeadBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentMeHeadActionsBinding actions, @NonNull LinearLayout rootLayout,
      @NonNull NovelFragmentMeHeadLoginBinding login, @NonNull StatusBarView statusBar,
      @NonNull NovelFragmentMeHeadTouristBinding tourist, @NonNull ConstraintLayout user,
      @NonNull CardView userPhotoLogin) {
    this.rootView = rootView;
    this.actions = actions;
    this.rootLayout = rootLayout;
    this.login = login;
    this.statusBar = statusBar;
    this.tourist = tourist;
    this.user = user;
    this.userPhotoLogin = userPhotoLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeHeadBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // Labeled block: every failed lookup breaks out of it to the throw below, and success returns
    // from inside, so reaching the code after the block always means a view was missing.
    missingId: {
      id = R.id.actions;
      View actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }
      FragmentMeHeadActionsBinding binding_actions = FragmentMeHeadActionsBinding.bind(actions);

      // This cast runs after the actions lookup, so a root that is not a LinearLayout fails with
      // ClassCastException only once actions has been found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.login;
      View login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }
      NovelFragmentMeHeadLoginBinding binding_login = NovelFragmentMeHeadLoginBinding.bind(login);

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

      return new FragmentMeHeadBinding((LinearLayout) rootView, binding_actions, rootLayout,
          binding_login, statusBar, binding_tourist, user, userPhotoLogin);
    }
    // id still holds the last id tried. For example, if login is missing it is R.id.login, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
