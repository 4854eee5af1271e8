/*
 * Binds a fragment layout whose root is a LinearLayout holding an included title bar and three
 * ViewStubs, with IDs vs_content, vs_loading and vs_no_data. The static bind looks up each child
 * by ID in a fixed order and wraps the title bar view in its own binding. It builds the instance
 * only if every lookup succeeds; otherwise it throws, naming the first ID it could not find.
 */
package com.velvera.base.ui.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.base.ui.R;

public final class BaseFragmentBaseStatefulBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BaseLayoutDefaultTitleBarBinding titleBar;

  @NonNull
  public final ViewStub contentStub;

  @NonNull
  public final ViewStub loadingStub;

  @NonNull
  public final ViewStub noDataStub;

  private BaseFragmentBaseStatefulBinding(@NonNull LinearLayout rootView,
      @NonNull BaseLayoutDefaultTitleBarBinding titleBar, @NonNull ViewStub contentStub,
      @NonNull ViewStub loadingStub, @NonNull ViewStub noDataStub) {
    this.root = rootView;
    this.titleBar = titleBar;
    this.contentStub = contentStub;
    this.loadingStub = loadingStub;
    this.noDataStub = noDataStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BaseFragmentBaseStatefulBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and may throw for an ID inside the title bar before
      // the stubs here are ever checked.
      BaseLayoutDefaultTitleBarBinding binding_titleBar = BaseLayoutDefaultTitleBarBinding.bind(titleBar);

      id = R.id.vs_content;
      ViewStub contentStub = ViewBindings.findChildViewById(rootView, id);
      if (contentStub == null) {
        break missingId;
      }

      id = R.id.vs_loading;
      ViewStub loadingStub = ViewBindings.findChildViewById(rootView, id);
      if (loadingStub == null) {
        break missingId;
      }

      id = R.id.vs_no_data;
      ViewStub noDataStub = ViewBindings.findChildViewById(rootView, id);
      if (noDataStub == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout; any other view type makes it throw
      // ClassCastException.
      return new BaseFragmentBaseStatefulBinding((LinearLayout) rootView, binding_titleBar,
          contentStub, loadingStub, noDataStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
