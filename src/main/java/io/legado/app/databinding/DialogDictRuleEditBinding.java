/*
 * Wraps an inflated dialog whose root is a FrameLayout and exposes a toolbar and three edit
 * fields. bind finds the four views by id in order and builds the binding only if all of them
 * exist. Otherwise it throws a NullPointerException naming the first absent id.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.lib.theme.view.ThemeEditText;

public final class DialogDictRuleEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ThemeEditText tvRuleName;

  @NonNull
  public final ThemeEditText tvShowRule;

  @NonNull
  public final ThemeEditText tvUrlRule;

  /**
   * Private; bind calls it only after all four lookups return non-null views.
   */
  private DialogDictRuleEditBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolBar,
      @NonNull ThemeEditText tvRuleName, @NonNull ThemeEditText tvShowRule,
      @NonNull ThemeEditText tvUrlRule) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.tvRuleName = tvRuleName;
    this.tvShowRule = tvShowRule;
    this.tvUrlRule = tvUrlRule;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDictRuleEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_rule_name;
      ThemeEditText tvRuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleName == null) {
        break missingId;
      }

      id = R.id.tv_show_rule;
      ThemeEditText tvShowRule = ViewBindings.findChildViewById(rootView, id);
      if (tvShowRule == null) {
        break missingId;
      }

      id = R.id.tv_url_rule;
      ThemeEditText tvUrlRule = ViewBindings.findChildViewById(rootView, id);
      if (tvUrlRule == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException for any other root type.
      return new DialogDictRuleEditBinding((FrameLayout) rootView, toolBar, tvRuleName, tvShowRule,
          tvUrlRule);
    }
    // When tv_url_rule is absent, for example, id still holds R.id.tv_url_rule here, because it
    // was assigned just before that failed lookup, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
