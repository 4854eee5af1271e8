package com.velvera.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velvera.AppDriver;
import com.velvera.base.util.ConfigStore;

import org.junit.AfterClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import standin.UpdateRoutes;

/** Reading time goes to the server at most every two hours, and a refused report keeps it. */
@RunWith(RobolectricTestRunner.class)
public class ReadTimeTrackerTest {
    private static final String PHONE = "read-time-phone";
    private static final long HOUR = 3_600_000L;

    @ClassRule
    public static final ExternalResource SERVER = AppDriver.server();

    @AfterClass
    public static void stop() {
        UpdateRoutes.reportOutage = null;
    }

    /** Moves one of the tracker's clock readings back, as if that much time had passed since. */
    private static void pass(String reading, long ms) throws Exception {
        Field field = ReadTimeTracker.class.getDeclaredField(reading);
        field.setAccessible(true);
        field.setLong(null, field.getLong(null) - ms);
    }

    /** One reading session as the reader runs it: start on resume, stop on pause. */
    private static void read(long seconds) throws Exception {
        ReadTimeTracker.start();
        pass("startTime", seconds * 1000);
        ReadTimeTracker.stop();
    }

    private static List<Long> reports() {
        return UpdateRoutes.READ_TIMES.getOrDefault(PHONE, Collections.emptyList());
    }

    @Test
    public void reportsEveryTwoHoursAndKeepsTheTimeWhenRefused() throws Exception {
        ConfigStore.setDeviceId(PHONE);
        pass("reportTime", 3 * HOUR);
        read(90);
        assertTrue(AppDriver.await(() -> reports().size() == 1, 10_000));
        assertTrue(reports().get(0) >= 90);
        assertTrue(AppDriver.await(() -> ConfigStore.getLong("ReadTime.readTime", -1) == 0, 10_000));

        read(60); // within two hours of the last report: kept, not sent
        assertEquals(60, ConfigStore.getLong("ReadTime.readTime", -1));

        UpdateRoutes.reportOutage = "report service down";
        pass("reportTime", 2 * HOUR);
        read(30);
        assertTrue(AppDriver.await(() -> UpdateRoutes.REFUSED_REPORTS.get() == 1, 10_000));
        assertEquals(90, ConfigStore.getLong("ReadTime.readTime", -1));

        UpdateRoutes.reportOutage = null;
        pass("reportTime", 2 * HOUR);
        read(10);
        assertTrue(AppDriver.await(() -> reports().size() == 2, 10_000));
        assertEquals(100L, (long) reports().get(1));
        assertTrue(AppDriver.await(() -> ConfigStore.getLong("ReadTime.readTime", -1) == 0, 10_000));
    }
}
