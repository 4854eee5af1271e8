/*
 * Main screen with five tabs, built on the shared main activity, which this class feeds its view
 * binding, page fragments and exit dialog. Events and the search helpers route a key to the tab or
 * to the fragment that should select it. Each resume resets the novel plugin and starts a
 * static-file sync. When that sync returns a non-empty list, a chain of remote-data refreshes
 * runs: IP data, hidden elements, images, comic search, ad blocking, disabled keywords and
 * sources, and finally the novel plugin.
 */
package com.velvera.ui.qm.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.google.android.material.tabs.TabLayout;
import com.velvera.app.main.MainViews;
import com.velvera.app.me.common.Setting2;
import com.velvera.base.bean.StaticFile;
import com.velvera.base.core.ModuleData;
import com.velvera.base.core.Modules;
import com.velvera.base.core.SourceController;
import com.velvera.base.dialog.TwoButtonDialog;
import com.velvera.base.fragment.BaseFragment;
import com.velvera.base.net.AdBlocker;
import com.velvera.base.net.HideElementManager;
import com.velvera.base.util.AppImages;
import com.velvera.base.util.ConfigStore;
import com.velvera.base.util.FunctionKt;
import com.velvera.base.util.IP;
import com.velvera.base.util.WebNavigator;
import com.velvera.base.widget.DisableScrollViewPager;
import com.velvera.net.DisableKeyword;
import com.velvera.net.DisableSource;
import com.velvera.third.Third;
import com.velvera.ui.qm.best.BestFragment;
import com.velvera.ui.qm.bookshelf.BookshelfFragment;
import com.velvera.ui.qm.browser.BrowserFragment;
import com.velvera.ui.qm.databinding.XsQmActivityMainBinding;
import com.velvera.ui.qm.discover.DiscoverFragment;
import com.velvera.ui.qm.me.MeFragment;
import com.velvera.ui.qm.me.MeFragmentNoAd;
import com.velvera.ui.qm.me.login.LoginActivity;
import com.velvera.update.Update;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public class MainActivity extends com.velvera.app.main.MainActivity implements TwoButtonDialog.ButtonListener,
        com.velvera.app.me.MeFragment.VisibilityListener {

    /**
     * Wraps the generated binding so the base activity gets its tab layout, root view and pager
     * through the MainViews interface.
     */
    private static final class MainViewsImpl implements MainViews {

        @NonNull
        private final XsQmActivityMainBinding binding;

        private MainViewsImpl(@NonNull XsQmActivityMainBinding binding) {
            this.binding = binding;
        }

        @Override
        @NonNull
        public TabLayout getTabLayout() {
            return this.binding.tabLayout;
        }

        @Override
        @NonNull
        public View getRoot() {
            return this.binding.getRoot();
        }

        @Override
        @NonNull
        public DisableScrollViewPager getViewPager() {
            return this.binding.viewPager;
        }
    }

    @Override
    public void onEvent(@NonNull String eventCategory, @NonNull String eventAction) {
        // Only the action string is used, as the tab key; the category is ignored.
        MainTabsKt.selectModuleTab(this, eventAction);
    }

    @Override
    protected MainViews createBinding() {
        MainViews binding = new MainViewsImpl(XsQmActivityMainBinding.inflate(LayoutInflater.from(this)));
        // The tab configuration is applied here, at creation, before the binding is returned to
        // the base activity.
        MainTabsKt.applyTabConfig(binding.getTabLayout());
        return binding;
    }

    @Override
    protected List<BaseFragment<?>> createFragments() {
        // List order sets page order: bookshelf, best, discover, browser, then one Me variant.
        List<BaseFragment<?>> fragments = new ArrayList<>();
        fragments.add(new BookshelfFragment());
        fragments.add(new BestFragment());
        fragments.add(new DiscoverFragment());
        fragments.add(new BrowserFragment());

        // The ad-capable Me page is used only when an ad plugin is registered and checkNewsDate
        // returns false; otherwise the no-ad page takes the fifth slot.
        if (Modules.instance.getAdPlugin() != null && !Setting2.checkNewsDate()) {
            fragments.add(new MeFragment());
        } else {
            fragments.add(new MeFragmentNoAd());
        }
        return fragments;
    }

    @Override
    protected void showExitDialog() {
        // This activity is passed as the button listener, so the dialog's answers arrive in
        // onPositiveClick and onNegativeClick below.
        FunctionKt.showDialogFragment(TwoButtonDialog.Companion.newInstance("看累了，要休息一下？", "点错了", "是的", this), this);
    }

    public void searchBestFragment(@NonNull String key) {
        // Every BestFragment in the inherited page list gets the key; if none is present, the call
        // does nothing.
        for (Fragment fragment : fragments) {
            if (fragment instanceof BestFragment) {
                ((BestFragment) fragment).selectTab(key);
            }
        }
    }

    /**
     * Same routing as searchBestFragment, but to DiscoverFragment pages.
     */
    public void searchDiscoverFragment(@NonNull String key) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof DiscoverFragment) {
                ((DiscoverFragment) fragment).selectTab(key);
            }
        }
    }

    @Override
    public void login() {
        ActivityUtils.startActivity(LoginActivity.class);
    }

    @Override
    public void onPositiveClick(@NonNull TwoButtonDialog dialog) {
        // Dismissing with state loss allowed avoids an exception if the activity state has already
        // been saved; the app then exits.
        dialog.dismissAllowingStateLoss();
        AppUtils.exitApp();
    }

    @Override
    public void onNegativeClick(@NonNull TwoButtonDialog dialog) {
        dialog.dismissAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the base activity's setup is finished before the
        // import-source dialog is shown.
        MainTabsKt.showImportSourceDialog(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The plugin looked up here is reset at once, and the same instance is captured by the
        // sync callback, which later calls its sync.
        ModuleData novelPlugin = Modules.instance.getNovelPlugin();
        if (novelPlugin != null) {
            novelPlugin.reset();
        }
        StaticFile.sync(staticFiles -> handleStaticFiles(novelPlugin, staticFiles));
    }

    /** The Me tab's update button: a forced update check with the parameters the other requests send. */
    @Override
    public void onVisibilityChanged(boolean visible) {
        Update.INSTANCE.checkUpdate(true, WebNavigator.buildBaseUrl() + "/app/encryptionUpdate",
                new Pair<>("agent_id", ConfigStore.getChannel()), new Pair<>("version", ConfigStore.getAppVersionName()));
    }

    private static void handleStaticFiles(ModuleData novelPlugin, List<?> staticFiles) {
        // A null or empty result skips every refresh below, including the novel plugin sync.
        if (staticFiles == null || staticFiles.isEmpty()) {
            return;
        }
        //刷新IP库
        IP.refreshAddress();
        Third.sync();
        /*同步隐藏元素*/
        HideElementManager.sync();
        /*同步图片列表*/
        AppImages.sync();
        /*同步腾讯搜索*/
        SourceController comicPlugin = Modules.instance.getComicPlugin();
        // The comic plugin is optional, so its search sync runs only when one is registered.
        if (comicPlugin != null) {
            comicPlugin.syncQQSearch();
        }
        /**同步广告黑名单*/
        AdBlocker.INSTANCE.sync();
        // The app's package name is passed to both the keyword sync and the source sync.
        DisableKeyword.syncKeywords(AppUtils.getAppPackageName());
        DisableSource.syncSources(AppUtils.getAppPackageName());
        // The novel plugin sync runs last, after all the other refreshes have been started.
        if (novelPlugin != null) {
            novelPlugin.sync();
        }
    }
}
