/*
 * Stateful activity whose no-data area uses the refresh variant of the no-data binder. That binder
 * supplies the layout that gets inflated, and once the layout is created it binds the layout's
 * child views into private fields.
 */
package com.velvera.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvera.base.viewbind.NoDataRefreshBinder;
import com.velvera.base.viewbind.ViewBinders;
import com.velvera.base.vm.BaseViewModel;

/**
 * 使用带刷新的无数据布局的有状态Activity基础类
 */
public abstract class BaseRefreshActivity<VM extends BaseViewModel<?>> extends BaseStatefulActivity<VM> {
    private TextView noDataButton;
    private ImageView noDataImage;
    private View noDataView2;
    private TextView noDataTitle;

    @Override
    protected int getNoDataLayoutRes() {
        return ViewBinders.getInstance().getNoDataRefreshViewBinder().getLayout();
    }

    @Override
    protected void onNoDataViewCreated(@NonNull View noDataView) {
        // The cast holds only if the refresh binder's bind returns a NoDataRefreshBinder; any
        // other type throws a ClassCastException.
        NoDataRefreshBinder binder = (NoDataRefreshBinder) ViewBinders.getInstance().getNoDataRefreshViewBinder().bind(noDataView);
        noDataImage = binder.getIconView();
        noDataTitle = binder.getDescView();
        noDataView2 = binder.getContentView();
        noDataButton = binder.getTitleView();
    }
}
