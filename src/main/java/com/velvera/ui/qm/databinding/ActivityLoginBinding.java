/*
 * Binds the activity_login layout to typed fields. inflate creates the view tree, and bind
 * resolves its two TextViews, one CardView and two EditTexts by id before building the binding
 * with the root. bind either returns a binding with all five views present or throws.
 * buttonFindPassword and buttonRegister are TextViews here, while buttonLogin is a CardView, so
 * each lookup's type follows the layout rather than the field name.
 */
package com.velvera.ui.qm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.ui.qm.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonFindPassword;

  @NonNull
  public final CardView buttonLogin;

  @NonNull
  public final TextView buttonRegister;

  @NonNull
  public final EditText editAccount;

  @NonNull
  public final EditText editPassword;

  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonFindPassword, @NonNull CardView buttonLogin,
      @NonNull TextView buttonRegister, @NonNull EditText editAccount,
      @NonNull EditText editPassword) {
    this.rootView = rootView;
    this.buttonFindPassword = buttonFindPassword;
    this.buttonLogin = buttonLogin;
    this.buttonRegister = buttonRegister;
    this.editAccount = editAccount;
    this.editPassword = editPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters here. The view is added by hand when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null stores its id and leaves the block. Later views are not
    // searched, and only that one missing id is reported.
    missingId: {
      TextView buttonFindPassword = ViewBindings.findChildViewById(rootView, R.id.buttonFindPassword);
      if (buttonFindPassword == null) {
        id = R.id.buttonFindPassword;
        break missingId;
      }

      CardView buttonLogin = ViewBindings.findChildViewById(rootView, R.id.buttonLogin);
      if (buttonLogin == null) {
        id = R.id.buttonLogin;
        break missingId;
      }

      TextView buttonRegister = ViewBindings.findChildViewById(rootView, R.id.buttonRegister);
      if (buttonRegister == null) {
        id = R.id.buttonRegister;
        break missingId;
      }

      EditText editAccount = ViewBindings.findChildViewById(rootView, R.id.editAccount);
      if (editAccount == null) {
        id = R.id.editAccount;
        break missingId;
      }

      EditText editPassword = ViewBindings.findChildViewById(rootView, R.id.editPassword);
      if (editPassword == null) {
        id = R.id.editPassword;
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, buttonFindPassword, buttonLogin,
          buttonRegister, editAccount, editPassword);
    }
    // Builds the message from the resource name, so the error shows which required view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
