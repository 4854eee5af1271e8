/*
 * Binds the web-view screen's FrameLayout root to its views: a FrameLayout for custom web content,
 * a ConstraintLayout, a refresh progress bar, the title bar and a VisibleWebView. inflate creates
 * them from activity_web_view and then calls bind. bind locates the five children in a fixed
 * sequence and throws, naming the first one it cannot find. Every public field is final and
 * non-null once the private constructor has run. Callers reach the whole screen through getRoot
 * and these fields.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;
import io.legado.app.ui.rss.read.VisibleWebView;
import io.legado.app.ui.widget.TitleBar;
import io.legado.app.ui.widget.anima.RefreshProgressBar;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout customWebView;

  @NonNull
  public final ConstraintLayout llView;

  @NonNull
  public final RefreshProgressBar progressBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final VisibleWebView webView;

  private ActivityWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout customWebView, @NonNull ConstraintLayout llView,
      @NonNull RefreshProgressBar progressBar, @NonNull TitleBar titleBar,
      @NonNull VisibleWebView webView) {
    this.rootView = rootView;
    this.customWebView = customWebView;
    this.llView = llView;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is created detached, and no container supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params that fit that
    // container. The explicit addView afterwards needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // Order matters only for reporting: custom_web_view, ll_view, progress_bar, title_bar and
      // web_view are tried in that order. The exception names whichever of them is the first to be
      // missing.
      id = R.id.custom_web_view;
      FrameLayout customWebView = ViewBindings.findChildViewById(rootView, id);
      if (customWebView == null) {
        break missingId;
      }

      id = R.id.ll_view;
      ConstraintLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RefreshProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      VisibleWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded. The root must be a FrameLayout, otherwise this
      // cast throws ClassCastException instead of the missing-view error.
      return new ActivityWebViewBinding((FrameLayout) rootView, customWebView, llView, progressBar,
          titleBar, webView);
    }
    // id holds the failing lookup. For example, if progress_bar was found and title_bar was not,
    // the message carries title_bar's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
