/*
 * Binds a chapter progress bar layout whose root is a LinearLayout, with previous and next chapter
 * text buttons and a progress seek bar. bind resolves the three children by id and returns an
 * instance in which the root fills both rootLayout and containerLayout. If a child is missing, it
 * throws with that child's resource name.
 */
package com.velvera.comic.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.comic.ui.R;

public final class ComicReaderBottomBarProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView btnLastChapter;

  @NonNull
  public final TextView btnNextChapter;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final SeekBar sbProgress;

  private ComicReaderBottomBarProgressBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView btnLastChapter, @NonNull TextView btnNextChapter,
      @NonNull LinearLayout containerLayout, @NonNull SeekBar sbProgress) {
    this.rootLayout = rootLayout;
    this.btnLastChapter = btnLastChapter;
    this.btnNextChapter = btnNextChapter;
    this.containerLayout = containerLayout;
    this.sbProgress = sbProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ComicReaderBottomBarProgressBinding bind(@NonNull View rootView) {
    // The order is last chapter, next chapter, then progress. viewId always holds the id of the
    // lookup being tried when a break occurs.
    int viewId = R.id.btnLastChapter;
    missingId: {
      TextView btnLastChapter = ViewBindings.findChildViewById(rootView, viewId);
      if (btnLastChapter == null) {
        break missingId;
      }
      viewId = R.id.btnNextChapter;
      TextView btnNextChapter = ViewBindings.findChildViewById(rootView, viewId);
      if (btnNextChapter == null) {
        break missingId;
      }
      // The cast sits between lookups. If either button is missing, the error path runs without
      // casting. Once both are found, a root that is not a LinearLayout throws ClassCastException
      // before sbProgress is checked.
      final LinearLayout linearLayout = (LinearLayout) rootView;
      viewId = R.id.sbProgress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, viewId);
      if (sbProgress == null) {
        break missingId;
      }

      // linearLayout is passed twice, supplying both rootLayout and containerLayout.
      return new ComicReaderBottomBarProgressBinding(linearLayout, btnLastChapter,
          btnNextChapter, linearLayout, sbProgress);
    }
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
