/*
 * Holds typed references to the views of one inflated layout whose root is a ConstraintLayout, so
 * callers can reach its text views, radio buttons, radio group, switches and relative layouts
 * without repeated id lookups. The constructor is private, so the static bind method is the only
 * way to build an instance. bind looks up each required id under the given root in a fixed order
 * and either returns a fully populated binding or throws. Every reference is final and set once,
 * so a binding stays tied to the view tree it was built from.
 */
package com.velvera.comic.ui.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvera.comic.ui.R;

/**
 * Implements ViewBinding so generic code can call getRoot() on it; once bind returns, every public
 * field is non-null.
 */
public final class ComicReaderBottomBarStyleBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView landscapeSettingTopHint;

    @NonNull
    public final RadioButton rbModeJapan;

    @NonNull
    public final RadioButton rbModeScroll;

    @NonNull
    public final RadioButton rbModeSlide;

    @NonNull
    public final RadioGroup rgMode;

    /**
     * Not found by id: it is set from the same cast of rootView as rootLayout, so both fields
     * point to one object.
     */
    @NonNull
    public final ConstraintLayout rootLayoutCopy;

    @NonNull
    public final SwitchCompat swClickPage;

    @NonNull
    public final SwitchCompat swLandscape;

    @NonNull
    public final SwitchCompat swVolumePage;

    @NonNull
    public final TextView tvClickPage;

    @NonNull
    public final RelativeLayout vClickPage;

    @NonNull
    public final RelativeLayout vLandscape;

    @NonNull
    public final View vLine;

    @NonNull
    public final TextView vMode;

    @NonNull
    public final RelativeLayout vVolumePage;

    /**
     * The constructor checks nothing itself; it relies on bind having already rejected every null
     * lookup.
     */
    private ComicReaderBottomBarStyleBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView landscapeSettingTopHint,
            @NonNull RadioButton rbModeJapan,
            @NonNull RadioButton rbModeScroll,
            @NonNull RadioButton rbModeSlide,
            @NonNull RadioGroup rgMode,
            @NonNull ConstraintLayout rootLayoutCopy,
            @NonNull SwitchCompat swClickPage,
            @NonNull SwitchCompat swLandscape,
            @NonNull SwitchCompat swVolumePage,
            @NonNull TextView tvClickPage,
            @NonNull RelativeLayout vClickPage,
            @NonNull RelativeLayout vLandscape,
            @NonNull View vLine,
            @NonNull TextView vMode,
            @NonNull RelativeLayout vVolumePage) {
        this.rootLayout = rootLayout;
        this.landscapeSettingTopHint = landscapeSettingTopHint;
        this.rbModeJapan = rbModeJapan;
        this.rbModeScroll = rbModeScroll;
        this.rbModeSlide = rbModeSlide;
        this.rgMode = rgMode;
        this.rootLayoutCopy = rootLayoutCopy;
        this.swClickPage = swClickPage;
        this.swLandscape = swLandscape;
        this.swVolumePage = swVolumePage;
        this.tvClickPage = tvClickPage;
        this.vClickPage = vClickPage;
        this.vLandscape = vLandscape;
        this.vLine = vLine;
        this.vMode = vMode;
        this.vVolumePage = vVolumePage;
    }

    /**
     * Returns the exact view passed to bind, so a host can attach or show the whole bound tree.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ComicReaderBottomBarStyleBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup; after a break it names the view that was
        // missing, which the message below depends on.
        int id;
        // Labeled block: any failed lookup breaks out to the throw that follows, skipping the
        // return, so control reaches the return only when all lookups succeed.
        missingId: {
            id = R.id.landscape_setting_top_hint;
            // The generic result takes its type from the variable, so a view of another class
            // under this id throws ClassCastException here rather than breaking.
            final TextView landscapeSettingTopHint = ViewBindings.findChildViewById(rootView, id);
            if (landscapeSettingTopHint == null) {
                break missingId;
            }

            id = R.id.rbModeJapan;
            final RadioButton rbModeJapan = ViewBindings.findChildViewById(rootView, id);
            if (rbModeJapan == null) {
                break missingId;
            }

            id = R.id.rbModeScroll;
            final RadioButton rbModeScroll = ViewBindings.findChildViewById(rootView, id);
            if (rbModeScroll == null) {
                break missingId;
            }

            id = R.id.rbModeSlide;
            final RadioButton rbModeSlide = ViewBindings.findChildViewById(rootView, id);
            if (rbModeSlide == null) {
                break missingId;
            }

            id = R.id.rgMode;
            final RadioGroup rgMode = ViewBindings.findChildViewById(rootView, id);
            if (rgMode == null) {
                break missingId;
            }

            // The cast runs only after the first five lookups succeed; if one of those ids is
            // missing, the NullPointerException below wins even when rootView is not a
            // ConstraintLayout, and otherwise a wrong root type fails here.
            final ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.swClickPage;
            final SwitchCompat swClickPage = ViewBindings.findChildViewById(rootView, id);
            if (swClickPage == null) {
                break missingId;
            }

            id = R.id.swLandscape;
            final SwitchCompat swLandscape = ViewBindings.findChildViewById(rootView, id);
            if (swLandscape == null) {
                break missingId;
            }

            id = R.id.swVolumePage;
            final SwitchCompat swVolumePage = ViewBindings.findChildViewById(rootView, id);
            if (swVolumePage == null) {
                break missingId;
            }

            id = R.id.tvClickPage;
            final TextView tvClickPage = ViewBindings.findChildViewById(rootView, id);
            if (tvClickPage == null) {
                break missingId;
            }

            id = R.id.vClickPage;
            final RelativeLayout vClickPage = ViewBindings.findChildViewById(rootView, id);
            if (vClickPage == null) {
                break missingId;
            }

            id = R.id.vLandscape;
            final RelativeLayout vLandscape = ViewBindings.findChildViewById(rootView, id);
            if (vLandscape == null) {
                break missingId;
            }

            id = R.id.vLine;
            final View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.vMode;
            final TextView vMode = ViewBindings.findChildViewById(rootView, id);
            if (vMode == null) {
                break missingId;
            }

            id = R.id.vVolumePage;
            final RelativeLayout vVolumePage = ViewBindings.findChildViewById(rootView, id);
            if (vVolumePage == null) {
                break missingId;
            }

            // The arguments must stay in constructor order; several share a type (three
            // RadioButtons, three SwitchCompats), so swapping them would still compile but bind
            // the wrong views.
            return new ComicReaderBottomBarStyleBinding((ConstraintLayout) rootView, landscapeSettingTopHint,
                    rbModeJapan, rbModeScroll, rbModeSlide, rgMode, rootLayout, swClickPage, swLandscape,
                    swVolumePage, tvClickPage, vClickPage, vLandscape, vLine, vMode, vVolumePage);
        }
        // Reached only through a break. For example, if swLandscape is absent, id equals
        // R.id.swLandscape and getResourceName yields its full package:type/entry name for the
        // message.
        final String missingId = rootView.getResources().getResourceName(id);
        // Fails with a named id rather than returning a binding with a null field, so callers
        // never get a half-filled instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
