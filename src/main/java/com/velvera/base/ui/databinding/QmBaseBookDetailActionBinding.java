/*
 * Wraps an already inflated layout whose root is a LinearLayout and holds typed references to its
 * add-book text, free-read text, status icon and add-book row. The static bind method looks up
 * each child by resource id and, if all are found, builds this immutable holder. The first child
 * it cannot find stops binding with an exception that names that id.
 */
package com.velvera.base.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.base.ui.R;

public final class QmBaseBookDetailActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Same object as root, published under its own name, because bind casts rootView once and passes
   * it into both constructor slots.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView addBookText;

  @NonNull
  public final TextView freeReadText;

  @NonNull
  public final ImageView bookStatusIcon;

  @NonNull
  public final LinearLayout addBookLayout;

  private QmBaseBookDetailActionBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout rootLayout, @NonNull TextView addBookText,
      @NonNull TextView freeReadText, @NonNull ImageView bookStatusIcon,
      @NonNull LinearLayout addBookLayout) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.addBookText = addBookText;
    this.freeReadText = freeReadText;
    this.bookStatusIcon = bookStatusIcon;
    this.addBookLayout = addBookLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static QmBaseBookDetailActionBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so when a lookup returns null and breaks out of this
    // block, id still names the view that was missing.
    missingId: {
      // This cast throws ClassCastException if rootView is not a LinearLayout, and it runs before
      // any child lookup.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.book_detail_foot_add_book_tv;
      TextView addBookText = ViewBindings.findChildViewById(rootView, id);
      if (addBookText == null) {
        break missingId;
      }

      id = R.id.book_detail_foot_free_read_tv;
      TextView freeReadText = ViewBindings.findChildViewById(rootView, id);
      if (freeReadText == null) {
        break missingId;
      }

      id = R.id.book_detail_foot_iv_book_status;
      ImageView bookStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookStatusIcon == null) {
        break missingId;
      }

      id = R.id.book_detail_foot_ll_add_book;
      LinearLayout addBookLayout = ViewBindings.findChildViewById(rootView, id);
      if (addBookLayout == null) {
        break missingId;
      }

      return new QmBaseBookDetailActionBinding((LinearLayout) rootView, rootLayout, addBookText,
          freeReadText, bookStatusIcon, addBookLayout);
    }
    // getResourceName returns the package:type/entry form, so a missing free-read text gives a
    // message ending in id/book_detail_foot_free_read_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
