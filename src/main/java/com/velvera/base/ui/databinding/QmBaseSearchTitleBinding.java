package com.velvera.base.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velvera.base.ui.R;
import com.velvera.base.widget.ClearEditText;

/** View binding of qm_base_search_title: back, title, input, search, type and platform views. */
public final class QmBaseSearchTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView btnBack;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView gdtPlatform;
  @NonNull
  public final TextView btnType;
  @NonNull
  public final ClearEditText etInput;
  @NonNull
  public final TextView btnSearch;

  private QmBaseSearchTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.btnBack = rootView.findViewById(R.id.btnBack);
    this.tvTitle = rootView.findViewById(R.id.tvTitle);
    this.gdtPlatform = rootView.findViewById(R.id.gdtPlatform);
    this.btnType = rootView.findViewById(R.id.btnType);
    this.etInput = rootView.findViewById(R.id.etInput);
    this.btnSearch = rootView.findViewById(R.id.btnSearch);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QmBaseSearchTitleBinding bind(@NonNull View rootView) {
    return new QmBaseSearchTitleBinding((LinearLayout) rootView);
  }
}
