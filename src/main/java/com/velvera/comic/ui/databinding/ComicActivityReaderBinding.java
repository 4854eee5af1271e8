/*
 * Wraps the comic reader screen's layout in a typed binding with one final field per required
 * view. The inflate overloads always inflate R.layout.comic_activity_reader unattached, add the
 * root to the parent only when asked, and then hand the root to bind. bind looks up each required
 * id in a fixed order and wraps included sub-layouts with their own binding's bind. It either
 * returns a fully populated instance or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.velvera.comic.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ZoomableRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velvera.base.ui.databinding.BaseLayoutReaderWebModeBinding;
import com.velvera.base.widget.ClickAreaFrameLayout;
import com.velvera.comic.ui.R;

public final class ComicActivityReaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the binding built by ComicReaderActionBarBinding.bind on the view with id action_bar,
   * not that view itself; catalog, flLoading, flTimeout, llNetError, llRequestError, sourcePanel
   * and web follow the same pattern.
   */
  @NonNull
  public final ComicReaderActionBarBinding actionBar;

  @NonNull
  public final ComicReaderCatalogBinding catalog;

  @NonNull
  public final ClickAreaFrameLayout contentLayout;

  /**
   * Kept as a plain View because bind looks it up without a narrower type and has no binding class
   * for it.
   */
  @NonNull
  public final View eyeModeView;

  @NonNull
  public final ComicReaderLoadingBinding flLoading;

  @NonNull
  public final ComicReaderTimeoutBinding flTimeout;

  @NonNull
  public final ComicReaderNetErrorBinding llNetError;

  @NonNull
  public final ComicReaderRequestErrorBinding llRequestError;

  @NonNull
  public final ZoomableRecyclerView rvContent;

  @NonNull
  public final ComicReaderSourceBinding sourcePanel;

  @NonNull
  public final LinearLayout stickyTopBar;

  @NonNull
  public final TextView tvReadingInfo;

  @NonNull
  public final ViewPager2 vpContent;

  @NonNull
  public final BaseLayoutReaderWebModeBinding web;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once bind
   * returns.
   */
  private ComicActivityReaderBinding(@NonNull FrameLayout rootView,
      @NonNull ComicReaderActionBarBinding actionBar, @NonNull ComicReaderCatalogBinding catalog,
      @NonNull ClickAreaFrameLayout contentLayout, @NonNull View eyeModeView,
      @NonNull ComicReaderLoadingBinding flLoading, @NonNull ComicReaderTimeoutBinding flTimeout,
      @NonNull ComicReaderNetErrorBinding llNetError,
      @NonNull ComicReaderRequestErrorBinding llRequestError,
      @NonNull ZoomableRecyclerView rvContent, @NonNull ComicReaderSourceBinding sourcePanel,
      @NonNull LinearLayout stickyTopBar, @NonNull TextView tvReadingInfo,
      @NonNull ViewPager2 vpContent, @NonNull BaseLayoutReaderWebModeBinding web) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.catalog = catalog;
    this.contentLayout = contentLayout;
    this.eyeModeView = eyeModeView;
    this.flLoading = flLoading;
    this.flTimeout = flTimeout;
    this.llNetError = llNetError;
    this.llRequestError = llRequestError;
    this.rvContent = rvContent;
    this.sourcePanel = sourcePanel;
    this.stickyTopBar = stickyTopBar;
    this.tvReadingInfo = tvReadingInfo;
    this.vpContent = vpContent;
    this.web = web;
  }

  /**
   * Returns the same view that was passed to bind, cast to FrameLayout there.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without a parent's layout params and
   * is not attached anywhere.
   */
  @NonNull
  public static ComicActivityReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComicActivityReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the layout's own root rather than
    // the parent. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.comic_activity_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids under rootView one after another, and the order matters for error reporting. id
   * always holds the last id tried, so the exception names the first missing one. For example, if
   * action_bar is found but catalog is not, id equals R.id.catalog at the break and the message
   * ends with that id's resource name.
   */
  @NonNull
  public static ComicActivityReaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block whose break skips the return statement and falls through to the error path
    // below.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // A missing view inside the included layout is reported by
      // ComicReaderActionBarBinding.bind's own exception, not by this method.
      ComicReaderActionBarBinding binding_actionBar = ComicReaderActionBarBinding.bind(actionBar);

      id = R.id.catalog;
      View catalog = ViewBindings.findChildViewById(rootView, id);
      if (catalog == null) {
        break missingId;
      }
      ComicReaderCatalogBinding binding_catalog = ComicReaderCatalogBinding.bind(catalog);

      id = R.id.contentLayout;
      // The generic return type is narrowed to ClickAreaFrameLayout at this assignment, so a view
      // of another class with this id throws ClassCastException instead of returning null.
      ClickAreaFrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.eyeModeView;
      View eyeModeView = ViewBindings.findChildViewById(rootView, id);
      if (eyeModeView == null) {
        break missingId;
      }

      id = R.id.flLoading;
      View flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }
      ComicReaderLoadingBinding binding_flLoading = ComicReaderLoadingBinding.bind(flLoading);

      id = R.id.flTimeout;
      View flTimeout = ViewBindings.findChildViewById(rootView, id);
      if (flTimeout == null) {
        break missingId;
      }
      ComicReaderTimeoutBinding binding_flTimeout = ComicReaderTimeoutBinding.bind(flTimeout);

      id = R.id.ll_net_error;
      View llNetError = ViewBindings.findChildViewById(rootView, id);
      if (llNetError == null) {
        break missingId;
      }
      ComicReaderNetErrorBinding binding_llNetError = ComicReaderNetErrorBinding.bind(llNetError);

      id = R.id.ll_request_error;
      View llRequestError = ViewBindings.findChildViewById(rootView, id);
      if (llRequestError == null) {
        break missingId;
      }
      ComicReaderRequestErrorBinding binding_llRequestError = ComicReaderRequestErrorBinding.bind(llRequestError);

      id = R.id.rvContent;
      ZoomableRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.sourcePanel;
      View sourcePanel = ViewBindings.findChildViewById(rootView, id);
      if (sourcePanel == null) {
        break missingId;
      }
      ComicReaderSourceBinding binding_sourcePanel = ComicReaderSourceBinding.bind(sourcePanel);

      id = R.id.stickyTopBar;
      LinearLayout stickyTopBar = ViewBindings.findChildViewById(rootView, id);
      if (stickyTopBar == null) {
        break missingId;
      }

      id = R.id.tvReadingInfo;
      TextView tvReadingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReadingInfo == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      id = R.id.web;
      View web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }
      BaseLayoutReaderWebModeBinding binding_web = BaseLayoutReaderWebModeBinding.bind(web);

      // Requires the layout root to be a FrameLayout; any other root type fails with
      // ClassCastException at this cast.
      return new ComicActivityReaderBinding((FrameLayout) rootView, binding_actionBar,
          binding_catalog, contentLayout, eyeModeView, binding_flLoading, binding_flTimeout,
          binding_llNetError, binding_llRequestError, rvContent, binding_sourcePanel, stickyTopBar,
          tvReadingInfo, vpContent, binding_web);
    }
    // getResourceName gives the full "package:type/entry" form of the id, and it throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
