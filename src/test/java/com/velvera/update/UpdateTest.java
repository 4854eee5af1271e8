package com.velvera.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velvera.AppDriver;
import com.velvera.base.util.CacheDirs;
import com.velvera.base.util.Time;
import com.velvera.ui.qm.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import kotlin.Pair;
import standin.UpdateRoutes;

/** The Me tab's update check, the update screen and its download, and the check's rules. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private static final String URL = "http://api.alpha.example/app/encryptionUpdate";

    @ClassRule
    public static final ExternalResource SERVER = AppDriver.server();

    @Before
    public void release() {
        UpdateRoutes.reset();
    }

    @After
    public void clock() {
        Time.INSTANCE.setTimeOffsets(Arrays.asList(0L, 0L));
    }

    /** Moves the app's clock (Time) this far ahead of the system's. */
    private static void later(Duration ahead) {
        Time.INSTANCE.setTimeOffsets(Arrays.asList(ahead.toMillis(), 0L));
    }

    private static View view(Activity activity, String id) {
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    private static String text(Activity activity, String id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    @Test
    public void meTabUpdateButtonOpensTheScreenWhichDownloadsAndInstalls() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDriver.launch(); // the app sends any first screen other than its start back there
        MainActivity main = (MainActivity) AppDriver.start(new Intent(app, MainActivity.class));
        main.selectPage(4);
        AppDriver.await(() -> view(main, "buttonUpdate") != null, 5_000);
        view(main, "buttonUpdate").performClick();
        Activity screen = AppDriver.follow(main, com.velvera.update.ui.UpdateActivity.class, 20_000);
        assertTrue(screen instanceof com.velvera.update.ui.UpdateActivity);
        assertEquals("发现新版本: 1.1.0", text(screen, "tvVersion"));
        assertEquals(View.VISIBLE, view(screen, "btCancel").getVisibility());

        view(screen, "btOk").performClick();
        assertTrue(AppDriver.await(() -> "下载完成".equals(text(screen, "tvProgress")), 20_000));
        File apk = new File(CacheDirs.INSTANCE.getCacheSubdir("update"), "velvera-1.1.0.apk");
        assertEquals(new String(Files.readAllBytes(new File("stubs/standin/data/update/velvera-1.1.0.apk").toPath())),
                new String(Files.readAllBytes(apk.toPath())));
        assertEquals("安装", text(screen, "tvOk"));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    private static void check(boolean force) {
        Update.INSTANCE.checkUpdate(force, URL, new Pair<>("agent_id", "ppmmh"), new Pair<>("version", "1.0.0"));
    }

    /** Repeats the check until the server has been asked n times (an earlier check may still run). */
    private static void checkUntilAsked(boolean force, int n) throws InterruptedException {
        assertTrue(AppDriver.await(() -> {
            if (UpdateRoutes.CHECKS.get() < n) check(force);
            return UpdateRoutes.CHECKS.get() >= n;
        }, 10_000));
    }

    private static UpdateInfo offered() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10_000));
        return (UpdateInfo) next[0].getSerializableExtra("updateInfo");
    }

    @Test
    public void checksAreThrottledAndAVersionIsOfferedOnceADay() throws Exception {
        UpdateRoutes.RELEASE.put("version", "1.2.0");
        later(Duration.ofDays(2));
        int n = UpdateRoutes.CHECKS.get();
        check(false);
        assertEquals("1.2.0", offered().getVersion());
        check(false); // within 10 minutes: not asked
        later(Duration.ofDays(2).plusMinutes(11));
        checkUntilAsked(false, n + 2); // asked, but 1.2.0 was offered today
        checkUntilAsked(true, n + 3); // a forced check offers it again
        assertEquals("1.2.0", offered().getVersion());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(n + 3, UpdateRoutes.CHECKS.get());

        UpdateRoutes.RELEASE.put("version", "1.0.0");
        checkUntilAsked(true, n + 4); // the current version: "no update"
        UpdateRoutes.RELEASE.put("version", "1.2.0");
        checkUntilAsked(true, n + 5);
        assertEquals("1.2.0", offered().getVersion()); // the first offer since: none for 1.0.0
    }

    @Test
    public void aForcedUpdateHidesCloseAndBlocksBack() throws Exception {
        UpdateInfo info = new UpdateInfo();
        info.setVersionName("1.1.0");
        info.setStatus(1);
        Activity launch = AppDriver.launch();
        com.velvera.update.ui.UpdateActivity.Launcher.launch(info);
        Activity screen = AppDriver.follow(launch, com.velvera.update.ui.UpdateActivity.class, 5_000);
        assertEquals(View.GONE, view(screen, "btCancel").getVisibility());
        assertEquals(View.VISIBLE, view(screen, "btOk").getVisibility());
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
    }
}
