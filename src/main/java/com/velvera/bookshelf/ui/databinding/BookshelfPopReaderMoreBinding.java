/*
 * Inflates and binds a popup menu laid out under a FrameLayout root, exposing five LinearLayout
 * rows, three CheckBoxes and one TextView. Either inflate overload funnels into bind, which looks
 * up all nine children by id in a fixed order. It throws a NullPointerException naming the first
 * id it cannot find, so a layout edit that drops or renames an id fails at bind time rather than
 * later.
 */
package com.velvera.bookshelf.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.bookshelf.ui.R;

public final class BookshelfPopReaderMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout markButton;

  @NonNull
  public final LinearLayout navBarButton;

  @NonNull
  public final LinearLayout openBrowserButton;

  @NonNull
  public final LinearLayout readModeButton;

  @NonNull
  public final LinearLayout stickTopBarButton;

  @NonNull
  public final CheckBox navBarCheckBox;

  @NonNull
  public final CheckBox readModeCheckBox;

  @NonNull
  public final CheckBox stickTopBarCheckBox;

  @NonNull
  public final TextView markLabel;

  private BookshelfPopReaderMoreBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout markButton, @NonNull LinearLayout navBarButton,
      @NonNull LinearLayout openBrowserButton, @NonNull LinearLayout readModeButton,
      @NonNull LinearLayout stickTopBarButton, @NonNull CheckBox navBarCheckBox,
      @NonNull CheckBox readModeCheckBox, @NonNull CheckBox stickTopBarCheckBox,
      @NonNull TextView markLabel) {
    this.rootView = rootView;
    this.markButton = markButton;
    this.navBarButton = navBarButton;
    this.openBrowserButton = openBrowserButton;
    this.readModeButton = readModeButton;
    this.stickTopBarButton = stickTopBarButton;
    this.navBarCheckBox = navBarCheckBox;
    this.readModeCheckBox = readModeCheckBox;
    this.stickTopBarCheckBox = stickTopBarCheckBox;
    this.markLabel = markLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static BookshelfPopReaderMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent must not be true with a null parent, since addView is then called on null.
   */
  @NonNull
  public static BookshelfPopReaderMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater itself never attaches; parent is still passed so it can
    // supply layout params for the root. Attaching by hand afterwards keeps root as the returned
    // view in both cases, because inflating with attachment would return the parent instead.
    View root = inflater.inflate(R.layout.bookshelf_pop_reader_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the nine ids; the root must be a FrameLayout or the final
   * cast throws ClassCastException.
   */
  @NonNull
  public static BookshelfPopReaderMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores id before the lookup so the failure path knows which one failed.
      id = R.id.btnMark;
      LinearLayout markButton = ViewBindings.findChildViewById(rootView, id);
      if (markButton == null) {
        break missingId;
      }

      id = R.id.btnNavBar;
      LinearLayout navBarButton = ViewBindings.findChildViewById(rootView, id);
      if (navBarButton == null) {
        break missingId;
      }

      id = R.id.btnOpenBrowser;
      LinearLayout openBrowserButton = ViewBindings.findChildViewById(rootView, id);
      if (openBrowserButton == null) {
        break missingId;
      }

      id = R.id.btnReadMode;
      LinearLayout readModeButton = ViewBindings.findChildViewById(rootView, id);
      if (readModeButton == null) {
        break missingId;
      }

      id = R.id.btnStickTopBar;
      LinearLayout stickTopBarButton = ViewBindings.findChildViewById(rootView, id);
      if (stickTopBarButton == null) {
        break missingId;
      }

      id = R.id.cbNavBar;
      CheckBox navBarCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (navBarCheckBox == null) {
        break missingId;
      }

      id = R.id.cbReadMode;
      CheckBox readModeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (readModeCheckBox == null) {
        break missingId;
      }

      id = R.id.cbStickTopBar;
      CheckBox stickTopBarCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (stickTopBarCheckBox == null) {
        break missingId;
      }

      id = R.id.tvMark;
      TextView markLabel = ViewBindings.findChildViewById(rootView, id);
      if (markLabel == null) {
        break missingId;
      }

      return new BookshelfPopReaderMoreBinding((FrameLayout) rootView, markButton, navBarButton,
          openBrowserButton, readModeButton, stickTopBarButton, navBarCheckBox, readModeCheckBox,
          stickTopBarCheckBox, markLabel);
    }
    // For example, if btnMark and btnNavBar are found but btnOpenBrowser is not, id still holds
    // R.id.btnOpenBrowser here and the message ends with its resource name, id/btnOpenBrowser; the
    // remaining six lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
