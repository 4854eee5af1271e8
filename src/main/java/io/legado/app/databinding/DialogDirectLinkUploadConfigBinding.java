/*
 * Wraps an inflated dialog view with a LinearLayout root and exposes three edit fields, a toolbar
 * and three accent text views as typed fields. bind checks the seven ids in a fixed order, from
 * edit_download_url_rule to tv_ok, and builds the binding only when every one resolves. The first
 * null lookup leaves the labeled block and is reported as a NullPointerException carrying that
 * view's resource name. Callers pass in a view that is already inflated.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.lib.theme.view.ThemeEditText;
import io.legado.app.ui.widget.text.AccentTextView;

public final class DialogDirectLinkUploadConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemeEditText editDownloadUrlRule;

  @NonNull
  public final ThemeEditText editSummary;

  @NonNull
  public final ThemeEditText editUploadUrl;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AccentTextView tvCancel;

  @NonNull
  public final AccentTextView tvFooterLeft;

  @NonNull
  public final AccentTextView tvOk;

  /**
   * Private, and called only from bind after every lookup succeeded, so each NonNull field really
   * holds a view.
   */
  private DialogDirectLinkUploadConfigBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeEditText editDownloadUrlRule, @NonNull ThemeEditText editSummary,
      @NonNull ThemeEditText editUploadUrl, @NonNull Toolbar toolBar,
      @NonNull AccentTextView tvCancel, @NonNull AccentTextView tvFooterLeft,
      @NonNull AccentTextView tvOk) {
    this.rootView = rootView;
    this.editDownloadUrlRule = editDownloadUrlRule;
    this.editSummary = editSummary;
    this.editUploadUrl = editUploadUrl;
    this.toolBar = toolBar;
    this.tvCancel = tvCancel;
    this.tvFooterLeft = tvFooterLeft;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDirectLinkUploadConfigBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so whichever check breaks out leaves its own id for the
    // error message below.
    missingId: {
      id = R.id.edit_download_url_rule;
      ThemeEditText editDownloadUrlRule = ViewBindings.findChildViewById(rootView, id);
      if (editDownloadUrlRule == null) {
        break missingId;
      }

      id = R.id.edit_summary;
      ThemeEditText editSummary = ViewBindings.findChildViewById(rootView, id);
      if (editSummary == null) {
        break missingId;
      }

      id = R.id.edit_upload_url;
      ThemeEditText editUploadUrl = ViewBindings.findChildViewById(rootView, id);
      if (editUploadUrl == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // The lookup is typed as AccentTextView, so a view with this id of another type fails with
      // ClassCastException instead of returning null.
      AccentTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_footer_left;
      AccentTextView tvFooterLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterLeft == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AccentTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if bind received a root of another type,
      // and it is reached only after all seven views were found.
      return new DialogDirectLinkUploadConfigBinding((LinearLayout) rootView, editDownloadUrlRule,
          editSummary, editUploadUrl, toolBar, tvCancel, tvFooterLeft, tvOk);
    }
    // For example, if edit_summary is absent the loop stops at the second check, and its full
    // resource name, ending in id/edit_summary, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
