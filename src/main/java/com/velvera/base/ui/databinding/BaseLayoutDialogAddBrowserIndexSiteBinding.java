/*
 * Binds a dialog layout whose root is a LinearLayout with two EditText fields, etTitle and etUrl,
 * and a CardView with ID buttonAdd. Its static bind looks up buttonAdd, etTitle and etUrl in that
 * order and returns a binding only when all three exist.
 */
package com.velvera.base.ui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.base.ui.R;

public final class BaseLayoutDialogAddBrowserIndexSiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CardView buttonAdd;

  @NonNull
  public final EditText titleInput;

  @NonNull
  public final EditText urlInput;

  private BaseLayoutDialogAddBrowserIndexSiteBinding(@NonNull LinearLayout rootView,
      @NonNull CardView buttonAdd, @NonNull EditText titleInput, @NonNull EditText urlInput) {
    this.root = rootView;
    this.buttonAdd = buttonAdd;
    this.titleInput = titleInput;
    this.urlInput = urlInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BaseLayoutDialogAddBrowserIndexSiteBinding bind(@NonNull View rootView) {
    int id;
    // If, say, etTitle is absent, id already holds R.id.etTitle when the break happens, so the
    // exception names etTitle and etUrl is never looked up.
    missingId: {
      id = R.id.buttonAdd;
      CardView buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.etUrl;
      EditText urlInput = ViewBindings.findChildViewById(rootView, id);
      if (urlInput == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other view type makes this cast throw.
      return new BaseLayoutDialogAddBrowserIndexSiteBinding((LinearLayout) rootView, buttonAdd,
          titleInput, urlInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
