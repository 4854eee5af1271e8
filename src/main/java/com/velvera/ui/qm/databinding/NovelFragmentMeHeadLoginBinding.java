/*
 * Binds the logged-in part of the profile header, a LinearLayout holding the user name, a VIP icon
 * and a VIP time text. NovelFragmentMeHeadBinding.bind calls it with the child found under
 * R.id.login. bind finds the three children in order. A missing one ends in a NullPointerException
 * naming its id.
 */
package com.velvera.ui.qm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.ui.qm.R;

public final class NovelFragmentMeHeadLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userVip;

  @NonNull
  public final TextView userVipTime;

  private NovelFragmentMeHeadLoginBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout rootLayout, @NonNull TextView userName, @NonNull ImageView userVip,
      @NonNull TextView userVipTime) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.userName = userName;
    this.userVip = userVip;
    this.userVipTime = userVipTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NovelFragmentMeHeadLoginBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root of the wrong type fails with a
    // ClassCastException before the children are searched.
    LinearLayout rootLayout = (LinearLayout) rootView;
    int id;
    // A null lookup breaks out here with id holding the absent view's id for the message below.
    missingId: {
      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_vip;
      ImageView userVip = ViewBindings.findChildViewById(rootView, id);
      if (userVip == null) {
        break missingId;
      }

      id = R.id.user_vip_time;
      TextView userVipTime = ViewBindings.findChildViewById(rootView, id);
      if (userVipTime == null) {
        break missingId;
      }

      // The same rootView fills both the private root and the public rootLayout.
      return new NovelFragmentMeHeadLoginBinding((LinearLayout) rootView, rootLayout, userName,
          userVip, userVipTime);
    }
    // This line is reached only after a break, so id always names the first child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
