/*
 * Binds the guest part of the profile header, a LinearLayout with one login text, for
 * NovelFragmentMeHeadBinding.bind, which passes it the child found under R.id.tourist. A missing
 * child ends in a NullPointerException naming its id.
 */
package com.velvera.ui.qm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.ui.qm.R;

public final class NovelFragmentMeHeadTouristBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView touristLogin;

  private NovelFragmentMeHeadTouristBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout rootLayout, @NonNull TextView touristLogin) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.touristLogin = touristLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NovelFragmentMeHeadTouristBinding bind(@NonNull View rootView) {
    // Casting first means a root that is not a LinearLayout throws a ClassCastException before the
    // lookup.
    LinearLayout rootLayout = (LinearLayout) rootView;
    int id;
    missingId: {
      // This is the only required child, so it is the only id that can reach the missing-view
      // exception.
      id = R.id.tourist_login;
      TextView touristLogin = ViewBindings.findChildViewById(rootView, id);
      if (touristLogin == null) {
        break missingId;
      }

      // rootView serves both as the private root and as the public rootLayout.
      return new NovelFragmentMeHeadTouristBinding((LinearLayout) rootView, rootLayout, touristLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
