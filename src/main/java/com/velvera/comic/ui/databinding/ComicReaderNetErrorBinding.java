package com.velvera.comic.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.velvera.comic.ui.R;

/** Views of layout comic_reader_net_error. */
public final class ComicReaderNetErrorBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView tvNetRetry;

  private ComicReaderNetErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNetRetry) {
    this.rootView = rootView;
    this.tvNetRetry = tvNetRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComicReaderNetErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comic_reader_net_error, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ComicReaderNetErrorBinding bind(@NonNull View rootView) {
    return new ComicReaderNetErrorBinding((LinearLayout) rootView, rootView.findViewById(R.id.tvNetRetry));
  }
}
