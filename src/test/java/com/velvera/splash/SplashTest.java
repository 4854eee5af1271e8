package com.velvera.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velvera.AppDriver;
import com.velvera.app.launch.BookBackup;
import com.velvera.base.util.ConfigStore;
import com.velvera.base.util.FunctionKt;
import com.velvera.ui.qm.R;
import com.velvera.ui.qm.launch.LaunchActivity;
import com.velvera.ui.qm.launch.RestoreDialog;
import com.velvera.ui.qm.launch.agreement.AgreementDialog;
import com.velvera.ui.qm.main.MainActivity;
import com.velvera.ui.qm.splash.SplashActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;


/** The splash screen's agreement and restore dialogs and its permission step. The qm flavour's
 *  Application answers "not web mode" and an empty backup name, so the dialogs are shown here with
 *  the calls SplashActivity.onAgreementRequired / onStorageDenied make. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private static final String[] PHONE = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION};

    @ClassRule
    public static final ExternalResource SERVER = AppDriver.server();

    @org.junit.After
    public void destroy() {
        AppDriver.destroyAll();
    }

    /** A later launch (not the first): the splash waits for the phone and location permissions. */
    private static SplashActivity splashAtPermissions() throws Exception {
        ConfigStore.saveBoolean("firstLaunch", false);
        SplashActivity splash = (SplashActivity) AppDriver.follow(AppDriver.launch(), SplashActivity.class, 30_000);
        assertTrue(AppDriver.await(() -> shadowOf(splash).getLastRequestedPermission() != null, 10_000));
        shadowOf(splash).getNextStartedActivity();
        return splash;
    }

    private static DialogFragment shownDialog(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) return (DialogFragment) fragment;
        }
        return null;
    }

    @Test
    public void agreeStoresTheChoiceAndGrantingOpensTheMainScreen() throws Exception {
        SplashActivity splash = splashAtPermissions();
        AgreementDialog.showAgreementDialog(splash, splash);
        AppDriver.await(() -> shownDialog(splash) != null, 2_000);
        shownDialog(splash).getDialog().findViewById(R.id.tv_agree).performClick();
        assertTrue(ConfigStore.getBoolean("KEY_AGREE_USER_POLICY", false));
        assertNull(shownDialog(splash));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHONE);
        splash.onRequestPermissionsResult(1024, PHONE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Activity main = AppDriver.follow(splash, MainActivity.class, 10_000);
        assertTrue(main instanceof MainActivity);
        assertTrue(splash.isFinishing());
        for (Activity activity : com.blankj.utilcode.util.ActivityUtils.getActivityList())
            assertFalse(activity instanceof LaunchActivity && !activity.isFinishing());
    }

    /** The agreement dialog that the system brings back with a recreated splash still takes the choice. */
    @Test
    public void agreeOnTheDialogOfARecreatedSplashStoresTheChoice() throws Exception {
        SplashActivity splash = splashAtPermissions();
        AgreementDialog.showAgreementDialog(splash, splash);
        AppDriver.await(() -> shownDialog(splash) != null, 2_000);
        SplashActivity recreated = (SplashActivity) AppDriver.controller(splash).recreate().get();
        AppDriver.await(() -> shownDialog(recreated) != null, 2_000);
        shownDialog(recreated).getDialog().findViewById(R.id.tv_agree).performClick();
        assertTrue(ConfigStore.getBoolean("KEY_AGREE_USER_POLICY", false));
    }

    @Test
    public void rejectLeavesTheSplashAndTheAgreementLinksOpenTheWebPage() throws Exception {
        SplashActivity splash = splashAtPermissions();
        AgreementDialog.showAgreementDialog(splash, splash);
        AppDriver.await(() -> shownDialog(splash) != null, 2_000);
        android.widget.TextView info = shownDialog(splash).getDialog().findViewById(R.id.tv_info);
        android.text.style.ClickableSpan[] links = ((android.text.Spanned) info.getText())
                .getSpans(0, info.getText().length(), android.text.style.ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(info);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://agreements.example/pages/privacyPolicy.html", web.getStringExtra("url"));

        shownDialog(splash).getDialog().findViewById(R.id.tv_not_now).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void restoreConfirmAsksForStorageAndRestores() throws Exception {
        SplashActivity splash = splashAtPermissions();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FunctionKt.showDialogFragment(new RestoreDialog(), splash);
        AppDriver.await(() -> shownDialog(splash) != null, 2_000);
        shownDialog(splash).getDialog().findViewById(R.id.button).performClick();
        assertNull(shownDialog(splash));
        assertTrue(ConfigStore.getBoolean("StartActivity.restore", false));
    }

    @Test
    public void theStartWritesTheBackupThatTheRestoreReads() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHONE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(AppDriver.follow(AppDriver.launch(), MainActivity.class, 30_000) instanceof MainActivity);
        assertFalse(ConfigStore.getDeviceId().isEmpty());
        assertEquals(ConfigStore.getDeviceId(), BookBackup.INSTANCE.readBackup());
    }

    @Test
    public void denyingThePermissionsShowsTheToastAndOpensTheSettings() throws Exception {
        SplashActivity splash = splashAtPermissions();
        splash.onRequestPermissionsResult(1024, PHONE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + splash.getPackageName(), settings.getDataString());
        assertTrue(splash.isFinishing());
    }
}
