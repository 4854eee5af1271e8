/*
 * Rewrites each outgoing request's address before it proceeds down the chain. The host is first
 * mapped through Host.resolveHost. If Host.Companion.findHost knows that resolved name, a
 * non-empty ip from it replaces the host, and five headers are added holding AESUtil.encode values
 * of the channel, two device ids, the app version name and the package name. A positive id from
 * Host.getModuleId sets the port.
 */
package com.velvera.net.retrofit;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.velvera.app.utils.DeviceId2;
import com.velvera.base.util.ConfigStore;
import com.velvera.net.Host;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HostSwitchInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request         = chain.request();
        Request.Builder builder = request.newBuilder();
        HttpUrl oldUrl          = request.url();
        String hostName         = Host.resolveHost(oldUrl.host());

        String ip                 = null;
        // Starts from the resolved name, so that name is kept when no entry or no ip is found.
        HttpUrl.Builder urlBuild  = oldUrl.newBuilder().host(hostName);
        // The lookup uses the resolved name, not the request's original host.
        final Host foundItemByUrl = Host.Companion.findHost(hostName);
        if (foundItemByUrl != null) {
            ip = foundItemByUrl.getIp();
            if (!TextUtils.isEmpty(ip)) {
                urlBuild.host(ip);
            }
        }

        final Integer portId = Host.getModuleId(hostName);

        // A null or non-positive id leaves the port copied from the original URL.
        if (portId != null && portId > 0) {
            urlBuild.port(portId);
        }
        HttpUrl newHttpUrl = urlBuild.build();
        builder.url(newHttpUrl);
        Request build = null;
        if (foundItemByUrl != null) {
            builder.header("v1", AESUtil.encode(ConfigStore.getChannel()));
            builder.header("v2", AESUtil.encode(ConfigStore.getDeviceId()));
            builder.header("v3", AESUtil.encode(DeviceId2.getUniqueId()));
            builder.header("v4", AESUtil.encode(AppUtils.getAppVersionName()));
            builder.header("v5", AESUtil.encode(AppUtils.getAppPackageName()));
            build = builder.build();
        }
        else {
            build = builder.build();
        }

        return chain.proceed(build);
    }
}
