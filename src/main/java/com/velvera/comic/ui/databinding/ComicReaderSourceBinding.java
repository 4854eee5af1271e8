package com.velvera.comic.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.velvera.comic.ui.R;

/** Views of layout comic_reader_source. */
public final class ComicReaderSourceBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final View mask;
  @NonNull public final LinearLayout sourceBar;
  @NonNull public final LinearLayout sourceBarHeader;
  @NonNull public final TextView tvTitle;
  @NonNull public final ProgressBar pbSearching;
  @NonNull public final RecyclerView rvSource;

  private ComicReaderSourceBinding(@NonNull FrameLayout rootView, @NonNull View mask, @NonNull LinearLayout sourceBar, @NonNull LinearLayout sourceBarHeader, @NonNull TextView tvTitle, @NonNull ProgressBar pbSearching, @NonNull RecyclerView rvSource) {
    this.rootView = rootView;
    this.mask = mask;
    this.sourceBar = sourceBar;
    this.sourceBarHeader = sourceBarHeader;
    this.tvTitle = tvTitle;
    this.pbSearching = pbSearching;
    this.rvSource = rvSource;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComicReaderSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comic_reader_source, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ComicReaderSourceBinding bind(@NonNull View rootView) {
    return new ComicReaderSourceBinding((FrameLayout) rootView, rootView.findViewById(R.id.mask), rootView.findViewById(R.id.sourceBar), rootView.findViewById(R.id.sourceBarHeader), rootView.findViewById(R.id.tvTitle), rootView.findViewById(R.id.pbSearching), rootView.findViewById(R.id.rvSource));
  }
}
