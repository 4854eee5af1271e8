package com.velvera.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velvera.AppDriver;
import com.velvera.base.core.RegisterTime;
import com.velvera.ui.qm.main.MainActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import standin.UpdateRoutes;

/** J32: the disabled keyword and source lists, synced after the static files, gate ComicSearch's checks. */
@RunWith(RobolectricTestRunner.class)
public class SearchGatingTest {
    @BeforeClass
    public static void server() throws Exception {
        standin.BackendServer.start(Integer.getInteger("standin.port", 18089));
    }

    @AfterClass
    public static void stop() {
        UpdateRoutes.reset();
        standin.BackendServer.stop();
    }

    @Before
    public void lists() {
        UpdateRoutes.reset();
        // Registered after the list's enable_date, so listed keywords are refused.
        RegisterTime.record(1_700_000_000_000L);
    }

    @Test
    public void listsLoadedAtStartRefuseABlockedKeywordAndSkipABlockedSource() throws Exception {
        AppDriver.follow(AppDriver.launch(), MainActivity.class, 60_000);
        assertTrue(AppDriver.await(() -> !DisableKeyword.INSTANCE.isKeywordAllowed("Blocked Comic")
                && !DisableSource.INSTANCE.isSourceAllowed("http://blocked.comic.example"), 10_000));
        assertFalse(DisableKeyword.INSTANCE.isKeywordAllowed("blocked-comic"));
        assertTrue(DisableKeyword.INSTANCE.isKeywordAllowed("Open Comic"));
        assertTrue(DisableSource.INSTANCE.isSourceAllowed("http://open.comic.example"));
    }

    @Test
    public void keywordListIsReusedForItsCacheHoursThenFetchedAgain() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        int n = UpdateRoutes.KEYWORD_REQUESTS.get();
        DisableKeyword.syncKeywords(pkg);
        assertTrue(AppDriver.await(() -> !DisableKeyword.INSTANCE.isKeywordAllowed("Blocked Comic"), 10_000));
        UpdateRoutes.SEARCH_HOUSE.put("enable_list", List.of(Map.of("title", "Later Comic")));
        DisableKeyword.syncKeywords(pkg); // cache_hours is 1: the cached list stays
        ShadowSystemClock.advanceBy(Duration.ofMinutes(61));
        DisableKeyword.syncKeywords(pkg);
        assertTrue(AppDriver.await(() -> !DisableKeyword.INSTANCE.isKeywordAllowed("Later Comic"), 10_000));
        assertTrue(DisableKeyword.INSTANCE.isKeywordAllowed("Blocked Comic"));
        assertEquals(n + 2, UpdateRoutes.KEYWORD_REQUESTS.get());
    }
}
