package com.velvera.base.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velvera.base.ui.R;

/** The reader's chapter preview: title, progress and the undo button. */
public final class ReaderChapterPopBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView ivUndo;
  @NonNull public final TextView tvProgress;
  @NonNull public final TextView tvTitle;

  private ReaderChapterPopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUndo,
      @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivUndo = ivUndo;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderChapterPopBinding bind(@NonNull View rootView) {
    return new ReaderChapterPopBinding((LinearLayout) rootView, rootView.findViewById(R.id.ivUndo),
        rootView.findViewById(R.id.tvProgress), rootView.findViewById(R.id.tvTitle));
  }
}
