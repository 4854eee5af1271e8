package com.velvera.browser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velvera.AppDriver;
import com.velvera.base.ui.R;
import com.velvera.comic.ui.browser.ComicSiteFragment;
import com.velvera.ui.qm.browser.BrowserFragment;
import com.velvera.ui.qm.main.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    @BeforeClass
    public static void server() throws Exception {
        BackendServer.start(Integer.getInteger("standin.port", 18089));
    }

    @AfterClass
    public static void stop() {
        BackendServer.stop();
    }

    /** The main screen with the Browser tab selected, once its module page shows its sites. */
    static ComicSiteFragment openBrowser() throws Exception {
        Activity main = AppDriver.follow(AppDriver.launch(), MainActivity.class, 30_000);
        assertTrue(main instanceof MainActivity);
        ((MainActivity) main).selectPage(3);
        layout(main);
        AppDriver.await(() -> find(((FragmentActivity) main).getSupportFragmentManager(), ComicSiteFragment.class) != null, 10_000);
        System.out.println("frags " + ((FragmentActivity) main).getSupportFragmentManager().getFragments());
        ComicSiteFragment page = find(((FragmentActivity) main).getSupportFragmentManager(), ComicSiteFragment.class);
        assertNotNull(page);
        return page;
    }

    /** Lays the window out at a phone's size, as a frame would (pagers and lists fill on layout). */
    static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static <T> T find(androidx.fragment.app.FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return (T) f;
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void probe() throws Exception {
        openBrowser();
    }
}
