/*
 * Runs the startup screen and walks it through a chain of checks before handing off. onCreate
 * closes any LaunchActivity, may finish early, shows the splash views, and waits for policy
 * agreement in web mode before calling init. init restores a book backup through autoLogin when it
 * can, and otherwise goes to checkNetwork. checkNetwork decides between navigating straight on and
 * asking for phone and location permissions, which then hands control to an ad plugin or to
 * navigateNext. navigateNext is held back while the activity is paused and replayed on resume.
 * Subclasses supply the four hooks for storage denial, login, privacy and agreement.
 */
package com.velvera.app.splash;

import host.ActivityHost;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.umeng.analytics.MobclickAgent;
import com.velvera.app.launch.LaunchActivity;
import com.velvera.app.launch.RestoreDialog;
import com.velvera.app.launch.agreement.AgreementDialog;
import com.velvera.app.launch.BookBackup;
import com.velvera.app.me.common.Setting2;
import com.velvera.app.me.common.UserViewModel;
import com.velvera.base.core.Core;
import com.velvera.base.core.Modules;
import com.velvera.base.core.AppBridge;
import com.velvera.base.util.FunctionKt;
import com.velvera.base.util.WebNavigator;
import com.velvera.base.util.ConfigStore;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

public abstract class StartActivity extends FragmentActivity
        implements RestoreDialog.RestoreCallback, PermissionUtils.FullCallback,
        AgreementDialog.AgreementCallback,
        ActivityHost {

    // 已请求跳转，恢复到前台时会再次尝试
    private boolean pendingNavigate;
    /**
     * Set in onPause and cleared in onResume; while true, navigateNext only records
     * pendingNavigate and returns.
     */
    private boolean paused;
    private boolean agreementChecked = false;
    /**
     * Read from the EXTRA_ONLY_ADS intent extra; when true, onCreate skips the notice check and
     * navigateNext just finishes without the login and privacy steps.
     */
    private boolean onlyAds;

    /**
     * Both containers are assigned only when the splash view factory returns views; otherwise they
     * stay null.
     */
    private ViewGroup splashContainer;
    private ViewGroup adContainer;

    /**
     * Called from init when a backup exists, no restore has run yet and STORAGE is not granted.
     */
    protected abstract void onStorageDenied();

    /**
     * Called on each navigateNext that is neither ads-only nor paused, always before
     * onPrivacyRequired.
     */
    protected abstract void onLoginRequired();

    protected abstract void onPrivacyRequired();

    /**
     * Called from onCreate in web mode until the policy flag is saved; onAgree then resumes the
     * flow through init.
     */
    protected abstract void onAgreementRequired();

    @Nullable
    @Override
    public Activity getActivity() {
        return this;
    }
    /**
     * Gathers only the permissions not yet granted. For example, if only location is missing, a
     * one-element array is requested under code 1024, which onRequestPermissionsResult matches. If
     * both are already held, no dialog appears and the flow goes straight on.
     */
    @TargetApi(23)
    private void requestPhoneAndLocationPermissions() {
        String[] permissions = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        List<String> requiredPermissions = new ArrayList<>();
        boolean hasPermissions = true;
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PERMISSION_GRANTED) {
                hasPermissions = false;
                requiredPermissions.add(permission);
            }
        }
        if (hasPermissions) {
            enterAppWithModule();
        } else {
            permissions = new String[requiredPermissions.size()];
            requiredPermissions.toArray(permissions);
            requestPermissions(permissions, 1024);
        }
    }

    /**
     * With an ad plugin present, this activity becomes its method-call handler and navigation is
     * left to that path; without one, navigation happens at once.
     */
    private void enterAppWithModule() {
        AppBridge bridge = Modules.instance.getAdPlugin();
        if (bridge != null) {
            bridge.setMethodCallHandler(this);
        } else {
            navigateNext();
        }
    }


    // 自动登录
    private void autoLogin() {
        // Written before the backup is read, so a bind that fails or an empty backup is not
        // retried by init on later starts.
        ConfigStore.saveBoolean("StartActivity.restore", true);    // 标记已经进行过存档恢复
        String bookBackup = BookBackup.INSTANCE.readBackup();
        if (bookBackup == null || TextUtils.isEmpty(bookBackup)) {
            checkNetwork();
            return;
        }
        String deviceId = ConfigStore.getDeviceId();
        // Success and error both continue to checkNetwork on the main thread, so a failed bind
        // does not stop startup.
        UserViewModel.INSTANCE
                .bindBookWithCode(bookBackup, deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        checkNetwork();
                    }

                    @Override
                    public void onNext(Object o) {
                        checkNetwork();
                    }
                });
    }

    private void init() {
        Modules.updateSources();
        if (BookBackup.INSTANCE.hasBackup()) {
            // 是否已经进行过存档恢复
            boolean restored = ConfigStore.getBoolean("StartActivity.restore", false);
            if (restored) {
                checkNetwork();
            } else if (PermissionUtils.isGranted("STORAGE")) {
                autoLogin();
            } else {
                onStorageDenied();
            }
        } else checkNetwork();
    }

    /**
     * Fine location is skipped, so only READ_PHONE_STATE can fail this check. Indices past the end
     * of grantResults count as granted; for example, an empty results array returns true.
     */
    private boolean allPermissionsGranted(String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            if (TextUtils.equals(permissions[i], Manifest.permission.ACCESS_FINE_LOCATION))
                continue;
            if (grantResults.length > i && grantResults[i] != PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    public void navigateNext() {
        // Set before the early returns so that a call made while paused is replayed by onResume.
        pendingNavigate = true;
        if (onlyAds) {
            finish();
            return;
        }
        if (paused)
            return;

        onLoginRequired();
        onPrivacyRequired();

        // Reloads only when the agreement flag is set and both Setting2 checks return false.
        if (agreementChecked && !Setting2.checkNewsDate() &&
                !Setting2.checkNoInviteDay()) {
            WebNavigator.reloadApp();
        }

        BookBackup.INSTANCE.writeBackup();
        finish();
    }

    @Override
    public void onRestoreCancelled() {
        // Requests the storage group with this activity as the callback, so the result arrives in
        // onGranted or onDenied.
        PermissionUtils.permissionGroup("STORAGE")
                .callback(this).request();
    }

    @Override
    public void onReject() {
        // Rejecting the agreement is treated the same as pressing back.
        onBackPressed();
    }

    protected void onNetworkAvailable() {
        requestPhoneAndLocationPermissions();
    }

    // 判断网络当前是否可用，并据此决定下一步
    protected void checkNetwork() {
        // With a connection on the first launch, the flag is cleared and navigation skips the
        // launch-info request. On later launches, the availability reported by requestLaunchInfo
        // chooses between the permission request and navigateNext. With no connection, it
        // navigates at once.
        NetworkUtils.isAvailableAsync(new Utils.Consumer<Boolean>() {
            private void onNetworkResult(boolean available, boolean changed) {
                if (available) {
                    StartActivity.this.onNetworkAvailable();
                } else {
                    StartActivity.this.navigateNext();
                }
            }

            @Override
            public void accept(Boolean available) {
                if (available) {
                    // Defaults to true, so the first-launch branch runs when the key has never
                    // been saved.
                    boolean firstLaunch = ConfigStore.getBoolean("firstLaunch", true);
                    if (firstLaunch) {
                        ConfigStore.saveBoolean("firstLaunch", false);
                        navigateNext();
                        return;
                    }
                    Core.INSTANCE.requestLaunchInfo((available1, changed) -> {
                        onNetworkResult(available1, changed);
                    });
                } else {
                    navigateNext();
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        // Finishes any LaunchActivity still on the stack so it cannot reappear behind this screen.
        for (Activity activity : ActivityUtils.getActivityList())
            if (activity instanceof LaunchActivity) activity.finish();
        FunctionKt.setTransparentStatusBar(this);

        Intent intent = getIntent();
        // Without the extra, onlyAds keeps its default of false.
        if (intent.hasExtra("EXTRA_ONLY_ADS")) {
            onlyAds = intent.getBooleanExtra("EXTRA_ONLY_ADS", false);
        }
        // In notice mode a normal launch ends here, before any content view is set.
        if (!onlyAds && WebNavigator.isNoticeEnabled()) {
            finish();
            return;
        }


        SplashViewContract.SplashViews contract = SplashViewContract.Factory.create(this);
        if (contract != null) {
            setContentView(contract.getRoot());
            splashContainer = contract.getSplashContainer();
            adContainer = contract.getAdContainer();
        }

        if (WebNavigator.isWebMode()) {
            // Returns before init; onAgree saves this flag and resumes the flow.
            if (!ConfigStore.getBoolean("KEY_AGREE_USER_POLICY", false)) {
                onAgreementRequired();
                return;
            }
        }

        init();
    }

    @Override
    public void onDenied(@NonNull List<String> granted, @NonNull List<String> denied) {
        // A denied storage request does not stop startup; the flow moves on to the network check
        // without a restore.
        checkNetwork();
    }

    @Override
    public void onGranted(@NonNull List<String> granted) {
        // With storage granted, the backup restore runs, and autoLogin then continues to
        // checkNetwork itself.
        if (PermissionUtils.isGranted("STORAGE"))
            autoLogin();
        else checkNetwork();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back and home so the splash cannot be left while startup is running.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME)
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        paused = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, or a denied READ_PHONE_STATE, shows the toast, opens this app's
        // system details settings and closes the splash.
        if (requestCode == 1024 && allPermissionsGranted(permissions, grantResults)) {
            enterAppWithModule();
        } else {
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(localIntent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        paused = false;
        // Replays a navigation that was requested earlier, including one that was deferred while
        // the activity was paused.
        if (pendingNavigate) {
            navigateNext();
        }
    }

    @Override
    public void onAgree() {
        // Saved before init so that later launches in web mode skip the agreement step.
        ConfigStore.saveBoolean("KEY_AGREE_USER_POLICY", true);
        init();
    }
}
