package com.velvera.update.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.update.ui.R;

/**
 * Binding for update_activity_update: a LinearLayout root with the version texts, the progress
 * row and the buttons; btOk is a FrameLayout holding tvOk.
 */
public final class UpdateActivityUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final LinearLayout progressView;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView btDownload;

  @NonNull
  public final TextView btOpen;

  @NonNull
  public final ImageView btCancel;

  @NonNull
  public final FrameLayout btOk;

  @NonNull
  public final TextView tvOk;

  private UpdateActivityUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvVersion,
      @NonNull TextView tvSize,
      @NonNull TextView tvContent,
      @NonNull LinearLayout progressView,
      @NonNull TextView tvProgress,
      @NonNull ProgressBar pbProgress,
      @NonNull TextView btDownload,
      @NonNull TextView btOpen,
      @NonNull ImageView btCancel,
      @NonNull FrameLayout btOk,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvVersion = tvVersion;
    this.tvSize = tvSize;
    this.tvContent = tvContent;
    this.progressView = progressView;
    this.tvProgress = tvProgress;
    this.pbProgress = pbProgress;
    this.btDownload = btDownload;
    this.btOpen = btOpen;
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.update_activity_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateActivityUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.progressView;
      LinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.btDownload;
      TextView btDownload = ViewBindings.findChildViewById(rootView, id);
      if (btDownload == null) {
        break missingId;
      }

      id = R.id.btOpen;
      TextView btOpen = ViewBindings.findChildViewById(rootView, id);
      if (btOpen == null) {
        break missingId;
      }

      id = R.id.btCancel;
      ImageView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btOk;
      FrameLayout btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new UpdateActivityUpdateBinding((LinearLayout) rootView, tvVersion, tvSize, tvContent, progressView, tvProgress, pbProgress, btDownload, btOpen, btCancel, btOk, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
