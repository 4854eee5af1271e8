/*
 * Binds a RelativeLayout-rooted screen to typed fields for a debug view, a nested head layout, a
 * RecyclerView, a theme switch and two text views. bind resolves the six children by id in
 * declaration order and wraps the head view in NovelFragmentMeHeadBinding. It raises a
 * NullPointerException naming the first id that cannot be found.
 */
package com.velvera.ui.qm.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.ui.qm.R;

public final class NovelFragmentMeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View debugButton;

  @NonNull
  public final NovelFragmentMeHeadBinding head;

  @NonNull
  public final RecyclerView rvOther;

  @NonNull
  public final SwitchCompat switchTheme;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvVersion;

  private NovelFragmentMeBinding(@NonNull RelativeLayout rootView, @NonNull View debugButton,
      @NonNull NovelFragmentMeHeadBinding head, @NonNull RecyclerView rvOther,
      @NonNull SwitchCompat switchTheme, @NonNull TextView tvChannel, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.debugButton = debugButton;
    this.head = head;
    this.rvOther = rvOther;
    this.switchTheme = switchTheme;
    this.tvChannel = tvChannel;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelFragmentMeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // Each null result breaks here to the throw after the block; only a full set of six views
    // reaches the return.
    missingId: {
      id = R.id.debugButton;
      View debugButton = ViewBindings.findChildViewById(rootView, id);
      if (debugButton == null) {
        break missingId;
      }

      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Built before the rvOther, switchTheme, tvChannel and tvVersion lookups, so a failure in
      // any of those discards this nested binding.
      NovelFragmentMeHeadBinding binding_head = NovelFragmentMeHeadBinding.bind(head);

      id = R.id.rvOther;
      RecyclerView rvOther = ViewBindings.findChildViewById(rootView, id);
      if (rvOther == null) {
        break missingId;
      }

      id = R.id.switchTheme;
      SwitchCompat switchTheme = ViewBindings.findChildViewById(rootView, id);
      if (switchTheme == null) {
        break missingId;
      }

      id = R.id.tvChannel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child has been found.
      return new NovelFragmentMeBinding((RelativeLayout) rootView, debugButton, binding_head,
          rvOther, switchTheme, tvChannel, tvVersion);
    }
    // For example, a layout lacking tvChannel leaves id at R.id.tvChannel, and getResourceName
    // turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
