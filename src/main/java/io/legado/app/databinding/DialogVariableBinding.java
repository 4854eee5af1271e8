/*
 * Binds a variable dialog layout whose root is a FrameLayout holding a toolbar, a text view and a
 * themed edit text. Only bind is offered, so the layout is inflated elsewhere and its root handed
 * in. bind finds each child by id and returns the binding, or throws naming the first id that is
 * missing.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.lib.theme.view.ThemeEditText;

public final class DialogVariableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Found under the id tv_comment, not under an id matching the field name.
   */
  @NonNull
  public final TextView comment;

  @NonNull
  public final ThemeEditText tvVariable;

  private DialogVariableBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolBar,
      @NonNull TextView comment, @NonNull ThemeEditText tvVariable) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.comment = comment;
    this.tvVariable = tvVariable;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The order is tool_bar, tv_comment, tv_variable, so when several are missing only the earliest
   * is named. A root that is not a FrameLayout fails at the cast after all lookups succeed.
   */
  @NonNull
  public static DialogVariableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.tv_variable;
      ThemeEditText tvVariable = ViewBindings.findChildViewById(rootView, id);
      if (tvVariable == null) {
        break missingId;
      }

      return new DialogVariableBinding((FrameLayout) rootView, toolBar, comment, tvVariable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
