package com.velvera;

import android.app.Activity;

import com.velvera.ui.qm.main.MainActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;


/** The README's start command: the app from its manifest against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @ClassRule
    public static final ExternalResource SERVER = AppDriver.server();

    @Test
    public void run() throws Exception {
        Activity reached = AppDriver.follow(AppDriver.launch(), MainActivity.class, 60_000);
        String shot = System.getProperty("start.shot", "start.png");
        AppDriver.screenshot(reached, shot);
        System.out.println("Activity reached: " + reached.getClass().getName());
        System.out.println("Screenshot: " + shot);
    }
}
