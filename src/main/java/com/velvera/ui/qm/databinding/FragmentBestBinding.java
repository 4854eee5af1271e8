/*
 * Binds a fragment layout whose ConstraintLayout root holds a status bar, a title bar, a search
 * icon, the text view tvChangeModule and a FrameLayout container. bind resolves five required
 * children in order and stores them. Two field names differ from their layout IDs:
 * fragmentContainer comes from R.id.fragment and searchIcon from R.id.ivSearch.
 */
package com.velvera.ui.qm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.base.widget.StatusBarView;
import com.velvera.ui.qm.R;

public final class FragmentBestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final StatusBarView statusBar;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tvChangeModule;

  private FragmentBestBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final FrameLayout fragmentContainer, @NonNull final ImageView searchIcon,
      @NonNull final StatusBarView statusBar, @NonNull final View titleBar,
      @NonNull final TextView tvChangeModule) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.searchIcon = searchIcon;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.tvChangeModule = tvChangeModule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBestBinding bind(@NonNull final View rootView) {
    int id;
    // Looked up by R.id.fragment, not by the field name. Renaming either side means keeping this
    // mapping in step.
    id = R.id.fragment;
    final FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
    if (fragmentContainer != null) {
      // Likewise, the icon's ID is ivSearch while its field is searchIcon.
      id = R.id.ivSearch;
      final ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon != null) {
        id = R.id.statusBar;
        final StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
        if (statusBar != null) {
          id = R.id.titleBar;
          final View titleBar = ViewBindings.findChildViewById(rootView, id);
          if (titleBar != null) {
            id = R.id.tvChangeModule;
            final TextView tvChangeModule = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeModule != null) {
              return new FragmentBestBinding((ConstraintLayout) rootView, fragmentContainer,
                  searchIcon, statusBar, titleBar, tvChangeModule);
            }
          }
        }
      }
    }
    // Reached when any lookup above returns null, and id still holds that lookup's ID. For
    // example, a missing status bar yields a message ending in statusBar's resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
