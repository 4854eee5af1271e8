/*
 * Binds a verification code dialog layout: a LinearLayout root with a toolbar, a themed edit text
 * and an image view. Callers inflate the layout themselves and pass its root to bind. bind looks
 * up the three children by id and returns a binding holding them, or throws a NullPointerException
 * carrying the resource name of the first one not found.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.lib.theme.view.ThemeEditText;

public final class DialogVerificationCodeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ThemeEditText verificationCode;

  @NonNull
  public final AppCompatImageView verificationCodeImageView;

  /**
   * Private, so the only source of instances is bind, after each view has passed its null check.
   */
  private DialogVerificationCodeViewBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolBar,
      @NonNull ThemeEditText verificationCode,
      @NonNull AppCompatImageView verificationCodeImageView) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.verificationCode = verificationCode;
    this.verificationCodeImageView = verificationCodeImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups go tool_bar, verification_code, verification_code_image_view; if the first two are
   * both missing, the message names tool_bar only. The LinearLayout cast runs last, so a root of
   * another type that has all three children raises ClassCastException instead.
   */
  @NonNull
  public static DialogVerificationCodeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.verification_code;
      ThemeEditText verificationCode = ViewBindings.findChildViewById(rootView, id);
      if (verificationCode == null) {
        break missingId;
      }

      id = R.id.verification_code_image_view;
      AppCompatImageView verificationCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeImageView == null) {
        break missingId;
      }

      return new DialogVerificationCodeViewBinding((LinearLayout) rootView, toolBar,
          verificationCode, verificationCodeImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
