package com.velvera.browser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvera.AppDriver;
import com.velvera.base.R;
import com.velvera.base.activity.WebViewActivity;
import com.velvera.base.viewbind.NoDataRefreshBinder;
import com.velvera.base.viewbind.ViewBinders;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import java.lang.reflect.Proxy;


/** The web page screen (WebViewActivity.start(ctx, url)). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BrowserTest.ScriptedWebView.class)
public class WebPageTest {
    private static final String URL = "http://comics.example/book/1";

    @ClassRule
    public static final ExternalResource SERVER = AppDriver.server();

    @After
    public void finish() {
        AppDriver.destroyAll();
    }

    private static WebViewActivity open() throws Exception {
        WebViewActivity.start(BrowserTest.launch(), URL);
        return (WebViewActivity) AppDriver.follow(null, WebViewActivity.class, 5000);
    }

    private static WebView web(WebViewActivity page) {
        return (WebView) BrowserTest.find((ViewGroup) page.findViewById(R.id.container), WebView.class);
    }

    /** A main-frame request for the page, as the WebView reports a failed load. */
    private static WebResourceRequest mainFrame(String url) {
        return (WebResourceRequest) Proxy.newProxyInstance(WebPageTest.class.getClassLoader(), new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("isForMainFrame") ? Boolean.TRUE
                        : method.getName().equals("getUrl") ? Uri.parse(url) : null);
    }

    @Test
    public void failedPageShowsAnErrorViewThatReloadsAndALoadedPageRunsItsHideRule() throws Exception {
        WebViewActivity page = open();
        WebView web = web(page);
        BrowserTest.ScriptedWebView shadow = Shadow.extract(web);
        WebViewClient client = shadow.getWebViewClient();
        assertEquals(URL, shadow.getLastLoadedUrl());
        View loading = page.findViewById(R.id.loading);
        client.onPageStarted(web, URL, null);
        assertEquals(View.VISIBLE, loading.getVisibility());
        client.onReceivedError(web, mainFrame(URL), new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        View error = page.getNoDataView();
        assertTrue(error.isShown());
        NoDataRefreshBinder retry = (NoDataRefreshBinder) ViewBinders.getInstance().getNoDataRefreshViewBinder().bind(error);
        assertEquals(page.getString(R.string.base_tip_webview_error), retry.getDescView().getText().toString());
        retry.getContentView().performClick();
        assertEquals(1, shadow.getReloadInvocations());
        // the reload succeeds; the hide rules from hideRule.json arrive with the launch
        assertTrue(AppDriver.await(() -> {
            client.onPageStarted(web, URL, null);
            client.onPageFinished(web, URL);
            return shadow.scripts.keySet().stream().anyMatch(js -> js.contains(".download-bar"));
        }, 10_000));
        assertFalse(error.isShown());
        assertTrue(AppDriver.await(() -> loading.getVisibility() == View.GONE, 2000));
        // pull to refresh reloads and stops spinning once the page is in
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) web.getParent();
        refresh.setRefreshing(true);
        page.onRefresh();
        assertEquals(2, shadow.getReloadInvocations());
        client.onPageFinished(web, URL);
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void backGoesThroughHistoryAndAnAppLinkOpensTheApp() throws Exception {
        WebViewActivity page = open();
        WebView web = web(page);
        BrowserTest.ScriptedWebView shadow = Shadow.extract(web);
        shadow.setCanGoBack(true);
        page.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(page.isFinishing());
        // an app that opens tbopen links is installed
        ComponentName app = new ComponentName("com.taobao.taobao", "com.taobao.Open");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("tbopen");
        shadowOf(page.getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(page.getPackageManager()).addIntentFilterForActivity(app, filter);
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "tbopen://item/1"));
        assertEquals(Uri.parse("tbopen://item/1"), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "weixin://dl/1")); // other schemes stay off the page
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadow.setCanGoBack(false);
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
