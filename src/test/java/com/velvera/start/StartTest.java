package com.velvera.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.velvera.AppDriver;
import com.velvera.app.me.entity.HostConfig;
import com.velvera.app.utils.DeviceId2;
import com.velvera.base.bean.AppConfig;
import com.velvera.base.core.Core;
import com.velvera.base.core.EntranceSource;
import com.velvera.base.util.ConfigStore;
import com.velvera.base.util.WebNavigator;
import com.velvera.base.widget.DisableScrollViewPager;
import com.velvera.ui.qm.launch.LaunchActivity;
import com.velvera.ui.qm.main.MainActivity;

import io.flutter.plugin.common.MethodCall;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static final int PORT = Integer.getInteger("standin.port", 18089);

    @Before
    public void server() throws Exception {
        BackendServer.start(PORT);
    }

    @After
    public void stop() {
        BackendServer.stop();
    }

    @Test
    public void launchReachesTheMainScreenWithTheConfiguredTabs() throws Exception {
        Activity reached = AppDriver.follow(AppDriver.launch(), MainActivity.class, 30_000);
        assertTrue(reached instanceof MainActivity);
        TabLayout tabs = mainTabBar(reached.getWindow().getDecorView());
        assertEquals(5, tabs.getTabCount());
        TextView first = tabs.getTabAt(0).view.findViewById(com.velvera.ui.qm.R.id.title);
        assertEquals("书架", first.getText().toString());
    }

    @Test
    public void withoutNetworkTheLaunchShowsTheNetworkDialog() throws Exception {
        BackendServer.stop();
        DeviceId2.saveUuid(null); // a first launch: no device id registered yet
        Activity launch = AppDriver.launch();
        assertTrue(launch instanceof LaunchActivity);
        assertTrue(AppDriver.await(() -> shownDialog((FragmentActivity) launch) != null, 10_000));
    }

    @Test
    public void aPendingConnectedListenerFiresOnce() throws Exception {
        Field connected = Core.class.getDeclaredField("connected");
        connected.setAccessible(true);
        connected.set(Core.INSTANCE, false);
        AtomicInteger calls = new AtomicInteger();
        Core.INSTANCE.setOnConnectedListener(calls::incrementAndGet);
        assertEquals(0, calls.get());
        Core.INSTANCE.getChannel().deliver(new MethodCall("201", null), null);
        Core.INSTANCE.getChannel().deliver(new MethodCall("201", null), null);
        assertEquals(1, calls.get());
    }

    @Test
    public void theHostConfigTypePicksTheApiHost() throws Exception {
        String channel = ConfigStore.getChannel();
        BackendServer.HOST_TYPES.put(channel, 3);
        try {
            assertEquals(Integer.valueOf(3), fetchHostMode());
            assertEquals("api.beta.example", ((EntranceSource) RuntimeEnvironment.getApplication()).getUrl());
            assertEquals("http://api.beta.example", WebNavigator.INSTANCE.buildBaseUrl());
        } finally {
            BackendServer.HOST_TYPES.remove(channel);
            fetchHostMode();
        }
    }

    @Test
    public void theConfigListenerGetsTheTabConfigAndACachedOneWhenTheFetchFails() throws Exception {
        assertEquals("书架", fetchTabConfig().getTabBarOneText());
        BackendServer.stop();
        AppConfig cached = fetchTabConfig();
        assertNotNull(cached);
        assertEquals("书架", cached.getTabBarOneText());
    }

    private static Integer fetchHostMode() throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        HostConfig.init(config -> result.set(config == null ? "none" : config));
        assertTrue(AppDriver.await(() -> result.get() != null, 10_000));
        return HostConfig.Companion.getCachedMode();
    }

    private static AppConfig fetchTabConfig() throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        AppConfig.init(config -> result.set(config == null ? "none" : config));
        assertTrue(AppDriver.await(() -> result.get() != null, 10_000));
        return result.get() instanceof AppConfig ? (AppConfig) result.get() : null;
    }

    /** The main layout's tab bar: the one beside the pager (tab pages have tab bars of their own). */
    private static TabLayout mainTabBar(View view) {
        if (view instanceof TabLayout && view.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view.getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) instanceof DisableScrollViewPager) return (TabLayout) view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TabLayout found = mainTabBar(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static DialogFragment shownDialog(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }
}
