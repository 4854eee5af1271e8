package com.velvera.net.retrofit;

import http.HttpManager;
import okhttp3.OkHttpClient;

/** The OkHttp client the Retrofit instances use: the one the Application configured. */
public final class OkHttpClientProvider {
    public OkHttpClient buildClient() {
        return HttpManager.getInstance().getOkHttpClient();
    }

    public static final class Holder {
        private static final OkHttpClientProvider INSTANCE = new OkHttpClientProvider();

        public static OkHttpClientProvider getClient() {
            return INSTANCE;
        }
    }
}
