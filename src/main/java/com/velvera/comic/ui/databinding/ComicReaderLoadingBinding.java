package com.velvera.comic.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.velvera.comic.ui.R;

/** Views of layout comic_reader_loading. */
public final class ComicReaderLoadingBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final TextView tvLoadingMessage;
  @NonNull public final CardView cvChangeSite;
  @NonNull public final ImageView ivLoadingClose;

  private ComicReaderLoadingBinding(@NonNull FrameLayout rootView, @NonNull TextView tvLoadingMessage, @NonNull CardView cvChangeSite, @NonNull ImageView ivLoadingClose) {
    this.rootView = rootView;
    this.tvLoadingMessage = tvLoadingMessage;
    this.cvChangeSite = cvChangeSite;
    this.ivLoadingClose = ivLoadingClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComicReaderLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comic_reader_loading, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ComicReaderLoadingBinding bind(@NonNull View rootView) {
    return new ComicReaderLoadingBinding((FrameLayout) rootView, rootView.findViewById(R.id.tvLoadingMessage), rootView.findViewById(R.id.cvChangeSite), rootView.findViewById(R.id.ivLoadingClose));
  }
}
