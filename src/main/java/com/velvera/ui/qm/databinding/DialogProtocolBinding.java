/*
 * Binds the protocol dialog layout's RoundRectLayout root and its three text views tv_agree,
 * tv_info and tv_not_now into final fields. The class offers only bind, so the caller inflates the
 * layout and passes in its root. bind looks up each child in turn and throws on the first one that
 * is not found.
 */
package com.velvera.ui.qm.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.base.widget.RoundRectLayout;
import com.velvera.ui.qm.R;

public final class DialogProtocolBinding implements ViewBinding {
  @NonNull
  private final RoundRectLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNotNow;

  private DialogProtocolBinding(@NonNull final RoundRectLayout rootView,
      @NonNull final TextView tvAgree, @NonNull final TextView tvInfo,
      @NonNull final TextView tvNotNow) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvInfo = tvInfo;
    this.tvNotNow = tvNotNow;
  }

  @Override
  @NonNull
  public RoundRectLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProtocolBinding bind(@NonNull final View rootView) {
    // Lookups run in the order agree, info, not-now, and the exception message carries the
    // resource name of whichever is missing first. A root that is not a RoundRectLayout fails at
    // the cast instead.
    int id;
    id = R.id.tv_agree;
    final TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
    if (tvAgree != null) {
      id = R.id.tv_info;
      final TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo != null) {
        id = R.id.tv_not_now;
        final TextView tvNotNow = ViewBindings.findChildViewById(rootView, id);
        if (tvNotNow != null) {
          return new DialogProtocolBinding((RoundRectLayout) rootView, tvAgree, tvInfo, tvNotNow);
        }
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
