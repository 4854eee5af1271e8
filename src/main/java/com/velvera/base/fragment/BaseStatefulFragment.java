/*
 * Adds a stateful frame to the base fragment: the root layout comes from a shared binder and holds
 * stubs for the content, an empty state and a loading state. onViewCreated inflates the subclass
 * layout into one stub and passes it to onInitView, which here observes the view model's loading
 * flag to show or hide the loading layer. The empty and loading layers are inflated from their
 * stubs only on first use, and a layout id of 0 turns a layer off so its show and hide calls do
 * nothing.
 */
package com.velvera.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.velvera.base.R;
import com.velvera.base.viewbind.ViewBinders;
import com.velvera.base.viewbind.ViewStubBinder;
import com.velvera.base.vm.BaseViewModel;

import widget.TitleBar2;

public abstract class BaseStatefulFragment<VM extends BaseViewModel<?>> extends BaseFragment<VM> {
    protected View contentView;
    protected TitleBar2 statefulHelper;
    protected View loadingView;
    private ViewStub loadingStub;
    protected View noDataView;
    private ViewStub noDataStub;
    private ViewStub contentStub;

    @Override
    protected void onInitView(@NonNull View rootView) {
        VM vm = getViewModel();
        // Bound to the view lifecycle, so the observer ends with the view; a null value counts as
        // hide.
        vm.loadingLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean show) {
                if (show != null && show) {
                    showLoading();
                } else {
                    hideLoading();
                }
            }
        });
    }

    /**
     * Returns whether the empty layer exists; the id check comes first so a subclass returning 0
     * never inflates, and the cached view is reused because a stub can be inflated only once.
     */
    private boolean ensureNoDataView() {
        int layout = getNoDataLayoutId();
        if (layout == 0) {
            return false;
        }
        if (noDataView != null) {
            return true;
        }
        noDataStub.setLayoutResource(layout);
        noDataView = noDataStub.inflate();
        onNoDataViewInit(noDataView);
        return true;
    }

    protected void onNoDataViewInit(View noDataView) {
    }

    /**
     * Same lazy pattern as ensureNoDataView, for the loading layer.
     */
    private boolean ensureLoadingView() {
        int layout = getLoadingLayoutId();
        if (layout == 0) {
            return false;
        }
        if (loadingView != null) {
            return true;
        }
        loadingStub.setLayoutResource(layout);
        loadingView = loadingStub.inflate();
        onLoadingViewInit(loadingView);
        return true;
    }

    public void hideLoading() {
        if (ensureLoadingView()) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @LayoutRes
    protected int getLoadingLayoutId() {
        return R.layout.base_default_loading;
    }

    protected void onLoadingViewInit(View view) {
    }

    @LayoutRes
    protected int getNoDataLayoutId() {
        // Defaults to the shared empty-state binder's layout; subclasses override to swap it or
        // return 0 to disable it.
        return ViewBinders.getInstance().getNoDataViewBinder().getLayout();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int layout = ViewBinders.getInstance().getBaseStatefulViewBinder().getLayout();
        return inflater.inflate(layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Cleared because a recreated view brings new stubs; keeping old views would make the
        // ensure methods skip inflating and change views no longer shown.
        noDataView = null;
        contentView = null;
        loadingView = null;

        ViewStubBinder viewStubBinder = (ViewStubBinder) ViewBinders
                .getInstance()
                .getBaseStatefulViewBinder()
                .bind(view);

        // The title bar wraps the binder's content view and starts hidden.
        statefulHelper = new TitleBar2(viewStubBinder.getContentView());
        statefulHelper.hide();

        noDataStub = viewStubBinder.getEmptyStub();
        contentStub = viewStubBinder.getErrorStub();
        loadingStub = viewStubBinder.getLoadingStub();

        // The layout resource must be set before inflate, which replaces the stub with the
        // subclass layout.
        contentStub.setLayoutResource(getLayoutId());
        contentView = contentStub.inflate();
        onInitView(contentView);
    }

    public void setNoDataVisible(boolean visible) {
        if (ensureNoDataView()) {
            noDataView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void showLoading() {
        if (ensureLoadingView()) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }
}
