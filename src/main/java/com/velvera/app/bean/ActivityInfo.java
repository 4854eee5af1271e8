/*
 * Data holder filled from JSON by Gson, exposing an id, a save flag, a redirect URL, a status and
 * a URL through read-only getters. @Keep stops shrinking tools from removing or renaming it.
 */
package com.velvera.app.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ActivityInfo {
    private String id;
    /**
     * The snake_case JSON keys map onto camelCase fields.
     */
    @SerializedName("is_save")
    private int isSave;
    @SerializedName("redirect_url")
    private String redirectUrl;
    private int status;
    private String url;

    public String getId() {
        return id;
    }

    public int getIsSave() {
        return isSave;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }
}
