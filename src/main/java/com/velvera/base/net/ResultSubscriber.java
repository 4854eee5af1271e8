package com.velvera.base.net;

import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.velvera.base.vm.BaseViewModel;

import rx.Subscriber;

/**
 * Routes each response by its code. Only code 200 ever reaches onSuccess.
 */
public abstract class ResultSubscriber<T> extends Subscriber<Response<T>> {

    private BaseViewModel viewModel;

    public ResultSubscriber() {

    }

    public ResultSubscriber(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void dismissLoading() {
        if (viewModel != null) {
            viewModel.hideLoading();
        }
    }

    @Override
    public void onNext(Response<T> response) {
        switch (response.getCode()) {
            case 200:
                dismissLoading();
                onSuccess(extractData(response));
                break;
            // A 204 passes a NoContentEvent to the default EventBus. It then still shows the
            // message and calls onFailure like any other code.
            case 204:
                org.greenrobot.eventbus.EventBus.getDefault().post(
                        new event.NoContentEvent());
                // falls through to the error handling
            default:
                showError(response.getMsg());
                onFailure(new Exception(response.getMsg()));
                dismissLoading();
                break;
        }
    }

    public T extractData(Response<T> response) {
        return response.getData();
    }

    @Override
    public void onCompleted() {
        dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        // A null message means no toast from the base showError. Overriding subclasses may still
        // react.
        showError(null);
        onFailure(e);
        dismissLoading();
    }

    @Override
    public void onStart() {
        // Loading is shown only when a view model was given. dismissLoading runs on every terminal
        // path, so hideLoading can be called more than once.
        super.onStart();
        if (viewModel != null) {
            viewModel.showLoading();
        }
    }


    public abstract void onSuccess(T data);

    public abstract void onFailure(Throwable e);

    @CallSuper
    public void showError(@Nullable String error) {
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.showShort(error);
        }
    }
}
