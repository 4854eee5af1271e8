/*
 * Wraps an inflated brightness panel layout whose root is a ConstraintLayout, giving typed
 * references to its seek bar, two image views, two switches and the rows and divider around them.
 * Callers obtain the root view elsewhere and pass it to bind. bind looks up every required child
 * by id in a fixed order, then either returns a filled instance or throws an exception naming the
 * first id it could not find. All fields are final and set once in the private constructor, so
 * instances come only from bind.
 */
package com.velvera.comic.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.comic.ui.R;

public final class ComicReaderBottomBarBrightnessBinding implements ViewBinding {
  /**
   * Same object as containerLayout. getRoot exposes it to satisfy the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Not a separate child view: bind passes the cast root for both this field and rootLayout.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final LinearLayout customBrightnessLl;

  @NonNull
  public final ImageView ivBrightnessDown;

  @NonNull
  public final ImageView ivBrightnessUp;

  @NonNull
  public final RelativeLayout protectEyeRl;

  @NonNull
  public final SeekBar sbBrightness;

  @NonNull
  public final View separateLineBottom;

  @NonNull
  public final SwitchCompat swProtectEye;

  @NonNull
  public final SwitchCompat swSystemBrightness;

  @NonNull
  public final RelativeLayout systemBrightnessRl;

  /**
   * Private so that every instance is created through bind's lookups. The arguments are stored as
   * given, with no further checks.
   */
  private ComicReaderBottomBarBrightnessBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout containerLayout, @NonNull LinearLayout customBrightnessLl,
      @NonNull ImageView ivBrightnessDown, @NonNull ImageView ivBrightnessUp,
      @NonNull RelativeLayout protectEyeRl, @NonNull SeekBar sbBrightness,
      @NonNull View separateLineBottom, @NonNull SwitchCompat swProtectEye,
      @NonNull SwitchCompat swSystemBrightness, @NonNull RelativeLayout systemBrightnessRl) {
    this.rootLayout = rootLayout;
    this.containerLayout = containerLayout;
    this.customBrightnessLl = customBrightnessLl;
    this.ivBrightnessDown = ivBrightnessDown;
    this.ivBrightnessUp = ivBrightnessUp;
    this.protectEyeRl = protectEyeRl;
    this.sbBrightness = sbBrightness;
    this.separateLineBottom = separateLineBottom;
    this.swProtectEye = swProtectEye;
    this.swSystemBrightness = swSystemBrightness;
    this.systemBrightnessRl = systemBrightnessRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ComicReaderBottomBarBrightnessBinding bind(@NonNull View rootView) {
    // The cast runs before any child lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException rather than the missing-view error.
    final ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
    // viewId is reassigned before each lookup, so on a break it still holds the id that failed.
    // For example, if sbBrightness is absent, the message names that id and the four views already
    // found are discarded.
    int viewId = R.id.custom_brightness_ll;
    // Any break in this labeled block jumps past the return to the error path. The method returns
    // normally only after all nine lookups succeed.
    missingId: {
      LinearLayout customBrightnessLl = ViewBindings.findChildViewById(rootView, viewId);
      if (customBrightnessLl == null) {
        break missingId;
      }
      viewId = R.id.ivBrightnessDown;
      ImageView ivBrightnessDown = ViewBindings.findChildViewById(rootView, viewId);
      if (ivBrightnessDown == null) {
        break missingId;
      }
      viewId = R.id.ivBrightnessUp;
      ImageView ivBrightnessUp = ViewBindings.findChildViewById(rootView, viewId);
      if (ivBrightnessUp == null) {
        break missingId;
      }
      viewId = R.id.protect_eye_rl;
      RelativeLayout protectEyeRl = ViewBindings.findChildViewById(rootView, viewId);
      if (protectEyeRl == null) {
        break missingId;
      }
      viewId = R.id.sbBrightness;
      SeekBar sbBrightness = ViewBindings.findChildViewById(rootView, viewId);
      if (sbBrightness == null) {
        break missingId;
      }
      viewId = R.id.separate_line_bottom;
      View separateLineBottom = ViewBindings.findChildViewById(rootView, viewId);
      if (separateLineBottom == null) {
        break missingId;
      }
      viewId = R.id.swProtectEye;
      SwitchCompat swProtectEye = ViewBindings.findChildViewById(rootView, viewId);
      if (swProtectEye == null) {
        break missingId;
      }
      viewId = R.id.swSystemBrightness;
      SwitchCompat swSystemBrightness = ViewBindings.findChildViewById(rootView, viewId);
      if (swSystemBrightness == null) {
        break missingId;
      }
      viewId = R.id.system_brightness_rl;
      RelativeLayout systemBrightnessRl = ViewBindings.findChildViewById(rootView, viewId);
      if (systemBrightnessRl == null) {
        break missingId;
      }

      return new ComicReaderBottomBarBrightnessBinding((ConstraintLayout) rootView,
          constraintLayout, customBrightnessLl, ivBrightnessDown, ivBrightnessUp, protectEyeRl,
          sbBrightness, separateLineBottom, swProtectEye, swSystemBrightness, systemBrightnessRl);
    }
    // Reached only through a break. It turns the failing numeric id into its resource name so the
    // exception message is readable.
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
