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

/** Views of layout comic_reader_timeout. */
public final class ComicReaderTimeoutBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView tvTimeoutChangeSite;

  private ComicReaderTimeoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTimeoutChangeSite) {
    this.rootView = rootView;
    this.tvTimeoutChangeSite = tvTimeoutChangeSite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComicReaderTimeoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comic_reader_timeout, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ComicReaderTimeoutBinding bind(@NonNull View rootView) {
    return new ComicReaderTimeoutBinding((LinearLayout) rootView, rootView.findViewById(R.id.tvTimeoutChangeSite));
  }
}
