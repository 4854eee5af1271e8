/*
 * Holds the Application context in a static field so code without a Context can reach it, and
 * builds network-status and URL-opening helpers on it. init must run first: until then getContext
 * returns null and isNetworkAvailable cannot query the system service.
 */
package com.velvera.base.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

public class AppContext {

    private static Context appContext;

    public static void init(Application context) {
        appContext = context;
    }

    /**
     * 返回 Application 上下文
     *
     * @return appContext
     */
    public static Context getContext() {
        return appContext;
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isAvailable();
    }

    public static void openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(it);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
}
