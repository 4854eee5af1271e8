/*
 * Binds a layout with a RelativeLayout root to a debug button, a nested header, a theme switch and
 * two text views for channel and version. bind looks up the children by id in order and stops with
 * an error naming the first one missing. The header view is not stored itself: it is handed to
 * FragmentMeHeadBinding.bind, and that nested binding object becomes the head field.
 */
package com.velvera.ui.qm.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.ui.qm.R;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View debugButton;

  /**
   * Holds a binding object rather than a view; its views are reached through it, for example
   * head.getRoot().
   */
  @NonNull
  public final FragmentMeHeadBinding head;

  @NonNull
  public final SwitchCompat switchTheme;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvVersion;

  private FragmentMeBinding(@NonNull RelativeLayout rootView, @NonNull View debugButton,
      @NonNull FragmentMeHeadBinding head, @NonNull SwitchCompat switchTheme,
      @NonNull TextView tvChannel, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.debugButton = debugButton;
    this.head = head;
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
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.debugButton;
      View debugButton = ViewBindings.findChildViewById(rootView, id);
      if (debugButton == null) {
        break missingId;
      }

      id = R.id.head;
      // Looked up only as a plain View because it is passed straight to the nested binding's bind
      // rather than kept.
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so whatever the nested bind does happens before
      // switchTheme, tvChannel and tvVersion are looked up.
      FragmentMeHeadBinding headBinding = FragmentMeHeadBinding.bind(head);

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

      // The root is cast to RelativeLayout only after all children, including the nested header,
      // have been resolved.
      return new FragmentMeBinding((RelativeLayout) rootView, debugButton, headBinding, switchTheme,
          tvChannel, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
