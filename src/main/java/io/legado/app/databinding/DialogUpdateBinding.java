/*
 * Wraps an already inflated update dialog layout so its scrolling text view and toolbar can be
 * used as typed fields. Callers pass the root to bind, which looks up both children by id and
 * either returns a binding or throws, naming the first id it could not find.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.text.ScrollTextView;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollTextView textView;

  @NonNull
  public final Toolbar toolBar;

  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull ScrollTextView textView,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.textView = textView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * text_view is checked before tool_bar, so when both are absent the exception names text_view. A
   * root that is not a LinearLayout gets past both lookups and then fails at the cast.
   */
  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.text_view;
      ScrollTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new DialogUpdateBinding((LinearLayout) rootView, textView, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
