package com.velvera;

import android.app.Activity;

import com.velvera.ui.qm.main.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.BackendServer;

/** The README's start command: the app from its manifest against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @BeforeClass
    public static void server() throws Exception {
        BackendServer.start(Integer.getInteger("standin.port", 18089));
    }

    @AfterClass
    public static void stop() {
        BackendServer.stop();
    }

    @Test
    public void run() throws Exception {
        Activity reached = AppDriver.follow(AppDriver.launch(), MainActivity.class, 60_000);
        String shot = System.getProperty("start.shot", "start.png");
        AppDriver.screenshot(reached, shot);
        System.out.println("Activity reached: " + reached.getClass().getName());
        System.out.println("Screenshot: " + shot);
    }
}
