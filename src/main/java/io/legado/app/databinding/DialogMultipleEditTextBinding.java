/*
 * Inflates or wraps a layout with two text entry fields. Both inflate overloads lead into bind,
 * which looks up two auto-complete edit fields and their two input layouts, then returns an
 * instance exposing them with the scrolling root. A view missing from the layout stops binding
 * with a NullPointerException naming its id.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.text.AutoCompleteTextView;
import io.legado.app.ui.widget.text.TextInputLayout;

public final class DialogMultipleEditTextBinding implements ViewBinding {

  @NonNull private final NestedScrollView rootView;

  @NonNull public final AutoCompleteTextView edit1;

  @NonNull public final AutoCompleteTextView edit2;

  @NonNull public final TextInputLayout layout1;

  @NonNull public final TextInputLayout layout2;

  private DialogMultipleEditTextBinding(
      @NonNull NestedScrollView rootView,
      @NonNull AutoCompleteTextView edit1,
      @NonNull AutoCompleteTextView edit2,
      @NonNull TextInputLayout layout1,
      @NonNull TextInputLayout layout2) {
    this.rootView = rootView;
    this.edit1 = edit1;
    this.edit2 = edit2;
    this.layout1 = layout1;
    this.layout2 = layout2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static DialogMultipleEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultipleEditTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root itself rather than the parent, so
    // bind receives the layout's own root and attachment is done by hand below.
    View root = inflater.inflate(R.layout.dialog_multiple_edit_text, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run edit_1, edit_2, layout_1, layout_2 in that order, so when several are absent only
   * the first one is reported.
   */
  @NonNull
  public static DialogMultipleEditTextBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.edit_1;
      AutoCompleteTextView edit1 = ViewBindings.findChildViewById(rootView, id);
      if (edit1 == null) {
        break missingId;
      }

      id = R.id.edit_2;
      AutoCompleteTextView edit2 = ViewBindings.findChildViewById(rootView, id);
      if (edit2 == null) {
        break missingId;
      }

      id = R.id.layout_1;
      TextInputLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      TextInputLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      // The root must be a NestedScrollView or this cast throws ClassCastException.
      return new DialogMultipleEditTextBinding((NestedScrollView) rootView, edit1, edit2, layout1,
          layout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
