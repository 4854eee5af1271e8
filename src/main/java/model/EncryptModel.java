/*
 * Wraps one Retrofit service in RxJava 1 Observables for account, verification-code, activity,
 * session and configuration requests. Most methods pass their arguments straight through, adding
 * the device id, app version name or channel from ConfigStore. They then run the request on the io
 * scheduler and deliver results on the Android main thread. Activity info is first looked up in a
 * disk cache and is fetched from the network only when no usable cached copy exists.
 */
package model;

import model.BaseModel;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.velvera.app.bean.ActivityInfo;
import com.velvera.app.me.entity.Action;
import com.velvera.app.me.entity.ShareConfig;
import com.velvera.app.me.entity.VerifyCodeResult;
import com.velvera.base.net.Response;
import com.velvera.base.util.ConfigStore;
import com.velvera.base.util.WebNavigator;
import com.velvera.net.retrofit.RetrofitProvider;

import rx.functions.Func1;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EncryptModel extends BaseModel {
    /**
     * Each model instance creates its own service proxy from the shared Retrofit instance. The
     * proxy has no mutable state, so every method can use it repeatedly.
     */
    private EncryptService INSTANCE = RetrofitProvider.getRetrofit().create(EncryptService.class);

    public Observable<Response<Object>> resetPasswordWithToken(String str, String str2, String str3) {
        return INSTANCE.bindAccount(str, str2, str3).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Object>> requestCode(String str, int i) {
        return INSTANCE.queryList(str, i).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Object>> bindBookWithCode(String str, String str2) {
        // No schedulers are applied here, unlike the other methods. The caller decides which
        // threads the request runs and delivers on.
        return INSTANCE.submitPair(str, str2);
    }

    public Observable<Response<ActivityInfo>> loadActivityInfo() {
        // Starting from just("") and flatMapping delays the cache read until subscription. The
        // read then happens on the io thread chosen below, not on the thread that called this
        // method.
        return Observable.just("").flatMap(new Func1<String, Observable<Response<ActivityInfo>>>() {
            @Override
            public Observable<Response<ActivityInfo>> call(String str) {
                try {
                    // The type from GsonUtils.getType is Response<ActivityInfo>, so Gson fills the
                    // generic payload as ActivityInfo rather than a map. Any failure here, such as
                    // unparsable JSON, is caught and falls through to the network request.
                    Response response = (Response) GsonUtils.fromJson(CacheDiskUtils.getInstance().getString("EncryptModel.activityInfo()"), GsonUtils.getType(Response.class, ActivityInfo.class));
                    // A cached response is served only if it parsed and reports ok. A null or
                    // non-ok entry falls through to the network, just as a missing one does.
                    if (response != null && response.isOk()) {
                        return Observable.just(response);
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                // No usable cached copy: load from the server and cache a successful response for one day
                return EncryptModel.this.INSTANCE.getActivityInfo().map(new Func1<Response<ActivityInfo>, Response<ActivityInfo>>() {
                    @Override
                    public Response<ActivityInfo> call(Response<ActivityInfo> response2) {
                        // Only ok responses are cached, so an error reply is never reused and the
                        // next call tries the server again.
                        if (response2 != null && response2.isOk()) {
                            try {
                                CacheDiskUtils.getInstance().put("EncryptModel.activityInfo()", GsonUtils.toJson(response2), 86400);
                            } catch (Throwable th) {
                                th.printStackTrace();
                            }
                        }
                        // The response goes downstream even if writing the cache failed or it was
                        // not cached at all.
                        return response2;
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<VerifyCodeResult>> verifyCode(String str, String str2) {
        return INSTANCE.getVerifyCode(str, str2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Boolean>> checkSession(String str) {
        // The ConfigStore values are read on the calling thread when this method runs, not when
        // the Observable is subscribed.
        return INSTANCE.isFavorite(str, ConfigStore.getDeviceId(), ConfigStore.getAppVersionName(), ConfigStore.getChannel()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<List<Action>>> fetchActions() {
        return INSTANCE.isNoticeEnabled(ConfigStore.getChannel(), ConfigStore.getAppVersionName()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Boolean>> bindAccount(String str) {
        return INSTANCE.checkSubscribe(str, ConfigStore.getDeviceId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Object>> register(String str, String str2) {
        // A fixed action string goes between the device id and the caller's two arguments. login
        // sends a different fixed string in the same position.
        return INSTANCE.register(ConfigStore.getDeviceId(), "zhuce", str, str2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Object>> bindBook(final String str) {
        // The just/flatMap wrapper delays building the request until subscription. ConfigStore is
        // therefore read on the io thread at that moment, not when bindBook is called.
        return Observable.just("").flatMap(new Func1<String, Observable<? extends Response<Object>>>() {
            @Override
            public Observable<? extends Response<Object>> call(String s) {
                return EncryptModel.this.INSTANCE.fetchDetail(ConfigStore.getDeviceId(), ConfigStore.getChannel(), str);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Object>> login(String str, String str2) {
        return INSTANCE.login(ConfigStore.getDeviceId(), "login", str, str2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Map<String, Object>>> fetchServerConfig() {
        // The request carries the default URL from WebNavigator together with the app version
        // name.
        return INSTANCE.buildBaseUrl(WebNavigator.getDefaultUrl(), ConfigStore.getAppVersionName()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<ShareConfig>> fetchShareConfig() {
        return INSTANCE.getUserToken(ConfigStore.getChannel(), ConfigStore.getAppVersionName()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Map<String, String>>> shareId() {
        return INSTANCE.getPageMap(ConfigStore.getChannel(), ConfigStore.getDeviceId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
