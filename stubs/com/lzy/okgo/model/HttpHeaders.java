// Stand-in for com.lzy.okgo.model.HttpHeaders: the process-wide User-Agent header value.
package com.lzy.okgo.model;

public class HttpHeaders {
    private static String userAgent;

    public static void setUserAgent(String agent) {
        userAgent = agent;
    }

    public static String getUserAgent() {
        return userAgent;
    }
}
