/*
 * Lazily builds and caches two Retrofit instances, each with a client from OkHttpClientProvider,
 * the same base URL and an RxJava call adapter. They differ in the converter: getGsonRetrofit
 * parses plain JSON with the shared Gson, while getRetrofit decodes every body through
 * ResponseDecryptConverterFactory first. Each instance is created on its first request and reused
 * afterwards.
 */
package com.velvera.net.retrofit;

import com.velvera.base.net.GsonHelper;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitProvider {

    private static Retrofit gsonRetrofit;
    private static Retrofit retrofit;

    public static Retrofit getGsonRetrofit() {
        if (gsonRetrofit == null) {
            gsonRetrofit = new Retrofit.Builder()
                    .client(OkHttpClientProvider.Holder.getClient().buildClient())
                    .baseUrl("http://westcoast.host.novel")
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(GsonHelper.getGson())).build();
        }

        return gsonRetrofit;
    }

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .client(OkHttpClientProvider.Holder.getClient().buildClient())
                    .baseUrl("http://westcoast.host.novel")
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(new ResponseDecryptConverterFactory())
                    .build();
        }

        return retrofit;
    }
}
