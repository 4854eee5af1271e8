/*
 * Binds a layout with a ConstraintLayout root to seven typed child fields: a toolbar, a
 * fast-scroll list, a refresh progress bar, two images, a LinearLayout and a text view. bind looks
 * up each child by ID in a fixed order and either builds the binding or throws naming the first ID
 * not found. getRoot returns the root given to bind.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.widget.anima.RefreshProgressBar;
import io.legado.app.ui.widget.recycler.scroller.FastScrollRecyclerView;

public final class DialogBookChangeSourceBinding implements ViewBinding {

  /**
   * Returned by getRoot as ConstraintLayout rather than plain View.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * Field names here do not mirror their IDs: bottomImage comes from iv_bottom, topImage from
   * iv_top and bottomBar from ll_bottom_bar, so search by ID when matching them to the layout.
   */
  @NonNull public final AppCompatImageView bottomImage;

  @NonNull public final AppCompatImageView topImage;

  @NonNull public final LinearLayout bottomBar;

  @NonNull public final FastScrollRecyclerView recyclerView;

  @NonNull public final RefreshProgressBar refreshProgressBar;

  @NonNull public final Toolbar toolBar;

  @NonNull public final TextView tvDur;

  private DialogBookChangeSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bottomImage, @NonNull AppCompatImageView topImage,
      @NonNull LinearLayout bottomBar, @NonNull FastScrollRecyclerView recyclerView,
      @NonNull RefreshProgressBar refreshProgressBar, @NonNull Toolbar toolBar,
      @NonNull TextView tvDur) {
    this.rootView = rootView;
    this.bottomImage = bottomImage;
    this.topImage = topImage;
    this.bottomBar = bottomBar;
    this.recyclerView = recyclerView;
    this.refreshProgressBar = refreshProgressBar;
    this.toolBar = toolBar;
    this.tvDur = tvDur;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookChangeSourceBinding bind(@NonNull View rootView) {
    // Survives the labeled block so the code after it knows which lookup failed.
    int id;
    // Lookups stop at the first missing child. If iv_bottom and iv_top both exist but
    // ll_bottom_bar does not, id is R.id.ll_bottom_bar and no later IDs are checked.
    missingId: {
      id = R.id.iv_bottom;
      AppCompatImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_progress_bar;
      RefreshProgressBar refreshProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (refreshProgressBar == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_dur;
      TextView tvDur = ViewBindings.findChildViewById(rootView, id);
      if (tvDur == null) {
        break missingId;
      }

      // Runs only after all seven lookups return non-null; a root of any type other than
      // ConstraintLayout makes this cast throw ClassCastException.
      return new DialogBookChangeSourceBinding((ConstraintLayout) rootView, bottomImage, topImage,
          bottomBar, recyclerView, refreshProgressBar, toolBar, tvDur);
    }
    // Only reached through a break, and it reports the full resource name of the last ID assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
