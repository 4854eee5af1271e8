package com.velvera.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.velvera.AppDriver;
import com.velvera.base.core.Core;
import com.velvera.ui.qm.main.MainActivity;
import com.velvera.ui.qm.splash.SplashActivity;

import io.flutter.plugin.common.MethodCall;

import org.junit.AfterClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;


/** Back in the foreground after the configured time away, the splash opens for its ad only. A class
 *  of its own: utilcode counts started activities process-wide, and other tests destroy theirs unstopped. */
@RunWith(RobolectricTestRunner.class)
public class ForegroundReturnTest {

    @ClassRule
    public static final ExternalResource SERVER = AppDriver.server();

    @AfterClass
    public static void stop() {
        AppDriver.destroyAll();
    }

    @Test
    public void comingBackAfterTheTimeAwayOpensTheSplashForTheAdOnly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity main = AppDriver.follow(AppDriver.launch(), MainActivity.class, 30_000);
        assertTrue(main instanceof MainActivity);
        AppDriver.background();
        // Dart's time offsets ("219") move the app's clock 4 minutes on, past the default 3 minutes away.
        Core.INSTANCE.getChannel().deliver(new MethodCall("219", Arrays.asList(240_000L, 0L)), null);
        while (shadowOf(app).getNextStartedActivity() != null) ;
        AppDriver.foreground(main);
        assertTrue(AppDriver.await(() -> shadowOf(app).peekNextStartedActivity() != null, 5_000));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("EXTRA_ONLY_ADS", false));
    }
}
