/*
 * Wraps an inflated login-dialog view. bind looks up the flexbox, the toolbar and the background
 * container beneath the given root. Only when all three exist does it build an instance holding
 * them with the root, and any missing view aborts with an exception naming it.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import io.legado.app.R;

public final class DialogLoginBinding implements ViewBinding {

  @NonNull private final FrameLayout rootView;

  @NonNull public final FlexboxLayout flexbox;

  @NonNull public final Toolbar toolBar;

  @NonNull public final LinearLayout vwBg;

  private DialogLoginBinding(
      @NonNull FrameLayout rootView,
      @NonNull FlexboxLayout flexbox,
      @NonNull Toolbar toolBar,
      @NonNull LinearLayout vwBg) {
    this.rootView = rootView;
    this.flexbox = flexbox;
    this.toolBar = toolBar;
    this.vwBg = vwBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order and stop at the first view not found: if flexbox exists but
   * tool_bar does not, id still holds R.id.tool_bar and the message ends with its resource name,
   * such as "...:id/tool_bar".
   */
  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.vw_bg;
      LinearLayout vwBg = ViewBindings.findChildViewById(rootView, id);
      if (vwBg == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new DialogLoginBinding((FrameLayout) rootView, flexbox, toolBar, vwBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
