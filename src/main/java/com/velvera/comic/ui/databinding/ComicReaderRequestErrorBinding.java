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

/** Views of layout comic_reader_request_error. */
public final class ComicReaderRequestErrorBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView tvPrevSite;
  @NonNull public final TextView tvNextSite;
  @NonNull public final TextView tvSelectSite;

  private ComicReaderRequestErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPrevSite, @NonNull TextView tvNextSite, @NonNull TextView tvSelectSite) {
    this.rootView = rootView;
    this.tvPrevSite = tvPrevSite;
    this.tvNextSite = tvNextSite;
    this.tvSelectSite = tvSelectSite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComicReaderRequestErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comic_reader_request_error, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ComicReaderRequestErrorBinding bind(@NonNull View rootView) {
    return new ComicReaderRequestErrorBinding((LinearLayout) rootView, rootView.findViewById(R.id.tvPrevSite), rootView.findViewById(R.id.tvNextSite), rootView.findViewById(R.id.tvSelectSite));
  }
}
