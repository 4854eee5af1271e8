// Stand-in for com.duoyou.task.openapi.DyAdApi (DuoYou ad-task SDK): keeps its settings, shows nothing.
package com.duoyou.task.openapi;

import android.content.Context;
import android.util.Log;

public class DyAdApi {
    private static final DyAdApi instance = new DyAdApi();
    private String appId;
    private String channel;
    private int titleBarColor;

    public static DyAdApi getDyAdApi() {
        return instance;
    }

    public void init(Context context, String appId, String appSecret, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setTitleBarColor(int color) {
        titleBarColor = color;
    }

    /** The SDK's ad-task list screen is absent; the request is only logged. */
    public void jumpAdList(Context context, String userId, int advertType) {
        Log.i("DyAdApi", "ad list for " + userId + " (app " + appId + ", channel " + channel + ", type " + advertType + ", bar " + titleBarColor + ")");
    }
}
