/*
 * Binds an activity layout under a ConstraintLayout root that is made of six included sub-layouts,
 * each wrapped in its own generated binding. inflate builds the tree from
 * R.layout.comic_activity_detail and hands it to bind. bind finds each included root by ID and
 * binds it through that child binding's own bind. It throws a NullPointerException that names the
 * first ID it cannot find. The fields hold nested bindings rather than raw views, so a child view
 * is reached in two steps, through a field of title, for example.
 */
package com.velvera.comic.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.base.ui.databinding.QmBaseBookDetailActionBinding;
import com.velvera.base.ui.databinding.QmBaseBookDetailContentBinding;
import com.velvera.base.ui.databinding.QmBaseBookDetailTitleBinding;
import com.velvera.comic.ui.R;

/**
 * Created only by bind, so each nested binding field is non-null once an instance exists.
 */
public final class ComicActivityDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QmBaseBookDetailActionBinding action;

  @NonNull
  public final ComicReaderCatalogBinding catalog;

  @NonNull
  public final QmBaseBookDetailContentBinding content;

  @NonNull
  public final ComicReaderLoadingBinding loading;

  @NonNull
  public final ComicReaderSourceBinding sourcePanel;

  @NonNull
  public final QmBaseBookDetailTitleBinding title;

  private ComicActivityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull QmBaseBookDetailActionBinding action, @NonNull ComicReaderCatalogBinding catalog,
      @NonNull QmBaseBookDetailContentBinding content, @NonNull ComicReaderLoadingBinding loading,
      @NonNull ComicReaderSourceBinding sourcePanel, @NonNull QmBaseBookDetailTitleBinding title) {
    this.rootView = rootView;
    this.action = action;
    this.catalog = catalog;
    this.content = content;
    this.loading = loading;
    this.sourcePanel = sourcePanel;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComicActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComicActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the parent supply layout params while attaching
    // stays under this method's control; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.comic_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComicActivityDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on any break it names the missing view for the message
    // below.
    missingId: {
      id = R.id.action;
      View action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }
      // The child binding's bind runs right away, so a view missing inside the included layout
      // throws from there before the later IDs are checked.
      QmBaseBookDetailActionBinding binding_action = QmBaseBookDetailActionBinding.bind(action);

      id = R.id.catalog;
      View catalog = ViewBindings.findChildViewById(rootView, id);
      if (catalog == null) {
        break missingId;
      }
      ComicReaderCatalogBinding binding_catalog = ComicReaderCatalogBinding.bind(catalog);

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      QmBaseBookDetailContentBinding binding_content = QmBaseBookDetailContentBinding.bind(content);

      // The loading binding is looked up under ID flLoading, not under its field name.
      id = R.id.flLoading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      ComicReaderLoadingBinding binding_loading = ComicReaderLoadingBinding.bind(loading);

      id = R.id.sourcePanel;
      View sourcePanel = ViewBindings.findChildViewById(rootView, id);
      if (sourcePanel == null) {
        break missingId;
      }
      ComicReaderSourceBinding binding_sourcePanel = ComicReaderSourceBinding.bind(sourcePanel);

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      QmBaseBookDetailTitleBinding binding_title = QmBaseBookDetailTitleBinding.bind(title);

      // The cast throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new ComicActivityDetailBinding((ConstraintLayout) rootView, binding_action,
          binding_catalog, binding_content, binding_loading, binding_sourcePanel,
          binding_title);
    }
    // Reached only through a break; the ID is turned into its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
