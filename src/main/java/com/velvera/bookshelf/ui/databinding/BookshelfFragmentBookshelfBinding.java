/*
 * Wraps the bookshelf screen's view tree, whose root is a SwipeRefreshLayout, and hands out typed
 * references to its list and its top bar. Only bind is offered, so the caller must inflate the
 * layout itself and pass the root in. bind looks up each child by id and wraps the bar view in its
 * own nested binding. It fails fast with the first id it cannot find.
 */
package com.velvera.bookshelf.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.SwipeRefreshRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.bookshelf.ui.R;

public final class BookshelfFragmentBookshelfBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  /**
   * 布局:SwipeRefreshRecyclerView，布局id:SwipeRefreshLayout_recycler_view
   */
  public final SwipeRefreshRecyclerView recyclerView;

  @NonNull
  /**
   * 布局:BookshelfTopBar<br>
   * 标题栏
   */
  public final BookshelfTopBarBinding bookshelfBar;

  @NonNull
  /**
   * 布局:SwipeRefreshLayout<br>
   * 下拉刷新
   */
  public final SwipeRefreshLayout swipeRefreshLayout;

  private BookshelfFragmentBookshelfBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshRecyclerView recyclerView,
      @NonNull BookshelfTopBarBinding bookshelfBar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.bookshelfBar = bookshelfBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookshelfFragmentBookshelfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.SwipeRefreshLayout_recycler_view;
      SwipeRefreshRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.bookshelfBar;
      View bookshelfBar = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfBar == null) {
        break missingId;
      }
      BookshelfTopBarBinding binding_bookshelfBar = BookshelfTopBarBinding.bind(bookshelfBar);

      // This is the same object as rootView, so swipeRefreshLayout and getRoot() return one view;
      // a root of any other type throws ClassCastException here.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new BookshelfFragmentBookshelfBinding((SwipeRefreshLayout) rootView, recyclerView,
          binding_bookshelfBar, swipeRefreshLayout);
    }
    // Reached only through break, with id still holding the id whose lookup returned null. The
    // message names the first missing view, e.g. it ends in id/bookshelfBar when only the bar is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
