/*
 * Binds the qm_base_search layout to typed fields: a FrameLayout plus nested bindings for the
 * home, result, think and title sections. inflate builds the view tree and passes its root to
 * bind. bind looks up each child by ID in a fixed order and hands each included section to that
 * section's own bind. The first ID not found stops the sequence and raises a NullPointerException
 * naming it.
 */
package com.velvera.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.base.ui.R;

public final class QmBaseSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final QmBaseSearchHomeBinding home;

  @NonNull
  public final QmBaseSearchResultBinding result;

  @NonNull
  public final QmBaseSearchThinkBinding think;

  @NonNull
  public final QmBaseSearchTitleBinding title;

  private QmBaseSearchBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flFragment,
      @NonNull QmBaseSearchHomeBinding home, @NonNull QmBaseSearchResultBinding result,
      @NonNull QmBaseSearchThinkBinding think, @NonNull QmBaseSearchTitleBinding title) {
    this.rootView = rootView;
    this.flFragment = flFragment;
    this.home = home;
    this.result = result;
    this.think = think;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QmBaseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QmBaseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned View is the layout's own root rather than
    // the parent. bind needs that root; when attachment is asked for, it is done afterwards with
    // addView.
    View root = inflater.inflate(R.layout.qm_base_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QmBaseSearchBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it still names the view that was missing;
    // lookups run flFragment, home, result, think, title in that order.
    int id;
    missingId: {
      id = R.id.flFragment;
      FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
        break missingId;
      }

      id = R.id.home;
      View home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }
      // The nested bind can itself throw for a view missing inside the home section, before
      // result, think and title are checked here.
      QmBaseSearchHomeBinding binding_home = QmBaseSearchHomeBinding.bind(home);

      id = R.id.result;
      View result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }
      QmBaseSearchResultBinding binding_result = QmBaseSearchResultBinding.bind(result);

      id = R.id.think;
      View think = ViewBindings.findChildViewById(rootView, id);
      if (think == null) {
        break missingId;
      }
      QmBaseSearchThinkBinding binding_think = QmBaseSearchThinkBinding.bind(think);

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      QmBaseSearchTitleBinding binding_title = QmBaseSearchTitleBinding.bind(title);

      // The cast requires the inflated root to be a LinearLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new QmBaseSearchBinding((LinearLayout) rootView, flFragment, binding_home,
          binding_result, binding_think, binding_title);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
