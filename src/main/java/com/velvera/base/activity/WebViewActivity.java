/*
 * Hosts a single web page in an AgentWeb view built in onCreate, with a pull-to-refresh wrapper, a
 * loading overlay and a lazily inflated retry view shown on main-frame errors. The URL comes from
 * the "url" extra that start puts in the intent. The anonymous web client routes navigation
 * through handleCustomScheme and isNotHttpUrl, so only http(s) pages load in place, and it toggles
 * the loading overlay around each page while repeatedly asking HideElementManager to strip page
 * elements. One Handler carries the delayed overlay hide, and onPageStarted and onDestroy cancel
 * it. Back and key events go to the web history before the activity.
 */
package com.velvera.base.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebChromeClient;
import com.velvera.base.R;
import com.velvera.base.net.HideElementManager;
import com.velvera.base.viewbind.NoDataRefreshBinder;
import com.velvera.base.viewbind.ViewBinders;
import com.velvera.base.vm.DefaultViewModel;
import com.velvera.base.widget.AgentWebSettings;
import com.velvera.base.widget.RefreshLayoutHolder;
import com.velvera.base.widget.WebRootView;

import widget.AppWebViewClient;

public class WebViewActivity extends BaseTitleBarActivity<DefaultViewModel> implements SwipeRefreshLayout.OnRefreshListener {

    private AgentWeb agentWeb;
    private RefreshLayoutHolder refreshView;
    private View loadingView;
    private View noDataView;
    /**
     * Bound to the looper of the thread that builds the activity, so delayed overlay hides run on
     * the UI thread; every pending message is dropped on each page start and in onDestroy.
     */
    private Handler handler = new Handler();

    //关闭网页
    private void close(View view) {
        finish();
    }

