/*
 * Adds three areas under the title bar: page content, a no-data layout and a loading layout, each
 * held in a ViewStub from base_activity_base_stateful. onCreate inflates that layout into the
 * title bar's content area, looks up the stubs, and observes the view model's loading LiveData. A
 * true value shows the loading view and any other value hides it. The no-data and loading layouts
 * are inflated lazily on first use, with hooks that let subclasses bind them, and setContentView
 * and findViewById now target the inner content stub.
 */
package com.velvera.base.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.velvera.base.R;
import com.velvera.base.viewbind.ViewBinders;
import com.velvera.base.vm.BaseViewModel;

/**
 * <p>
 * 有状态的activity基础类，使用此Activity的子类页面，状态控制将在当前类实现，包括：
 * 1.ViewModel的加载数据状态
 * 2.没有数据时的布局展示
 */
public abstract class BaseStatefulActivity<VM extends BaseViewModel<?>> extends BaseTitleBarActivity<VM> {
    protected View noDataView;
    protected View contentView2;
    protected View loadingView;
    private ViewStub contentStub2;
    private ViewStub noDataStub;
    private ViewStub loadingStub;

    @Override
    public <T extends View> T findViewById(int id) {
        // Looks only inside the page content, so it fails until setContentView has set
        // contentView2.
        return contentView2.findViewById(id);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through the title bar's setContentView, so this layout fills that one-time content
        // stub, and the stubs below are then found through the title bar's findViewById.
        super.setContentView(R.layout.base_activity_base_stateful);
        noDataStub = super.findViewById(R.id.vs_no_data);
        contentStub2 = super.findViewById(R.id.vs_content);
        loadingStub = super.findViewById(R.id.vs_loading);
        // Calls getViewModel, so createViewModel runs during onCreate, after the stubs exist.
        observeLoadingState();
    }

    @Override
    public void setContentView(int layoutId) {
        // A ViewStub replaces itself when inflated, so page content can be set only once per
        // activity.
        contentStub2.setLayoutResource(layoutId);
        contentView2 = contentStub2.inflate();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        attachContent(view);
    }

    @Override
    public void setContentView(View view) {
        attachContent(view);
    }

    /**
     * 设置没有数据展示的时机，可以由子类的业务进行显式的调用
     *
     * @param visible true 展示 false 隐藏
     */
    public void setNoDataVisible(boolean visible) {
        if (ensureNoDataView()) {
            noDataView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 显示加载中布局
     */
    public void showLoading() {
        if (ensureLoadingView()) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏加载中布局
     */
    public void hideLoading() {
        if (ensureLoadingView()) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * 对加载中布局的具现化的在此方法中进行
     */
    protected void onLoadingViewCreated(View loadingView) {

    }

    /**
     * 对没有数据布局的具现化的在此方法中进行
     */
    protected void onNoDataViewCreated(@NonNull View noDataView) {

    }

    /**
     * 获取没有数据展示布局的layout资源，此资源是整个layout的资源，和loading布局一样将被装配
     *
     * @return 默认返回 ViewBinders 中无数据 ViewBinder 的布局，返回0时不装配
     */
    @LayoutRes
    protected int getNoDataLayoutRes() {
        return ViewBinders.getInstance().getNoDataViewBinder().getLayout();
    }

    /**
     * 获取加载loading布局的layout资源，此资源是整个layout的资源，和noData布局一样将被装配
     *
     * @return 默认的布局资源{@link R.layout#base_default_loading}
     */
    @LayoutRes
    protected int getLoadingLayoutRes() {
        return R.layout.base_default_loading;
    }

    /**
     * 内容区域的真实数据的绑定
     *
     * @param view 绑定
     */
    private void attachContent(View view) {
        contentView2 = view;

        contentStub2.setLayoutResource(R.layout.base_default_content);
        FrameLayout contentLayout = (FrameLayout) contentStub2.inflate();
        contentLayout.addView(view);

    }

    /**
     * 按需装配loading布局，布局资源为0时返回false
     */
    private boolean ensureLoadingView() {
        // A resource of 0 disables the loading layout. The method is read again below, so an
        // override should return the same value each time.
        if (getLoadingLayoutRes() == 0) {
            return false;
        }
        if (loadingView != null) {
            return true;
        }
        // The first call inflates the layout and hands the view to onLoadingViewCreated; later
        // calls reuse it.
        loadingStub.setLayoutResource(getLoadingLayoutRes());
        loadingView = loadingStub.inflate();
        onLoadingViewCreated(loadingView);
        return true;
    }

    private boolean ensureNoDataView() {
        if (getNoDataLayoutRes() == 0) {
            return false;
        }
        if (noDataView != null) {
            return true;
        }
        noDataStub.setLayoutResource(getNoDataLayoutRes());
        noDataView = noDataStub.inflate();
        onNoDataViewCreated(noDataView);
        return true;
    }

    /**
     * 观察ViewModel的isLoading数据变化,对各种数据状态进行展示和隐藏
     */
    private void observeLoadingState() {
        getViewModel().loadingLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isLoading) {
                // Null counts as not loading. Even a first false value inflates the loading
                // layout, because hideLoading goes through ensureLoadingView, and then hides it.
                if (isLoading != null && isLoading) {
                    showLoading();
                } else {
                    hideLoading();
                }
            }
        });
    }
}
