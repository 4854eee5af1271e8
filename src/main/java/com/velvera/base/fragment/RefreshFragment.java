/*
 * Turns the empty layer of the stateful fragment into one with a retry action, using the refresh
 * binder's layout and views. showNoDataError shows that layer, picks a network error text when
 * AppContext reports no network and otherwise the given text, and wires the retry button to
 * onRetryClick, whose default hides the layer again.
 */
package com.velvera.base.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.StringRes;

import com.velvera.base.R;
import com.velvera.base.util.AppContext;
import com.velvera.base.viewbind.NoDataRefreshBinder;
import com.velvera.base.viewbind.ViewBinders;
import com.velvera.base.vm.BaseViewModel;

public abstract class RefreshFragment<ViewModel extends BaseViewModel<?>>
        extends BaseStatefulFragment<ViewModel> {
    private ImageView noDataImage;
    private TextView noDataText;
    private View retryButton;
    private TextView retryText;

    public void showNoDataError(@StringRes int errorResId) {
        super.setNoDataVisible(true);
        // These fields are filled only by onNoDataViewInit on first inflation; if the layout id is
        // 0 they stay null and the method stops here.
        if (noDataImage == null || noDataText == null || retryText == null || retryButton == null) {
            return;
        }
        //设置图片
        noDataImage.setVisibility(View.GONE);
        //设置文本
        boolean noNet = !AppContext.isNetworkAvailable();
        noDataText.setText(noNet ? R.string.base_tip_net_error : errorResId);
        retryText.setText(R.string.base_try_refresh);
        retryButton.setVisibility(View.VISIBLE);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetryClick(v);
            }
        });
    }

    @Override
    protected int getNoDataLayoutId() {
        return ViewBinders.getInstance().getNoDataRefreshViewBinder().getLayout();
    }

    /**
     * Overrides should call super so the empty layer hides before retrying.
     */
    @CallSuper
    protected void onRetryClick(View retryButton) {
        setNoDataVisible(false);
    }

    @Override
    protected void onNoDataViewInit(View noDataView) {
        NoDataRefreshBinder noDataRefreshBinder = (NoDataRefreshBinder) ViewBinders.getInstance()
                .getNoDataRefreshViewBinder()
                .bind(noDataView);
        noDataImage = noDataRefreshBinder.getIconView();
        noDataText = noDataRefreshBinder.getDescView();
        // The retry button is the binder's content view and its label is the binder's title view.
        retryButton = noDataRefreshBinder.getContentView();
        retryText = noDataRefreshBinder.getTitleView();
    }
}