    /**
     * Parses the URL as an intent URI and starts it only if an activity resolves. It returns false
     * on no match or on any throwable from parsing or starting, and the caller then blocks the
     * load anyway.
     */
    private boolean openAppScheme(String url) {
        try {
            PackageManager packageManager = getPackageManager();
            Intent action = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            // The browsable category, with component and selector cleared, makes the match go
            // through intent filters rather than a target class named inside the URL.
            action.addCategory(Intent.CATEGORY_BROWSABLE);
            action.setComponent(null);
            action.setSelector(null);
            ResolveInfo resolveInfo = packageManager.resolveActivity(action, PackageManager.MATCH_DEFAULT_ONLY);
            if (resolveInfo != null) {
                startActivity(action);
                return true;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return false;
    }

    //重新加载
    private void refresh() {
        // Shared by pull-to-refresh and the retry view; it reloads whatever page AgentWeb
        // currently holds.
        agentWeb.getUrlLoader().reload();
    }

    private void onRetryClick(View view) {
        refresh();
    }

    /**
     * A null context is ignored silently; an empty or null url opens the activity with nothing
     * loaded, because onCreate skips loadUrl in that case.
     */
    public static void start(@Nullable Context context, String url) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Returns true only when the URL has the one custom prefix checked here and openAppScheme
     * actually started an activity; every other case falls through to the http check.
     */
    private boolean handleCustomScheme(String overrideUrl) {
        if (TextUtils.isEmpty(overrideUrl)) {
            return false;
        }
        System.out.println(overrideUrl);
        if (overrideUrl.startsWith("tbopen://")) {
            return openAppScheme(overrideUrl);
        }
        return false;
    }

    @Override
    protected void initTitleBar(View rootView) {
        super.initTitleBar(rootView);
        titleBar.getBackView().setOnClickListener(this::close);
    }

    @NonNull
    @Override
    protected DefaultViewModel createViewModel() {
        // Returns a shared singleton, not a view model created per activity.
        return DefaultViewModel.INSTANCE;
    }

    /**
     * Inflated once and cached; onCreate passes it to AgentWeb as the main-frame error view, and
     * tapping its content reloads the page.
     */
    public View getNoDataView() {
        if (noDataView == null) {
            noDataView = LayoutInflater.from(this).inflate(ViewBinders.getInstance().getNoDataRefreshViewBinder().getLayout(), null);
            NoDataRefreshBinder refreshBinder = (NoDataRefreshBinder) ViewBinders.getInstance().getNoDataRefreshViewBinder().bind(noDataView);
            refreshBinder.getIconView().setVisibility(View.VISIBLE);
            refreshBinder.getDescView().setText(R.string.base_tip_webview_error);
            refreshBinder.getContentView().setOnClickListener(this::onRetryClick);
        }
        return noDataView;
    }

    @Override
    public void onBackPressed() {
        // AgentWeb.back returns true when it could step back in web history; only otherwise does
        // the activity handle back and finish.
        if (!agentWeb.back()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.base_activity_web_view);
        WebRootView container = findViewById(R.id.container);
        loadingView = findViewById(R.id.loading);
        // getRefreshView is called inside this builder chain, so refreshView is set before any
        // page callback can run.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(container, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .setWebLayout(getRefreshView())
                .setAgentWebWebSettings(new AgentWebSettings(this, true) {
                    @Override
                    public IAgentWebSettings toSetting(WebView webView) {
                        IAgentWebSettings settings = super.toSetting(webView);
                        // Every page gets the fixed string from getUserAgent, which subclasses can
                        // override.
                        settings.getWebSettings().setUserAgentString(getUserAgent());
                        return settings;
                    }
                })
                .setMainFrameErrorView(getNoDataView())
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .setWebViewClient(new AppWebViewClient() {

                    // Runs 200 ms after onPageFinished, giving the element hiding one more pass
                    // before the overlay is removed.
                    private void hideLoadingView(String url) {
                        hideUnwantedElements(url);
                        loadingView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onPageCommitVisible(WebView view, String url) {
                        super.onPageCommitVisible(view, url);
                        // Hiding is attempted at commit, at finish and again after the delay, so
                        // elements inserted late are still caught.
                        hideUnwantedElements(url);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        if (refreshView != null) {
                            refreshView.getLayout().setRefreshing(false);
                        }
                        hideUnwantedElements(url);
                        handler.postDelayed(() -> hideLoadingView(url), 200);

                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        // Drops a delayed hide left from the previous page, which would otherwise
                        // remove the overlay for the new page too early.
                        handler.removeCallbacksAndMessages(null);
                        loadingView.setVisibility(View.VISIBLE);
                        // The overlay height is reset on every page start, to 56 dp for one URL
                        // pattern and 40 dp for all others, so the height never carries over
                        // between pages.
                        if (url != null && url.contains("m.zhibo8.cc/news/web")) {
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) loadingView.getLayoutParams();
                            layoutParams.height = SizeUtils.dp2px(56);
                            loadingView.setLayoutParams(layoutParams);
                        } else {
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) loadingView.getLayoutParams();
                            layoutParams.height = SizeUtils.dp2px(40);
                            loadingView.setLayoutParams(layoutParams);
                        }
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        if (handleCustomScheme(url)) {
                            return true;
                        }
                        // Also blocks empty URLs and any scheme not starting with "http", for
                        // example a tbopen link whose app is not installed: openAppScheme returns
                        // false, this returns true, and nothing loads.
                        if (isNotHttpUrl(url)) {
                            return true;
                        }
                        return super.shouldOverrideUrlLoading(view, url);
                    }

                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        String overrideUrl = request.getUrl().toString();
                        if (handleCustomScheme(overrideUrl)) {
                            return true;
                        }
                        if (isNotHttpUrl(overrideUrl)) {
                            return true;
                        }
                        return super.shouldOverrideUrlLoading(view, request);
                    }
                })
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        // The activity title follows the page's document title.
                        setTitle(title);
                    }
                })
                .createAgentWeb()
                .get();

        String url = getIntent().getStringExtra("url");

        if (!TextUtils.isEmpty(url)) {
            agentWeb.getUrlLoader().loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        // Pending hides are cancelled before AgentWeb is destroyed so none touches it afterwards.
        handler.removeCallbacksAndMessages(null);
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first, so the back key walks web history before the activity sees
        // it.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    /**
     * Lazily created and registered with this activity as its refresh listener; onPageFinished
     * stops its spinner.
     */
    public RefreshLayoutHolder getRefreshView() {
        if (refreshView == null) {
            refreshView = new RefreshLayoutHolder(this);
            refreshView.getLayout().setOnRefreshListener(this);
        }
        return refreshView;
    }

    @CallSuper
    public void hideUnwantedElements(@Nullable String url) {
        HideElementManager.INSTANCE.hideElements(agentWeb, url);
    }

    public boolean isNotHttpUrl(String url) {
        // The plain prefix test accepts both http and https.
        return TextUtils.isEmpty(url) || !url.startsWith("http");
    }

    public String getUserAgent() {
        return "Mozilla/5.0 (Linux; Android 8.0; Pixel 2 Build/OPD3.170816.012) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/85.0.4183.102 Mobile Safari/537.36";
    }
}
