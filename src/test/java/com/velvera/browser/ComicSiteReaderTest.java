package com.velvera.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.velvera.AppDriver;
import com.velvera.base.ui.R;
import com.velvera.comic.entity.MergedSearchResult;
import com.velvera.comic.ui.browser.ComicSiteFragment;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/** A comic page whose host a comic source describes offers "优化阅读", which opens the reader with that comic. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BrowserTest.ScriptedWebView.class)
public class ComicSiteReaderTest {
    @ClassRule
    public static final ExternalResource SERVER = AppDriver.server();

    @After
    public void finish() {
        AppDriver.destroyAll();
    }

    @Test
    public void detailScriptMatchedToASourceOpensTheReader() throws Exception {
        ComicSiteFragment page = BrowserTest.openBrowser();
        assertTrue(BrowserTest.sites(page, 2));
        BrowserTest.grid(page).getChildAt(0).performClick();
        WebView web = BrowserTest.web(page);
        BrowserTest.ScriptedWebView shadow = org.robolectric.shadow.api.Shadow.extract(web);
        // comicParseDetail.js arrives from the static files; the page runs it once it has finished loading
        assertTrue(AppDriver.await(() -> {
            shadow.getWebViewClient().onPageFinished(web, web.getUrl());
            return shadow.scripts.keySet().stream().anyMatch(js -> js.contains("og:"));
        }, 10_000));
        shadow.scripts.entrySet().stream().filter(e -> e.getKey().contains("og:")).findFirst().get().getValue().onReceiveValue(
                "{\"title\":\"星河漫游\",\"location\":\"" + web.getUrl() + "\",\"url\":\"http://comics.example/comic/a/book/1\",\"host\":\"comics.example\",\"author\":\"林一\"}");
        assertEquals("优化阅读", ((TextView) BrowserTest.view(page, R.id.tv_read)).getText().toString());
        BrowserTest.view(page, R.id.button_discover).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.velvera.comic.ui.reader.ReaderActivity", started.getComponent().getClassName());
        MergedSearchResult result = (MergedSearchResult) started.getSerializableExtra("data");
        assertEquals("星河漫游", result.getTitle());
        assertEquals("http://comics.example/comic/a/book/1", result.getResults().get(0).getUrl());
    }
}
