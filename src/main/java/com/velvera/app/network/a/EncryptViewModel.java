/*
 * Loads activity info through the model and publishes it to observers through the activityInfo
 * LiveData. The loading flag stops a second request while one is in flight. lastLoadTime advances
 * only on success, so after a failure the next call retries at once rather than waiting out the
 * 30-minute window.
 */
package com.velvera.app.network.a;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velvera.app.bean.ActivityInfo;
import com.velvera.base.net.ResultSubscriber;
import com.velvera.base.util.Time;
import com.velvera.base.vm.BaseViewModel;

import model.EncryptModel;

public class EncryptViewModel extends BaseViewModel<EncryptModel> {

    public MutableLiveData<ActivityInfo> activityInfo = new MutableLiveData<>();

    private boolean loading = false;
    private long lastLoadTime = 0L;

    @NonNull
    @Override
    public EncryptModel createModel() {
        return new EncryptModel();
    }

    public void fetchActivityInfo() {
        if (Time.getCurrentTime() - lastLoadTime < 30 * 60 * 1000)    // 30分钟内已经刷新过了，不需要再刷新
            return;
        if (loading)
            return;

        loading = true;
        getModel().loadActivityInfo()
                .subscribe(new ResultSubscriber<ActivityInfo>() {
                    @Override
                    public void onFailure(Throwable throwable) {
                        loading = false;
                    }

                    @Override
                    public void onSuccess(ActivityInfo activity) {
                        // Cleared on both outcomes so that a finished request, whether it
                        // succeeded or failed, never blocks later calls.
                        loading = false;
                        lastLoadTime = Time.getCurrentTime();

                        activityInfo.setValue(activity);
                    }
                });
    }
}
