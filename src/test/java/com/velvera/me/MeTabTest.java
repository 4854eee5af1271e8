package com.velvera.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velvera.AppDriver;
import com.velvera.app.me.DebugActivity;
import com.velvera.app.me.HelpActivity;
import com.velvera.app.me.common.Setting;
import com.velvera.app.me.common.Setting2;
import com.velvera.base.core.Core;
import com.velvera.base.util.ConfigStore;
import com.velvera.base.util.Theme;
import com.velvera.ui.qm.R;
import com.velvera.ui.qm.main.MainActivity;
import com.velvera.ui.qm.me.MeFragment;
import com.velvera.ui.qm.me.MeFragmentNoAd;
import com.velvera.ui.qm.me.login.LoginActivity;
import com.velvera.ui.qm.share.ShareActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.flutter.plugin.common.MethodCall;

/** The Me tab (header, day/night, channel, server actions, share row by the Dart side's day rules). */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    @ClassRule
    public static final ExternalResource SERVER = AppDriver.server();

    /** From the second start on, the splash screen asks for these (granted here). */
    static MainActivity main() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        return (MainActivity) AppDriver.follow(AppDriver.launch(), MainActivity.class, 60_000);
    }

    static View fragmentView(FragmentActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.requireView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A call from the Dart side, as the engine delivers it. */
    static void fromDart(String method, Object arguments) {
        Core.INSTANCE.getChannel().deliver(new MethodCall(method, arguments), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void headerAndDayNightSwitch() throws Exception {
        Setting2.INSTANCE.clearAccount();
        View me = meTab("{\"newsdate\":3}", MeFragmentNoAd.class); // the no-ad Me tab while the news days last
        MainActivity main = (MainActivity) me.getContext();
        assertEquals(View.VISIBLE, me.findViewById(R.id.tourist).getVisibility());
        assertEquals(ConfigStore.getChannel(), text(me, R.id.tvChannel));
        assertEquals("1.0.0", text(me, R.id.tvVersion));
        me.findViewById(R.id.tourist_login).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        me.findViewById(R.id.buttonTheme).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Theme.isDark());
        assertEquals("日间模式", text(me, R.id.tvTheme));
        assertNotNull(main.getWindow().getDecorView().getForeground());
        assertEquals("Dark", ConfigStore.getString("com.velvera.base.util.Theme", ""));
        me.findViewById(R.id.buttonTheme).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("夜间模式", text(me, R.id.tvTheme));
        assertNull(main.getWindow().getDecorView().getForeground());

        me.findViewById(R.id.buttonTheme).performLongClick();
        assertEquals(View.GONE, me.findViewById(R.id.tvChannel).getVisibility());
        Setting2.INSTANCE.setAccount("reader@mail.example");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, me.findViewById(R.id.tourist).getVisibility());
        assertEquals("reader@mail.example", text(me, R.id.user_name));
        Setting2.INSTANCE.clearAccount();
    }

    /** The Me tab reached from the start, after the Dart side has passed on the server's settings; the main screen picks its kind. */
    static View meTab(String commonality, Class<?> kind) throws InterruptedException {
        fromDart("100002", System.currentTimeMillis());
        fromDart("100001", commonality);
        MainActivity main = main();
        main.selectPage(4);
        shadowOf(Looper.getMainLooper()).idle();
        return fragmentView(main, kind);
    }

    /** The Me tab of the ad build (the ad module is there, and no news days). */
    static View adMeTab(String commonality) throws InterruptedException {
        return meTab(commonality, MeFragment.class);
    }

    @Test
    public void actionListFromServer() throws Exception {
        RecyclerView actions = adMeTab("{\"not_qq_group_day\":0}").findViewById(R.id.rvOther);
        assertTrue(AppDriver.await(() -> actions.getAdapter().getItemCount() == 2 && Setting.INSTANCE.getShareConfig() != null, 10_000));
        actions.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        actions.layout(0, 0, 720, actions.getMeasuredHeight());
        View qq = actions.getChildAt(0);
        assertEquals("加QQ交流群", text(qq, R.id.tvTitle));
        qq.performClick();
        assertTrue(nextStarted().getData().toString().endsWith("k%3D123456789"));
        actions.getChildAt(1).performClick();
        assertEquals("http://api.alpha.example/web/booklist.html", nextStarted().getData().toString());
        fromDart("100001", "{\"not_qq_group_day\":3}");
        assertEquals(1, actions.getAdapter().getItemCount());
    }

    @Test
    public void shareRowFollowsDayRules() throws Exception {
        View me = adMeTab("{}");
        assertTrue(AppDriver.await(() -> Setting.INSTANCE.getShareConfig() != null, 10_000));
        assertEquals("邀请好友免广告", text(me, R.id.tvShare));
        me.findViewById(R.id.share).performClick();
        assertEquals(ShareActivity.class.getName(), nextStarted().getComponent().getClassName());

        fromDart("100001", "{\"not_share_no_advert\":3}");
        assertEquals("邀请好友", text(me, R.id.tvShare));
        me.findViewById(R.id.share).performClick();
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Setting.INSTANCE.getShareConfig().getContent(), share.getStringExtra(Intent.EXTRA_TEXT));

        fromDart("100001", "{\"not_share_no_advert\":3,\"not_share_day\":3}");
        assertEquals(View.GONE, me.findViewById(R.id.share).getVisibility());
    }

    @Test
    public void helpDebugAndAdDownloadRows() throws Exception {
        View me = adMeTab("{}");
        me.findViewById(R.id.buttonPolicy).performClick();
        Activity help = AppDriver.start(nextStarted());
        assertTrue(help instanceof HelpActivity);
        String page = shadowOf((WebView) help.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(page, page.startsWith("http://api.alpha.example/static/mzsm.html?app=ppmmh&name="));

        me.findViewById(R.id.debugButton).performLongClick();
        Activity debug = AppDriver.start(nextStarted());
        assertTrue(text(debug.getWindow().getDecorView(), R.id.tvInfo).startsWith("Config.getChannel：" + ConfigStore.getChannel()));

        me.findViewById(R.id.buttonAdDownloadClear).performClick();
        assertTrue(AppDriver.await(() -> "清理完成".equals(AccountTest.toast()), 5_000));
    }
}
