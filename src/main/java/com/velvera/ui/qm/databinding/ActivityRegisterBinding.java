/*
 * Binds the activity_register layout. inflate builds the view tree from the layout and passes it
 * to bind, which finds the buttonRegister CardView and three EditTexts by id and stores them with
 * the root in final fields. bind returns a binding only when all four views exist. Otherwise it
 * throws, naming the first missing view in check order.
 */
package com.velvera.ui.qm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.ui.qm.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView buttonRegister;

  @NonNull
  public final EditText editAccount;

  @NonNull
  public final EditText editPassword1;

  @NonNull
  public final EditText editPassword2;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull CardView buttonRegister, @NonNull EditText editAccount,
      @NonNull EditText editPassword1, @NonNull EditText editPassword2) {
    this.rootView = rootView;
    this.buttonRegister = buttonRegister;
    this.editAccount = editAccount;
    this.editPassword1 = editPassword1;
    this.editPassword2 = editPassword2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout standalone, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the layout is inflated unattached and added afterwards, passing attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order buttonRegister, editAccount, editPassword1, editPassword2. A null
    // at any step sets id and jumps past the return to the throw.
    missingId: {
      CardView buttonRegister = ViewBindings.findChildViewById(rootView, R.id.buttonRegister);
      if (buttonRegister == null) {
        id = R.id.buttonRegister;
        break missingId;
      }

      EditText editAccount = ViewBindings.findChildViewById(rootView, R.id.editAccount);
      if (editAccount == null) {
        id = R.id.editAccount;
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

      // All four views were found, and the root must be a LinearLayout for this cast to succeed.
      return new ActivityRegisterBinding((LinearLayout) rootView, buttonRegister, editAccount,
          editPassword1, editPassword2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only editPassword2 is absent, the message ends with the full resource name
    // of R.id.editPassword2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
