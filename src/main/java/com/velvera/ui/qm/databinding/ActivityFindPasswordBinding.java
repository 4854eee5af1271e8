/*
 * Binds the activity_find_password layout. inflate builds the view tree and hands it to bind,
 * which fetches two CardViews, four EditTexts and a TextView by id and passes them with the root
 * to the private constructor. Lookups run in a fixed order, and the first view not found ends the
 * search with a NullPointerException that names its resource. A returned binding therefore has
 * every field set.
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

public final class ActivityFindPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView buttonCode;

  @NonNull
  public final CardView buttonFindPassword;

  @NonNull
  public final EditText editAccount;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPassword1;

  @NonNull
  public final EditText editPassword2;

  @NonNull
  public final TextView tvSeconds;

  private ActivityFindPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull CardView buttonCode, @NonNull CardView buttonFindPassword,
      @NonNull EditText editAccount, @NonNull EditText editCode, @NonNull EditText editPassword1,
      @NonNull EditText editPassword2, @NonNull TextView tvSeconds) {
    this.rootView = rootView;
    this.buttonCode = buttonCode;
    this.buttonFindPassword = buttonFindPassword;
    this.editAccount = editAccount;
    this.editCode = editCode;
    this.editPassword1 = editPassword1;
    this.editPassword2 = editPassword2;
    this.tvSeconds = tvSeconds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent and without attaching the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate from attaching the view itself. The view is attached below
    // only when requested, so passing attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_find_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup stores that view's id and breaks straight to the error path
    // after the block, skipping all later lookups. For example, if editCode is absent, then
    // buttonCode, buttonFindPassword and editAccount are found, id becomes R.id.editCode, and
    // editPassword1 onward are never searched.
    missingId: {
      CardView buttonCode = ViewBindings.findChildViewById(rootView, R.id.buttonCode);
      if (buttonCode == null) {
        id = R.id.buttonCode;
        break missingId;
      }

      CardView buttonFindPassword = ViewBindings.findChildViewById(rootView, R.id.buttonFindPassword);
      if (buttonFindPassword == null) {
        id = R.id.buttonFindPassword;
        break missingId;
      }

      EditText editAccount = ViewBindings.findChildViewById(rootView, R.id.editAccount);
      if (editAccount == null) {
        id = R.id.editAccount;
        break missingId;
      }

      EditText editCode = ViewBindings.findChildViewById(rootView, R.id.editCode);
      if (editCode == null) {
        id = R.id.editCode;
        break missingId;
      }

      EditText editPassword1 = ViewBindings.findChildViewById(rootView, R.id.editPassword1);
      if (editPassword1 == null) {
        id = R.id.editPassword1;
        break missingId;
      }

      EditText editPassword2 = ViewBindings.findChildViewById(rootView, R.id.editPassword2);
      if (editPassword2 == null) {
        id = R.id.editPassword2;
        break missingId;
      }

      TextView tvSeconds = ViewBindings.findChildViewById(rootView, R.id.tvSeconds);
      if (tvSeconds == null) {
        id = R.id.tvSeconds;
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root is cast to LinearLayout, which
      // fails if the layout's root is another type.
      return new ActivityFindPasswordBinding((LinearLayout) rootView, buttonCode, buttonFindPassword,
          editAccount, editCode, editPassword1, editPassword2, tvSeconds);
    }
    // Turns the numeric id into its resource name, such as com.velvera.ui.qm:id/editCode, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that a missing required view fails at bind time rather
    // than later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
