package com.velvera.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.velvera.AppDriver;
import com.velvera.base.core.Modules;
import com.velvera.base.dialog.TwoButtonDialog;
import com.velvera.base.util.CacheDirs;
import com.velvera.ui.qm.R;
import com.velvera.ui.qm.main.MainActivity;
import com.velvera.ui.qm.me.MeFragmentNoAd;
import com.velvera.ui.qm.me.cache.ClearCacheActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;


/** The Me tab's clean button opens the clear-cache screen; its title-bar button empties the cache folder. */
@RunWith(RobolectricTestRunner.class)
public class ClearCacheTest {
    @ClassRule
    public static final ExternalResource SERVER = AppDriver.server();

    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void clearCacheEmptiesCacheFolder() throws Exception {
        View me = MeTabTest.meTab("{\"newsdate\":3}", MeFragmentNoAd.class);
        MainActivity main = (MainActivity) me.getContext();
        me.findViewById(R.id.buttonClean).performClick();
        Activity screen = AppDriver.follow(main, ClearCacheActivity.class, 5_000);
        assertTrue(screen instanceof ClearCacheActivity);
        // One page per enabled module that has a plugin; of the novel, comic and video plugins only the comic one is built.
        boolean cartoon = Arrays.asList(Modules.INSTANCE.getEnabledModules().getValue()).contains("cartoon")
                && Modules.INSTANCE.getComicPlugin().newClearCacheFragment() != null;
        assertEquals(cartoon ? 1 : 0, ((ViewPager) screen.findViewById(R.id.viewPager)).getAdapter().getCount());
        File page = new File(CacheDirs.INSTANCE.getCacheRoot(), "cartoon/1/1.jpg");
        page.getParentFile().mkdirs();
        Files.write(page.toPath(), new byte[]{1, 2, 3});

        withText(screen.getWindow().getDecorView(), "清空缓存").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TwoButtonDialog confirm = null;
        for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TwoButtonDialog) confirm = (TwoButtonDialog) fragment;
        }
        confirm.requireView().findViewById(R.id.tvOk).performClick();
        assertTrue(AppDriver.await(() -> !new File(CacheDirs.INSTANCE.getCacheRoot()).exists(), 5_000));
        assertEquals("清空缓存成功", AccountTest.toast());
        assertFalse(page.exists());
    }
}
