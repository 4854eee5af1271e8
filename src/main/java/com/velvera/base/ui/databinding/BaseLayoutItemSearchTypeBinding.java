/*
 * Binds a layout made of one TextView, exposing it both as the root and as textView.
 */
package com.velvera.base.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BaseLayoutItemSearchTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private BaseLayoutItemSearchTypeBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutItemSearchTypeBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because the NonNull annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the text view, so both fields hold the same object; any other view type
    // fails this cast.
    TextView textView = (TextView) rootView;

    return new BaseLayoutItemSearchTypeBinding((TextView) rootView, textView);
  }
}
