/*
 * Calls notifyTick on a listener once a second, holding it only weakly so the timer does not keep
 * it alive.
 */
package com.velvera.base.util;

import android.os.CountDownTimer;

import java.lang.ref.WeakReference;

public class WeakTickTimer extends CountDownTimer {
    private WeakReference<TickListener> listenerRef;

    public interface TickListener {
        void notifyTick();
    }

    public WeakTickTimer(TickListener l) {
        // Integer.MAX_VALUE milliseconds is about 24.8 days, so in practice the timer runs until
        // cancelled.
        super(2147483647L, 1000L);
        listenerRef = new WeakReference<>(l);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TickListener l = listenerRef.get();
        if (l != null) {
            l.notifyTick();
        } else {
            // 释放定时器
            cancel();
        }
    }

    @Override
    public void onFinish() {

    }
}
