/*
 * Wraps the source-picker dialog view. bind locates a fast-scroll list, a rotating loading
 * indicator, a title bar, a message text and three accent text views beneath the root, then builds
 * the instance from them plus the LinearLayout root. Binding is all-or-nothing: the first view
 * that cannot be found aborts it with a NullPointerException naming the missing id.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.TitleBar;
import io.legado.app.ui.widget.anima.RotateLoading;
import io.legado.app.ui.widget.recycler.scroller.FastScrollRecyclerView;
import io.legado.app.ui.widget.text.AccentTextView;

public final class DialogSourcePickerBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final FastScrollRecyclerView recyclerView;

  @NonNull public final RotateLoading rotateLoading;

  /**
   * Although it shares the tool_bar id with DialogLoginBinding and DialogSearchScopeBinding, here
   * that view must be a TitleBar, not an androidx Toolbar.
   */
  @NonNull public final TitleBar toolBar;

  @NonNull public final AccentTextView tvCancel;

  @NonNull public final AccentTextView tvFooterLeft;

  @NonNull public final TextView tvMsg;

  @NonNull public final AccentTextView tvOk;

  private DialogSourcePickerBinding(
      @NonNull LinearLayout rootView,
      @NonNull FastScrollRecyclerView recyclerView,
      @NonNull RotateLoading rotateLoading,
      @NonNull TitleBar toolBar,
      @NonNull AccentTextView tvCancel,
      @NonNull AccentTextView tvFooterLeft,
      @NonNull TextView tvMsg,
      @NonNull AccentTextView tvOk) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rotateLoading = rotateLoading;
    this.toolBar = toolBar;
    this.tvCancel = tvCancel;
    this.tvFooterLeft = tvFooterLeft;
    this.tvMsg = tvMsg;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Checks run recycler_view, rotate_loading, tool_bar, tv_cancel, tv_footer_left, tv_msg, tv_ok.
   * With only tv_msg absent, the first five succeed, id ends as R.id.tv_msg, and tv_ok is never
   * looked up.
   */
  @NonNull
  public static DialogSourcePickerBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.recycler_view;
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rotate_loading;
      RotateLoading rotateLoading = ViewBindings.findChildViewById(rootView, id);
      if (rotateLoading == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AccentTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_footer_left;
      AccentTextView tvFooterLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterLeft == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AccentTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new DialogSourcePickerBinding((LinearLayout) rootView, recyclerView, rotateLoading,
          toolBar, tvCancel, tvFooterLeft, tvMsg, tvOk);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows a
    // readable id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
