/*
 * Binds a settings dialog laid out in a LinearLayout to typed references for five themed check
 * boxes, a themed edit text, a toolbar and two accent-styled buttons. bind is the only entry
 * point, because the constructor is private. It resolves nine children by id, stops at the first
 * one missing and otherwise returns an instance whose public final fields keep those views for the
 * binding's lifetime.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.lib.theme.view.ThemeCheckBox;
import io.legado.app.lib.theme.view.ThemeEditText;
import io.legado.app.ui.widget.text.AccentTextView;

public final class DialogCheckSourceConfigBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final io.legado.app.lib.theme.view.ThemeCheckBox checkCategory;

  @NonNull
  public final io.legado.app.lib.theme.view.ThemeCheckBox checkContent;

  @NonNull
  public final io.legado.app.lib.theme.view.ThemeCheckBox checkDiscovery;

  @NonNull
  public final io.legado.app.lib.theme.view.ThemeCheckBox checkInfo;

  @NonNull
  public final io.legado.app.lib.theme.view.ThemeCheckBox checkSearch;

  @NonNull
  public final io.legado.app.lib.theme.view.ThemeEditText checkSourceTimeout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AccentTextView tvCancel;

  @NonNull
  public final AccentTextView tvOk;

  /**
   * Private so every instance passes through bind's null checks first; the order of the arguments
   * must match the order of the fields assigned below.
   */
  private DialogCheckSourceConfigBinding(@NonNull LinearLayout rootView,
      @NonNull io.legado.app.lib.theme.view.ThemeCheckBox checkCategory,
      @NonNull io.legado.app.lib.theme.view.ThemeCheckBox checkContent,
      @NonNull io.legado.app.lib.theme.view.ThemeCheckBox checkDiscovery,
      @NonNull io.legado.app.lib.theme.view.ThemeCheckBox checkInfo,
      @NonNull io.legado.app.lib.theme.view.ThemeCheckBox checkSearch,
      @NonNull io.legado.app.lib.theme.view.ThemeEditText checkSourceTimeout,
      @NonNull Toolbar toolBar, @NonNull AccentTextView tvCancel, @NonNull AccentTextView tvOk) {
    this.rootView = rootView;
    this.checkCategory = checkCategory;
    this.checkContent = checkContent;
    this.checkDiscovery = checkDiscovery;
    this.checkInfo = checkInfo;
    this.checkSearch = checkSearch;
    this.checkSourceTimeout = checkSourceTimeout;
    this.toolBar = toolBar;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckSourceConfigBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break jumps past the return to the exception code, with id left at the failing lookup.
    missingId: {
      id = R.id.check_category;
      io.legado.app.lib.theme.view.ThemeCheckBox checkCategory = ViewBindings.findChildViewById(rootView, id);
      if (checkCategory == null) {
        break missingId;
      }

      id = R.id.check_content;
      io.legado.app.lib.theme.view.ThemeCheckBox checkContent = ViewBindings.findChildViewById(rootView, id);
      if (checkContent == null) {
        break missingId;
      }

      id = R.id.check_discovery;
      io.legado.app.lib.theme.view.ThemeCheckBox checkDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (checkDiscovery == null) {
        break missingId;
      }

      id = R.id.check_info;
      io.legado.app.lib.theme.view.ThemeCheckBox checkInfo = ViewBindings.findChildViewById(rootView, id);
      if (checkInfo == null) {
        break missingId;
      }

      id = R.id.check_search;
      io.legado.app.lib.theme.view.ThemeCheckBox checkSearch = ViewBindings.findChildViewById(rootView, id);
      if (checkSearch == null) {
        break missingId;
      }

      // The only child resolved as an edit text rather than a check box; it is still required,
      // like the rest.
      id = R.id.check_source_timeout;
      io.legado.app.lib.theme.view.ThemeEditText checkSourceTimeout = ViewBindings.findChildViewById(rootView, id);
      if (checkSourceTimeout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AccentTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AccentTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast of rootView is checked only at this
      // point.
      return new DialogCheckSourceConfigBinding((LinearLayout) rootView, checkCategory, checkContent,
          checkDiscovery, checkInfo, checkSearch, checkSourceTimeout, toolBar, tvCancel, tvOk);
    }
    // For example, if check_search is absent but the four check boxes before it exist, id holds
    // R.id.check_search and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
