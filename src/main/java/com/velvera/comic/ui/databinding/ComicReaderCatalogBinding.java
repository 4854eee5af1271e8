/*
 * Wraps a layout whose root is a ConstraintLayout and exposes its image views, text views, list
 * view, linear layouts, a CoverContainer and plain views as final typed fields. The constructor is
 * private, so construction goes only through bind. bind first casts the root, then looks up
 * fifteen child ids in a fixed order. It either returns the complete binding or throws an error
 * naming the first id that was absent. getRoot hands back that root so a caller can add the bound
 * tree to a parent.
 */
package com.velvera.comic.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.base.widget.CoverContainer;
import com.velvera.comic.ui.R;

/**
 * Fields are assigned once in the private constructor; after a successful bind, none of them is
 * null.
 */
public final class ComicReaderCatalogBinding implements ViewBinding {
    /**
     * The same object as catalogLayout: both come from the single cast of rootView in bind.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Not looked up by id: this is the root view itself, so it needs no null check.
     */
    @NonNull
    public final ConstraintLayout catalogLayout;

    @NonNull
    public final TextView catalogAuthor;

    @NonNull
    public final ConstraintLayout catalogContent;

    @NonNull
    public final TextView catalogCount;

    @NonNull
    public final ImageView catalogCover;

    @NonNull
    public final View catalogMask;

    @NonNull
    public final LinearLayout catalogRefresh;

    @NonNull
    public final LinearLayout catalogSort;

    @NonNull
    public final TextView catalogTitle;

    /**
     * Typed with the CoverContainer widget class; if the view under this id is of another class,
     * the lookup in bind throws ClassCastException.
     */
    @NonNull
    public final CoverContainer cvCover;

    @NonNull
    public final ImageView ivSort;

    @NonNull
    public final ListView list;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final View spaceHead;

    @NonNull
    public final TextView tvSort;

    @NonNull
    public final ImageView vCoverShadow;

    /**
     * No checks are made here; validity rests entirely on bind's lookups having succeeded.
     */
    private ComicReaderCatalogBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout catalogLayout,
            @NonNull TextView catalogAuthor,
            @NonNull ConstraintLayout catalogContent,
            @NonNull TextView catalogCount,
            @NonNull ImageView catalogCover,
            @NonNull View catalogMask,
            @NonNull LinearLayout catalogRefresh,
            @NonNull LinearLayout catalogSort,
            @NonNull TextView catalogTitle,
            @NonNull CoverContainer cvCover,
            @NonNull ImageView ivSort,
            @NonNull ListView list,
            @NonNull LinearLayout ll,
            @NonNull View spaceHead,
            @NonNull TextView tvSort,
            @NonNull ImageView vCoverShadow) {
        this.rootLayout = rootLayout;
        this.catalogLayout = catalogLayout;
        this.catalogAuthor = catalogAuthor;
        this.catalogContent = catalogContent;
        this.catalogCount = catalogCount;
        this.catalogCover = catalogCover;
        this.catalogMask = catalogMask;
        this.catalogRefresh = catalogRefresh;
        this.catalogSort = catalogSort;
        this.catalogTitle = catalogTitle;
        this.cvCover = cvCover;
        this.ivSort = ivSort;
        this.list = list;
        this.ll = ll;
        this.spaceHead = spaceHead;
        this.tvSort = tvSort;
        this.vCoverShadow = vCoverShadow;
    }

    /**
     * Returns the view bind received, so getRoot() and catalogLayout are the same view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ComicReaderCatalogBinding bind(@NonNull View rootView) {
        // Always set just before each lookup, so after a break it holds the id that was not found.
        int id;
        // Any null lookup breaks out of this block to the throw below; the return inside runs only
        // when all fifteen lookups succeed.
        missingId: {
            // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException at once, even if ids are also missing;
            // ComicReaderBottomBarStyleBinding.bind instead casts only after five lookups.
            final ConstraintLayout catalogLayout = (ConstraintLayout) rootView;
            id = R.id.catalogAuthor;
            // As in each lookup below, the view's class is taken from the variable type, so a
            // mismatched view fails with ClassCastException rather than breaking out.
            final TextView catalogAuthor = ViewBindings.findChildViewById(rootView, id);
            if (catalogAuthor == null) {
                break missingId;
            }

            id = R.id.catalogContent;
            final ConstraintLayout catalogContent = ViewBindings.findChildViewById(rootView, id);
            if (catalogContent == null) {
                break missingId;
            }

            id = R.id.catalogCount;
            final TextView catalogCount = ViewBindings.findChildViewById(rootView, id);
            if (catalogCount == null) {
                break missingId;
            }

            id = R.id.catalogCover;
            final ImageView catalogCover = ViewBindings.findChildViewById(rootView, id);
            if (catalogCover == null) {
                break missingId;
            }

            id = R.id.catalogMask;
            final View catalogMask = ViewBindings.findChildViewById(rootView, id);
            if (catalogMask == null) {
                break missingId;
            }

            id = R.id.catalogRefresh;
            final LinearLayout catalogRefresh = ViewBindings.findChildViewById(rootView, id);
            if (catalogRefresh == null) {
                break missingId;
            }

            id = R.id.catalogSort;
            final LinearLayout catalogSort = ViewBindings.findChildViewById(rootView, id);
            if (catalogSort == null) {
                break missingId;
            }

            id = R.id.catalogTitle;
            final TextView catalogTitle = ViewBindings.findChildViewById(rootView, id);
            if (catalogTitle == null) {
                break missingId;
            }

            id = R.id.cvCover;
            final CoverContainer cvCover = ViewBindings.findChildViewById(rootView, id);
            if (cvCover == null) {
                break missingId;
            }

            id = R.id.ivSort;
            final ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
            if (ivSort == null) {
                break missingId;
            }

            id = R.id.list;
            final ListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.ll;
            final LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            // The resource id is written space_head while the field is spaceHead, so an error for
            // this view reports the name space_head.
            id = R.id.space_head;
            final View spaceHead = ViewBindings.findChildViewById(rootView, id);
            if (spaceHead == null) {
                break missingId;
            }

            id = R.id.tvSort;
            final TextView tvSort = ViewBindings.findChildViewById(rootView, id);
            if (tvSort == null) {
                break missingId;
            }

            id = R.id.vCoverShadow;
            final ImageView vCoverShadow = ViewBindings.findChildViewById(rootView, id);
            if (vCoverShadow == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameters; several share a type
            // (TextView, ImageView, LinearLayout, View), so a swap would compile but bind the
            // wrong views.
            return new ComicReaderCatalogBinding((ConstraintLayout) rootView, catalogLayout, catalogAuthor,
                    catalogContent, catalogCount, catalogCover, catalogMask, catalogRefresh, catalogSort,
                    catalogTitle, cvCover, ivSort, list, ll, spaceHead, tvSort, vCoverShadow);
        }
        // Converts the failed id to its package:type/entry resource name; for example, a missing
        // list view yields the full name of R.id.list.
        final String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning a partial binding, so any caller that receives an instance
        // can use every field without null checks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
