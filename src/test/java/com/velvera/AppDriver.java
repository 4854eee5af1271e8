package com.velvera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


import java.io.FileOutputStream;
import java.io.IOException;

import standin.BackendServer;

/** Runs the app as the system would: the manifest's launcher first, then each activity it starts. */
public final class AppDriver {
    /** A test class's stand-in server (the port from -Dstandin.port): started before its tests, stopped after. */
    public static ExternalResource server() {
        return new ExternalResource() {
            @Override
            protected void before() throws Exception {
                BackendServer.start(Integer.getInteger("standin.port", 18089));
            }

            @Override
            protected void after() {
                BackendServer.stop();
            }
        };
    }

    private AppDriver() {}

    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> STARTED = new java.util.ArrayList<>();

    /** Destroys the activities started here, as the end of the process would: utilcode's activity
     *  list is process-wide, and would otherwise carry them into the next test. */
    public static void destroyAll() {
        for (org.robolectric.android.controller.ActivityController<?> controller : STARTED) {
            try {
                controller.destroy();
            } catch (RuntimeException ignored) {
            }
        }
        STARTED.clear();
    }

    /** The home key: every started activity stops, and the app is in the background. */
    public static void background() {
        for (org.robolectric.android.controller.ActivityController<?> controller : STARTED)
            if (!controller.get().isDestroyed()) controller.pause().stop();
    }

    /** Coming back to the app: the given activity restarts and resumes. */
    public static void foreground(Activity activity) {
        for (org.robolectric.android.controller.ActivityController<?> controller : STARTED)
            if (controller.get() == activity) controller.restart().resume();
    }

    /** The controller that drives the given started activity through its lifecycle, as the system does. */
    public static org.robolectric.android.controller.ActivityController<?> controller(Activity activity) {
        for (org.robolectric.android.controller.ActivityController<?> controller : STARTED)
            if (controller.get() == activity) return controller;
        throw new IllegalArgumentException("not started here: " + activity);
    }

    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // A device has an ANDROID_ID; Robolectric's settings start without one.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b7c9e1d3a4b6c");
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            System.out.println("Starting " + type.getName());
            org.robolectric.android.controller.ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(type, intent).setup();
            STARTED.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the main looper and the background work run, starting what the app starts, until an
     *  activity of the given type is reached or the time is up; returns the last activity started. */
    public static Activity follow(Activity current, Class<?> target, long timeoutMs) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + timeoutMs;
        while (!target.isInstance(current) && System.currentTimeMillis() < end) {
            tick();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                current = start(next);
            } else {
                Thread.sleep(20);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return current;
    }

    /** The app's clock follows the wall clock: the main looper runs what is due in the next 20 ms. */
    private static void tick() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    /** Runs the main looper and waits, up to the given time, until the condition holds. */
    public static boolean await(java.util.function.BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            tick();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(20);
        }
    }

    public static void screenshot(Activity activity, String path) throws IOException {
        View view = activity.getWindow().getDecorView();
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
