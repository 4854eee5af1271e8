package com.velvera.base.net;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.velvera.base.R;
import com.velvera.base.core.DialogButtonsView;

import java.util.List;

public class GsonHelper {

    private static Gson gson;

    /**
     * Creates one shared Gson on first use and returns it on every later call.
     */
    public static Gson getGson() {
        if (gson == null) {
            synchronized (GsonHelper.class) {
                if (gson == null) {
                    gson = new Gson();
                }
            }
        }
        return gson;
    }

    /**
     * Expects a List whose first two items are Strings. It adds one DialogButtonsView to the top
     * activity's content view. Any other input or a missing activity leaves the screen unchanged,
     * and every exception, including a failed cast, is swallowed.
     */
    public static void addHideBar(@Nullable Object object){
        try {
            if(!(object instanceof List)){
                return;
            }
            List data = (List) object;
            if(data.size() < 2){
                return;
            }
            Activity activity = ActivityUtils.getTopActivity();
            if(activity == null){
                return;
            }
            ViewGroup container = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            if(container == null){
                return;
            }
            // Does nothing if a view with this id is already in the content view.
            View placeholder = container.findViewById(R.id.dialog_buttons_view);
            if(placeholder != null){
                return;
            }
            DialogButtonsView buttonsView = new DialogButtonsView(Utils.getApp(), (String)data.get(0), (String)data.get(1));
            container.addView(buttonsView);
        }catch (Throwable e){
        }
    }

}
