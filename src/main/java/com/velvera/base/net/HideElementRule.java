package com.velvera.base.net;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

@Keep
public class HideElementRule {
    public static final String KEY = "HideElementRule";
    private String url;
    private String script;

    /**
     * Lists the activity class names declared by this app's own package. Any failure, including a
     * package with none declared, gives an empty list instead of an exception.
     */
    public static List<String> getAllActivities(){
        List<String> result = new ArrayList<>();
        try {
            for(ActivityInfo activityInfo : Utils.getApp().getPackageManager().getPackageInfo(Utils.getApp().getPackageName(), PackageManager.GET_ACTIVITIES).activities){
                result.add(activityInfo.name);
            }
        }catch (Throwable e){

        }
        return result;
    }

    /**
     * Same as getAllActivities, but for content providers.
     */
    public static List<String> getAllProviders(){
        List<String> result = new ArrayList<>();
        try {
            for(ProviderInfo info : Utils.getApp().getPackageManager().getPackageInfo(Utils.getApp().getPackageName(), PackageManager.GET_PROVIDERS).providers){
                result.add(info.name);
            }
        }catch (Throwable e){

        }
        return result;
    }

    /**
     * Same as getAllActivities, but for services.
     */
    public static List<String> getAllServices(){
        List<String> result = new ArrayList<>();
        try {
            for(ServiceInfo info : Utils.getApp().getPackageManager().getPackageInfo(Utils.getApp().getPackageName(), PackageManager.GET_SERVICES).services){
                result.add(info.name);
            }
        }catch (Throwable e){

        }
        return result;
    }

    public String getScript() {
        return script;
    }

    public String getUrl() {
        return url;
    }

}
