/*
 * Binds a LinearLayout root to seven views found under it by resource ID. Two of them, a CardView
 * and a NavBarView, are kept as typed widgets. The other five are wrapped in their own bindings
 * through each binding's bind method. The static bind looks these views up in a fixed order and
 * stops at the first one that is absent, throwing with its resource name. The private constructor
 * is reached only after all seven are found.
 */
package com.velvera.comic.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.base.ui.databinding.ReaderChapterPopBinding;
import com.velvera.base.widget.NavBarView;
import com.velvera.comic.ui.R;

public final class ComicReaderBottomBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ComicReaderBottomBarBrightnessBinding brightness;

    @NonNull
    public final CardView btnChangeSource;

    @NonNull
    public final ReaderChapterPopBinding chapter;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final ComicReaderBottomBarMenuBinding menu;

    @NonNull
    public final NavBarView navBar;

    @NonNull
    public final ComicReaderBottomBarProgressBinding progress;

    @NonNull
    public final ComicReaderBottomBarStyleBinding style;

    /**
     * bind passes the same LinearLayout as both rootView and layout, so getRoot and the layout
     * field return one object.
     */
    private ComicReaderBottomBarBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout layout, @NonNull ComicReaderBottomBarBrightnessBinding brightness,
        @NonNull CardView btnChangeSource, @NonNull ReaderChapterPopBinding chapter,
        @NonNull ComicReaderBottomBarMenuBinding menu,
        @NonNull NavBarView navBar, @NonNull ComicReaderBottomBarProgressBinding progress,
        @NonNull ComicReaderBottomBarStyleBinding style) {
        this.rootView = rootView;
        this.brightness = brightness;
        this.btnChangeSource = btnChangeSource;
        this.chapter = chapter;
        this.layout = layout;
        this.menu = menu;
        this.navBar = navBar;
        this.progress = progress;
        this.style = style;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComicReaderBottomBarBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // rather than the missing-view error.
        LinearLayout layout = (LinearLayout) rootView;
        int id;
        // Each step sets id before searching, so when a break leaves this block, id still names
        // the view that was not found. For example, if the chapter view is absent, brightness and
        // btnChangeSource have already been bound and the message reports the resource name of
        // R.id.chapter.
        missingId: {
            id = R.id.brightness;
            View brightness = ViewBindings.findChildViewById(rootView, id);
            if (brightness == null) {
                break missingId;
            }
            // Each nested bind runs as soon as its view is found, so an exception thrown inside it
            // surfaces before any later ID is checked.
            ComicReaderBottomBarBrightnessBinding brightness$binding =
                    ComicReaderBottomBarBrightnessBinding.bind(brightness);

            id = R.id.btnChangeSource;
            // findChildViewById is generic, so its result is assigned straight to CardView. A view
            // of a different type under this ID would fail here with ClassCastException.
            CardView btnChangeSource = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeSource == null) {
                break missingId;
            }

            id = R.id.chapter;
            View chapter = ViewBindings.findChildViewById(rootView, id);
            if (chapter == null) {
                break missingId;
            }
            ReaderChapterPopBinding chapter$binding = ReaderChapterPopBinding.bind(chapter);

            id = R.id.menu;
            View menu = ViewBindings.findChildViewById(rootView, id);
            if (menu == null) {
                break missingId;
            }
            ComicReaderBottomBarMenuBinding menu$binding =
                    ComicReaderBottomBarMenuBinding.bind(menu);

            id = R.id.nav_bar;
            // This uses the same generic lookup as btnChangeSource, typed as NavBarView and kept
            // without a wrapping binding.
            NavBarView navBar = ViewBindings.findChildViewById(rootView, id);
            if (navBar == null) {
                break missingId;
            }

            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            ComicReaderBottomBarProgressBinding progress$binding =
                    ComicReaderBottomBarProgressBinding.bind(progress);

            id = R.id.style;
            View style = ViewBindings.findChildViewById(rootView, id);
            if (style == null) {
                break missingId;
            }
            ComicReaderBottomBarStyleBinding style$binding =
                    ComicReaderBottomBarStyleBinding.bind(style);

            // Reached only when all seven lookups and all five nested binds have succeeded, so
            // every field the constructor sets is non-null.
            return new ComicReaderBottomBarBinding(layout, layout, brightness$binding,
                btnChangeSource, chapter$binding, menu$binding, navBar, progress$binding,
                style$binding);
        }
        // Reached only after a break. The NullPointerException carries the full resource name of
        // the first absent ID, not the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
