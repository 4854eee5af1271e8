/*
 * Binds the recommend-more layout, whose root is a SmartRefreshLayout containing the RecyclerView
 * rvBooks. Both inflate methods inflate the layout and hand the root to bind, which looks up
 * rvBooks and throws when it is absent, so every constructed binding holds both views.
 */
package com.velvera.third.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velvera.third.ui.R;

/**
 * 推荐更多
 *
 * @see R.layout#third_activity_recommend_more
 */
public final class ThirdActivityRecommendMoreBinding implements ViewBinding {

    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final RecyclerView rvBooks;

    private ThirdActivityRecommendMoreBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView rvBooks) {
        this.rootView = rootView;
        this.rvBooks  = rvBooks;
    }

    @NonNull
    @Override
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThirdActivityRecommendMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the view is attached to nothing.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ThirdActivityRecommendMoreBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean ignore) {
        // attachToRoot stays false so inflate returns the layout root itself; when ignore is true
        // the view is added by hand, which needs a non-null parent.
        View view = inflater.inflate(R.layout.third_activity_recommend_more, parent, false);
        if (ignore) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ThirdActivityRecommendMoreBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the return and reaches the throw, with id still
        // naming the view that was not found.
        missingId: {
            id = R.id.rvBooks;
            RecyclerView rvBooks = ViewBindings.findChildViewById(rootView, id);
            if (rvBooks == null) {
                break missingId;
            }

            // The cast assumes the passed view is the layout's SmartRefreshLayout root; any other
            // view fails with ClassCastException.
            return new ThirdActivityRecommendMoreBinding((SmartRefreshLayout) rootView, rvBooks);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
