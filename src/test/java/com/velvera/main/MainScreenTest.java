package com.velvera.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velvera.AppDriver;
import com.velvera.base.activity.WebViewActivity;
import com.velvera.base.core.Core;
import com.velvera.base.core.Entrance;
import com.velvera.base.util.ConfigStore;
import com.velvera.base.util.WebNativeHost;
import com.velvera.ui.qm.R;
import com.velvera.ui.qm.bookshelf.BookshelfChildFragment;
import com.velvera.ui.qm.main.MainActivity;

import io.flutter.plugin.common.MethodCall;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;


/** The main screen's exit dialog, tab events, Dart-driven entrance and module states. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @ClassRule
    public static final ExternalResource SERVER = AppDriver.server();

    @After
    public void clearDartSettings() {
        dart("100001", "{}");
        AppDriver.destroyAll();
    }

    private static void dart(String method, Object arguments) {
        Core.INSTANCE.getChannel().deliver(new MethodCall(method, arguments), null);
    }

    private static MainActivity main() throws Exception {
        // After the first launch the splash asks for these; here they were granted before.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.ACCESS_FINE_LOCATION);
        Activity reached = AppDriver.follow(AppDriver.launch(), MainActivity.class, 30_000);
        assertTrue(reached instanceof MainActivity);
        return (MainActivity) reached;
    }

    /** The main layout's own view of the type (tab pages hold tab bars and pagers of their own). */
    private static <T extends View> T own(Activity main, Class<T> type) {
        ViewGroup root = (ViewGroup) ((ViewGroup) main.getWindow().findViewById(R.id.content_layout)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (type.isInstance(root.getChildAt(i))) return type.cast(root.getChildAt(i));
        }
        return null;
    }

    private static DialogFragment shownDialog(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) return (DialogFragment) fragment;
        }
        return null;
    }

    private static TextView button(DialogFragment dialog, String text) {
        for (int id : new int[]{com.velvera.base.R.id.tvCancel, com.velvera.base.R.id.tvOk}) {
            TextView view = dialog.getDialog().findViewById(id);
            if (text.contentEquals(view.getText())) return view;
        }
        throw new AssertionError("no button " + text);
    }

    @Test
    public void backShowsTheExitDialogWhere点错了StaysAnd是的Exits() throws Exception {
        MainActivity main = main();
        main.onBackPressed();
        assertTrue(AppDriver.await(() -> shownDialog(main) != null, 2_000));
        button(shownDialog(main), "点错了").performClick();
        assertTrue(AppDriver.await(() -> shownDialog(main) == null, 2_000));
        assertTrue(!main.isFinishing());

        main.onBackPressed();
        assertTrue(AppDriver.await(() -> shownDialog(main) != null, 2_000));
        // AppUtils.exitApp finishes every activity and then calls System.exit: stop it there.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {}

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            button(shownDialog(main), "是的").performClick();
            throw new AssertionError("no exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(main.isFinishing());
    }

    @Test
    public void navigateToTabSelectsTheBestTabForAnEnabledModule() throws Exception {
        MainActivity main = main();
        ((WebNativeHost) RuntimeEnvironment.getApplication()).navigateTab("best", "cartoon");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, own(main, ViewPager.class).getCurrentItem());
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void entranceState3FromDartOpensTheEntrancePage() throws Exception {
        ConfigStore.saveString("entranceUrl", "http://api.alpha.example/web/booklist.html");
        java.lang.reflect.Field url = Entrance.class.getDeclaredField("url");
        url.setAccessible(true);
        url.set(null, null);
        MainActivity main = main();
        View entrance = main.findViewById(R.id.ivEntrance);
        assertEquals(View.GONE, entrance.getVisibility());

        dart("100001", "{\"game_type\": 3}");
        assertTrue(AppDriver.await(() -> entrance.getVisibility() == View.VISIBLE, 2_000));
        entrance.performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://api.alpha.example/web/booklist.html", web.getStringExtra("url"));
    }

    /** The modules the bookshelf tab hosts a page for: the arguments of its current child. */
    private static String modules(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof com.velvera.ui.qm.bookshelf.BookshelfFragment)) continue;
            for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                if (child instanceof BookshelfChildFragment) return Arrays.toString(child.getArguments().getStringArray("modules"));
            }
        }
        return null;
    }

    @Test
    public void aModuleShutByDartLeavesTheBookshelfAndHidesTheTabsThatOnlyCarryIt() throws Exception {
        MainActivity main = main();
        assertTrue(AppDriver.await(() -> "[cartoon]".equals(modules(main)), 5_000));
        assertEquals(View.VISIBLE, own(main, TabLayout.class).getTabAt(1).view.getVisibility());

        dart("100002", System.currentTimeMillis());
        dart("100001", "{\"comic_shut_day\": 3}");
        MainActivity again = (MainActivity) AppDriver.start(new Intent(main, MainActivity.class));
        TabLayout tabs = own(again, TabLayout.class);
        for (int i = 1; i <= 3; i++) assertEquals(View.GONE, tabs.getTabAt(i).view.getVisibility());
        assertEquals(View.VISIBLE, tabs.getTabAt(4).view.getVisibility());
        assertTrue(AppDriver.await(() -> "[]".equals(modules(main)), 5_000));
    }

    @Test
    public void dart207ReachesCoreAndTheApplication() throws Exception {
        MainActivity main = main();
        dart("207", Arrays.asList("提示", "内容"));
        ViewGroup content = main.getWindow().findViewById(android.R.id.content);
        assertNotNull(content.findViewById(com.velvera.base.R.id.tip_view));
        assertNotNull(content.findViewById(com.velvera.base.R.id.dialog_buttons_view));
    }
}
