/*
 * Holds typed references to the views of the main sites screen, under a ConstraintLayout root. The
 * static bind method looks up each required child by resource id below a given root view. Only
 * when all sixteen are found does it call the private constructor, which stores them in public
 * final fields; getRoot then returns the root. A missing child stops binding with a
 * NullPointerException that names its resource, so a partly filled binding is never returned.
 */
package com.velvera.base.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.base.ui.R;
import com.velvera.base.widget.StatusBarView;

public final class BaseLayoutFragmentMainSitesBinding implements ViewBinding {
  /**
   * Root of the layout, set once from the view passed to bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ConstraintLayout browserView;

  @NonNull
  public final ImageView buttonBack;

  /**
   * Bound from the id button_collect, which is spelled differently from this field.
   */
  @NonNull
  public final ImageView buttonCollect;

  /**
   * Bound from the id button_discover.
   */
  @NonNull
  public final CardView buttonDiscover;

  @NonNull
  public final LinearLayout buttonEdit;

  @NonNull
  public final ImageView buttonForward;

  @NonNull
  public final ImageView buttonHome;

  @NonNull
  public final CardView buttonUrl;

  /**
   * Bound from the id llModule, so searching the layout for this field's name will not find it.
   */
  @NonNull
  public final LinearLayout moduleLayout;

  /**
   * List bound from the id rvIndex.
   */
  @NonNull
  public final RecyclerView indexList;

  /**
   * List bound from the id rvModule.
   */
  @NonNull
  public final RecyclerView moduleList;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final LinearLayout titleBar;

  /**
   * Bound from the id tv_read.
   */
  @NonNull
  public final TextView readText;

  @NonNull
  public final FrameLayout webContainer;

  /**
   * Private, so instances come only from bind, and only after every view has been found non-null.
   */
  private BaseLayoutFragmentMainSitesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull ConstraintLayout browserView,
      @NonNull ImageView buttonBack, @NonNull ImageView buttonCollect,
      @NonNull CardView buttonDiscover, @NonNull LinearLayout buttonEdit,
      @NonNull ImageView buttonForward, @NonNull ImageView buttonHome,
      @NonNull CardView buttonUrl, @NonNull LinearLayout moduleLayout,
      @NonNull RecyclerView indexList, @NonNull RecyclerView moduleList,
      @NonNull StatusBarView statusBar, @NonNull LinearLayout titleBar, @NonNull TextView readText,
      @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.browserView = browserView;
    this.buttonBack = buttonBack;
    this.buttonCollect = buttonCollect;
    this.buttonDiscover = buttonDiscover;
    this.buttonEdit = buttonEdit;
    this.buttonForward = buttonForward;
    this.buttonHome = buttonHome;
    this.buttonUrl = buttonUrl;
    this.moduleLayout = moduleLayout;
    this.indexList = indexList;
    this.moduleList = moduleList;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.readText = readText;
    this.webContainer = webContainer;
  }

  /**
   * Returns the same view given to bind, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each step sets id before its lookup, so a null result leaves the labelled block with id naming
   * that view. Lookups run in field order, so only the first missing view is reported: if
   * buttonHome and titleBar are both absent, the message names buttonHome.
   */
  @NonNull
  public static BaseLayoutFragmentMainSitesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.browserView;
      ConstraintLayout browserView = ViewBindings.findChildViewById(rootView, id);
      if (browserView == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_collect;
      ImageView buttonCollect = ViewBindings.findChildViewById(rootView, id);
      if (buttonCollect == null) {
        break missingId;
      }

      id = R.id.button_discover;
      CardView buttonDiscover = ViewBindings.findChildViewById(rootView, id);
      if (buttonDiscover == null) {
        break missingId;
      }

      id = R.id.buttonEdit;
      LinearLayout buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.buttonForward;
      ImageView buttonForward = ViewBindings.findChildViewById(rootView, id);
      if (buttonForward == null) {
        break missingId;
      }

      id = R.id.buttonHome;
      ImageView buttonHome = ViewBindings.findChildViewById(rootView, id);
      if (buttonHome == null) {
        break missingId;
      }

      id = R.id.buttonUrl;
      CardView buttonUrl = ViewBindings.findChildViewById(rootView, id);
      if (buttonUrl == null) {
        break missingId;
      }

      id = R.id.llModule;
      LinearLayout moduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (moduleLayout == null) {
        break missingId;
      }

      id = R.id.rvIndex;
      RecyclerView indexList = ViewBindings.findChildViewById(rootView, id);
      if (indexList == null) {
        break missingId;
      }

      id = R.id.rvModule;
      RecyclerView moduleList = ViewBindings.findChildViewById(rootView, id);
      if (moduleList == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView readText = ViewBindings.findChildViewById(rootView, id);
      if (readText == null) {
        break missingId;
      }

      id = R.id.webContainer;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after all children were found.
      return new BaseLayoutFragmentMainSitesBinding((ConstraintLayout) rootView, bottomBar,
          browserView, buttonBack, buttonCollect, buttonDiscover, buttonEdit, buttonForward,
          buttonHome, buttonUrl, moduleLayout, indexList, moduleList, statusBar, titleBar, readText,
          webContainer);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
