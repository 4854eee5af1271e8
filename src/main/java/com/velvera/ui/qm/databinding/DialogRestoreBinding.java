/*
 * Binds the restore dialog layout: a CardView root holding a CardView named button and the text
 * view tvContent. The caller inflates the layout and passes its root to bind, which requires both
 * children and a CardView root.
 */
package com.velvera.ui.qm.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.ui.qm.R;

public final class DialogRestoreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView button;

  @NonNull
  public final TextView tvContent;

  private DialogRestoreBinding(@NonNull final CardView rootView, @NonNull final CardView button,
      @NonNull final TextView tvContent) {
    this.rootView = rootView;
    this.button = button;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRestoreBinding bind(@NonNull final View rootView) {
    // If button is absent, tvContent is never searched and the message names button. When both are
    // found, the constructor receives only non-null references.
    int id;
    id = R.id.button;
    final CardView button = ViewBindings.findChildViewById(rootView, id);
    if (button != null) {
      id = R.id.tvContent;
      final TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent != null) {
        return new DialogRestoreBinding((CardView) rootView, button, tvContent);
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
