/*
 * Wraps the search-scope dialog view. bind resolves nine child views beneath the root: a bottom
 * bar, two radio buttons, a radio group, a fast-scroll list, a toolbar and three text views. It
 * constructs the instance only after every lookup has succeeded. The first missing view ends
 * binding with a NullPointerException carrying that view's resource name, so a layout change that
 * drops or renames an id shows up when bind runs.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.lib.theme.view.ThemeRadioNoButton;
import io.legado.app.ui.widget.recycler.scroller.FastScrollRecyclerView;
import io.legado.app.ui.widget.text.AccentTextView;

public final class DialogSearchScopeBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  /**
   * The field name differs from its layout id: bind fills it from R.id.ll_bottom_bar.
   */
  @NonNull public final LinearLayout bottomBar;

  @NonNull public final ThemeRadioNoButton rbGroup;

  @NonNull public final ThemeRadioNoButton rbSource;

  @NonNull public final FastScrollRecyclerView recyclerView;

  @NonNull public final RadioGroup rgScope;

  @NonNull public final Toolbar toolBar;

  @NonNull public final AccentTextView tvAllSource;

  @NonNull public final TextView tvCancel;

  @NonNull public final AccentTextView tvOk;

  private DialogSearchScopeBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomBar,
      @NonNull ThemeRadioNoButton rbGroup,
      @NonNull ThemeRadioNoButton rbSource,
      @NonNull FastScrollRecyclerView recyclerView,
      @NonNull RadioGroup rgScope,
      @NonNull Toolbar toolBar,
      @NonNull AccentTextView tvAllSource,
      @NonNull TextView tvCancel,
      @NonNull AccentTextView tvOk) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.rbGroup = rbGroup;
    this.rbSource = rbSource;
    this.recyclerView = recyclerView;
    this.rgScope = rgScope;
    this.toolBar = toolBar;
    this.tvAllSource = tvAllSource;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups follow the field order, and id is overwritten before each one. If ll_bottom_bar and
   * rb_group are present but rb_source is missing, the checks break out with id equal to
   * R.id.rb_source, and the remaining six views are never searched.
   */
  @NonNull
  public static DialogSearchScopeBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.rb_group;
      ThemeRadioNoButton rbGroup = ViewBindings.findChildViewById(rootView, id);
      if (rbGroup == null) {
        break missingId;
      }

      id = R.id.rb_source;
      ThemeRadioNoButton rbSource = ViewBindings.findChildViewById(rootView, id);
      if (rbSource == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rg_scope;
      RadioGroup rgScope = ViewBindings.findChildViewById(rootView, id);
      if (rgScope == null) {
        break missingId;
      }

      // The view with id tool_bar must be an androidx Toolbar or a subclass; otherwise the
      // assignment throws ClassCastException.
      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_all_source;
      AccentTextView tvAllSource = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSource == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AccentTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast to succeed.
      return new DialogSearchScopeBinding((ConstraintLayout) rootView, bottomBar, rbGroup, rbSource,
          recyclerView, rgScope, toolBar, tvAllSource, tvCancel, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
