/*
 * Binds the URL option edit dialog layout: a checkbox, eight auto-complete text fields, eight
 * TextInputLayouts, an OK text view and a background LinearLayout. inflate builds the view tree
 * from dialog_url_option_edit and hands its root to bind, and bind can also be called directly on
 * a root inflated elsewhere. bind resolves every child by id in a fixed order. It either returns a
 * binding holding all of them or throws, naming the first id not found. The fields are final, so a
 * binding never changes which views it refers to.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.lib.theme.view.ThemeCheckBox;
import io.legado.app.ui.widget.text.AutoCompleteTextView;
import io.legado.app.ui.widget.text.TextInputLayout;

public final class DialogUrlOptionEditBinding implements ViewBinding {
  /**
   * Root view of the layout; it is a FrameLayout because bind casts the passed root to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ThemeCheckBox cbUseWebView;

  @NonNull
  public final AutoCompleteTextView editBody;

  @NonNull
  public final AutoCompleteTextView editCharset;

  @NonNull
  public final AutoCompleteTextView editHeaders;

  @NonNull
  public final AutoCompleteTextView editJs;

  @NonNull
  public final AutoCompleteTextView editMethod;

  @NonNull
  public final AutoCompleteTextView editRetry;

  @NonNull
  public final AutoCompleteTextView editType;

  @NonNull
  public final AutoCompleteTextView editWebJs;

  @NonNull
  public final TextInputLayout layoutBody;

  @NonNull
  public final TextInputLayout layoutCharset;

  @NonNull
  public final TextInputLayout layoutHeaders;

  @NonNull
  public final TextInputLayout layoutJs;

  @NonNull
  public final TextInputLayout layoutMethod;

  @NonNull
  public final TextInputLayout layoutRetry;

  @NonNull
  public final TextInputLayout layoutType;

  @NonNull
  public final TextInputLayout layoutWebJs;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final LinearLayout vwBg;

  /**
   * Private, so instances come only from bind, which passes views already checked to be non-null.
   */
  private DialogUrlOptionEditBinding(@NonNull FrameLayout rootView,
      @NonNull ThemeCheckBox cbUseWebView, @NonNull AutoCompleteTextView editBody,
      @NonNull AutoCompleteTextView editCharset, @NonNull AutoCompleteTextView editHeaders,
      @NonNull AutoCompleteTextView editJs, @NonNull AutoCompleteTextView editMethod,
      @NonNull AutoCompleteTextView editRetry, @NonNull AutoCompleteTextView editType,
      @NonNull AutoCompleteTextView editWebJs, @NonNull TextInputLayout layoutBody,
      @NonNull TextInputLayout layoutCharset, @NonNull TextInputLayout layoutHeaders,
      @NonNull TextInputLayout layoutJs, @NonNull TextInputLayout layoutMethod,
      @NonNull TextInputLayout layoutRetry, @NonNull TextInputLayout layoutType,
      @NonNull TextInputLayout layoutWebJs, @NonNull TextView tvOk, @NonNull LinearLayout vwBg) {
    this.rootView = rootView;
    this.cbUseWebView = cbUseWebView;
    this.editBody = editBody;
    this.editCharset = editCharset;
    this.editHeaders = editHeaders;
    this.editJs = editJs;
    this.editMethod = editMethod;
    this.editRetry = editRetry;
    this.editType = editType;
    this.editWebJs = editWebJs;
    this.layoutBody = layoutBody;
    this.layoutCharset = layoutCharset;
    this.layoutHeaders = layoutHeaders;
    this.layoutJs = layoutJs;
    this.layoutMethod = layoutMethod;
    this.layoutRetry = layoutRetry;
    this.layoutType = layoutType;
    this.layoutWebJs = layoutWebJs;
    this.tvOk = tvOk;
    this.vwBg = vwBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static DialogUrlOptionEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since it is dereferenced to
   * add the root.
   */
  @NonNull
  public static DialogUrlOptionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater returns the parent rather
    // than the inflated root when it attaches the view itself. Passing parent still lets the
    // root's layout params be generated from it.
    View root = inflater.inflate(R.layout.dialog_url_option_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks every required child, so a layout change that drops one of these ids fails here
    // at creation time rather than later on use.
    return bind(root);
  }

  /**
   * Lookups run in field order: the checkbox, the eight edit fields, the eight input layouts, then
   * tv_ok and vw_bg. If several ids are missing, only the first in that order is reported. A root
   * that is not a FrameLayout passes the lookups and then fails at the cast with a
   * ClassCastException.
   */
  @NonNull
  public static DialogUrlOptionEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed lookup leaves id set to the resource that failed, and the code after the block
    // turns that id into a name.
    missingId: {
      id = R.id.cb_use_web_view;
      ThemeCheckBox cbUseWebView = ViewBindings.findChildViewById(rootView, id);
      if (cbUseWebView == null) {
        break missingId;
      }

      id = R.id.edit_body;
      AutoCompleteTextView editBody = ViewBindings.findChildViewById(rootView, id);
      if (editBody == null) {
        break missingId;
      }

      id = R.id.edit_charset;
      AutoCompleteTextView editCharset = ViewBindings.findChildViewById(rootView, id);
      if (editCharset == null) {
        break missingId;
      }

      id = R.id.edit_headers;
      AutoCompleteTextView editHeaders = ViewBindings.findChildViewById(rootView, id);
      if (editHeaders == null) {
        break missingId;
      }

      id = R.id.edit_js;
      AutoCompleteTextView editJs = ViewBindings.findChildViewById(rootView, id);
      if (editJs == null) {
        break missingId;
      }

      id = R.id.edit_method;
      AutoCompleteTextView editMethod = ViewBindings.findChildViewById(rootView, id);
      if (editMethod == null) {
        break missingId;
      }

      id = R.id.edit_retry;
      AutoCompleteTextView editRetry = ViewBindings.findChildViewById(rootView, id);
      if (editRetry == null) {
        break missingId;
      }

      id = R.id.edit_type;
      AutoCompleteTextView editType = ViewBindings.findChildViewById(rootView, id);
      if (editType == null) {
        break missingId;
      }

      id = R.id.edit_web_js;
      AutoCompleteTextView editWebJs = ViewBindings.findChildViewById(rootView, id);
      if (editWebJs == null) {
        break missingId;
      }

      id = R.id.layout_body;
      TextInputLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layout_charset;
      TextInputLayout layoutCharset = ViewBindings.findChildViewById(rootView, id);
      if (layoutCharset == null) {
        break missingId;
      }

      id = R.id.layout_headers;
      TextInputLayout layoutHeaders = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaders == null) {
        break missingId;
      }

      id = R.id.layout_js;
      TextInputLayout layoutJs = ViewBindings.findChildViewById(rootView, id);
      if (layoutJs == null) {
        break missingId;
      }

      id = R.id.layout_method;
      TextInputLayout layoutMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutMethod == null) {
        break missingId;
      }

      id = R.id.layout_retry;
      TextInputLayout layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }

      id = R.id.layout_type;
      TextInputLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.layout_web_js;
      TextInputLayout layoutWebJs = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebJs == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.vw_bg;
      LinearLayout vwBg = ViewBindings.findChildViewById(rootView, id);
      if (vwBg == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null, so every field of the new
      // binding is set.
      return new DialogUrlOptionEditBinding((FrameLayout) rootView, cbUseWebView, editBody,
          editCharset, editHeaders, editJs, editMethod, editRetry, editType, editWebJs, layoutBody,
          layoutCharset, layoutHeaders, layoutJs, layoutMethod, layoutRetry, layoutType,
          layoutWebJs, tvOk, vwBg);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, if tv_ok
    // is absent, the message ends with the full resource name for that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
