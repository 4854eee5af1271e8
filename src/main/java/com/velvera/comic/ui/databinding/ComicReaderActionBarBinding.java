/*
 * Binds a RelativeLayout root to two nested bindings whose views are found under it by resource
 * ID, one wrapped by ComicReaderBottomBarBinding.bind and one by
 * BaseLayoutReaderTopBarBinding.bind. The static bind casts the root, then looks up the bottom
 * view before the top one. It calls the private constructor only when both lookups succeed, and
 * otherwise throws with the name of the first ID it could not find.
 */
package com.velvera.comic.ui.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.base.ui.databinding.BaseLayoutReaderTopBarBinding;
import com.velvera.comic.ui.R;

public final class ComicReaderActionBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ComicReaderBottomBarBinding bottomBar;

    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final BaseLayoutReaderTopBarBinding topBar;

    /**
     * bind passes the same cast root as both rootView and layout, so getRoot and the layout field
     * refer to one object.
     */
    private ComicReaderActionBarBinding(@NonNull RelativeLayout rootView,
        @NonNull RelativeLayout layout, @NonNull ComicReaderBottomBarBinding bottomBar,
        @NonNull BaseLayoutReaderTopBarBinding topBar) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.layout = layout;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComicReaderActionBarBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException instead of the missing-view error.
        RelativeLayout layout = (RelativeLayout) rootView;
        int id;
        // id is set before each search, so after a break it still holds the ID that was not found.
        missingId: {
            id = R.id.bottom;
            View bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }
            ComicReaderBottomBarBinding bottomBar$binding =
                    ComicReaderBottomBarBinding.bind(bottomBar);

            id = R.id.top;
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            BaseLayoutReaderTopBarBinding topBar$binding = BaseLayoutReaderTopBarBinding.bind(topBar);

            return new ComicReaderActionBarBinding(layout, layout, bottomBar$binding,
                topBar$binding);
        }
        // Reached only through a break. getResourceName turns the failing ID into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
