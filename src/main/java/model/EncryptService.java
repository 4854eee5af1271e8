package model;

import com.velvera.app.bean.ActivityInfo;
import com.velvera.app.me.entity.Action;
import com.velvera.app.me.entity.ShareConfig;
import com.velvera.app.me.entity.VerifyCodeResult;
import com.velvera.base.net.Response;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Account, share and user endpoints of the app server, called by {@link EncryptModel}. Calls that
 * carry a password post it as a form body, so it stays out of the URL.
 */
public interface EncryptService {

    @FormUrlEncoded
    @POST("app/api/resetPassword")
    Observable<Response<Object>> bindAccount(@Field("customer_id") String customerId, @Field("token") String token, @Field("password") String password);

    @GET("app/api/sendCode")
    Observable<Response<Object>> queryList(@Query("email") String email, @Query("type") int type);

    @GET("app/api/bindBookWithCode")
    Observable<Response<Object>> submitPair(@Query("key") String key, @Query("code") String code);

    @GET("app/api/activityInfo")
    Observable<Response<ActivityInfo>> getActivityInfo();

    @GET("app/api/verifyCode")
    Observable<Response<VerifyCodeResult>> getVerifyCode(@Query("email") String email, @Query("code") String code);

    @GET("app/api/checkSession")
    Observable<Response<Boolean>> isFavorite(@Query("account") String account, @Query("phone_code") String phoneCode, @Query("version") String version, @Query("agent_id") String agentId);

    @GET("app/api/actions")
    Observable<Response<List<Action>>> isNoticeEnabled(@Query("agent_id") String agentId, @Query("version") String version);

    @GET("app/api/bindAccount")
    Observable<Response<Boolean>> checkSubscribe(@Query("key") String key, @Query("phone_code") String phoneCode);

    @FormUrlEncoded
    @POST("app/api/account")
    Observable<Response<Object>> register(@Field("phone_code") String phoneCode, @Field("type") String type, @Field("account") String account, @Field("password") String password);

    @GET("app/api/bindBook")
    Observable<Response<Object>> fetchDetail(@Query("phone_code") String phoneCode, @Query("agent_id") String agentId, @Query("key") String key);

    @FormUrlEncoded
    @POST("app/api/account")
    Observable<Response<Object>> login(@Field("phone_code") String phoneCode, @Field("type") String type, @Field("account") String account, @Field("password") String password);

    @GET("app/api/serverConfig")
    Observable<Response<Map<String, Object>>> buildBaseUrl(@Query("app") String app, @Query("version") String version);

    @GET("app/api/shareConfig")
    Observable<Response<ShareConfig>> getUserToken(@Query("agent_id") String agentId, @Query("version") String version);

    @GET("app/api/shareId")
    Observable<Response<Map<String, String>>> getPageMap(@Query("agent_id") String agentId, @Query("phone_code") String phoneCode);
}
