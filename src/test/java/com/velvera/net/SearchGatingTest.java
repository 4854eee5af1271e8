package com.velvera.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.velvera.AppDriver;
import com.velvera.base.core.RegisterTime;
import com.velvera.base.util.Time;
import com.velvera.ui.qm.main.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.UpdateRoutes;

/** The disabled keyword and source lists, synced after the static files, gate ComicSearch's checks. */
@RunWith(RobolectricTestRunner.class)
public class SearchGatingTest {
    @ClassRule
    public static final ExternalResource SERVER = AppDriver.server();

    @AfterClass
    public static void stop() {
        UpdateRoutes.reset();
    }

    @Before
    public void lists() {
        UpdateRoutes.reset();
        // Registered after the list's enable_date, so listed keywords are refused.
        RegisterTime.record(1_700_000_000_000L);
    }

    @After
    public void clock() {
        Time.INSTANCE.setTimeOffsets(Arrays.asList(0L, 0L));
    }

    @Test
    public void listsLoadedAtStartRefuseABlockedKeywordAndSkipABlockedSource() throws Exception {
        AppDriver.launch(); // the app sends any first screen other than its start back there
        AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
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
        Field list = DisableKeyword.class.getDeclaredField("keywordCache");
        list.setAccessible(true);
        Object before = list.get(null);
        DisableKeyword.syncKeywords(pkg); // cache_hours is 1: the cached list is read again, not fetched
        assertTrue(AppDriver.await(() -> { try { return list.get(null) != before; } catch (IllegalAccessException e) { throw new AssertionError(e); } }, 10_000));
        assertFalse(DisableKeyword.INSTANCE.isKeywordAllowed("Blocked Comic"));
        assertEquals(n + 1, UpdateRoutes.KEYWORD_REQUESTS.get());
        Time.INSTANCE.setTimeOffsets(Arrays.asList(Duration.ofMinutes(61).toMillis(), 0L));
        DisableKeyword.syncKeywords(pkg);
        assertTrue(AppDriver.await(() -> !DisableKeyword.INSTANCE.isKeywordAllowed("Later Comic"), 10_000));
        assertTrue(DisableKeyword.INSTANCE.isKeywordAllowed("Blocked Comic"));
        assertEquals(n + 2, UpdateRoutes.KEYWORD_REQUESTS.get());
    }
}
