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

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import com.velvera.base.net.AdBlocker;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.List;
import java.util.ArrayList;
import java.util.Collections;


@RunWith(RobolectricTestRunner.class)
@Config(shadows = BrowserTest.ScriptedWebView.class)
public class BrowserTest {
    @ClassRule
    public static final ExternalResource SERVER = AppDriver.server();

    @After
    public void finish() {
        AppDriver.destroyAll();
    }

    /** The main screen, reached from the launcher as the system starts the app. */
    static MainActivity launch() throws Exception {
        // The splash asks for these on a later launch; here they were granted before.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.ACCESS_FINE_LOCATION);
        Activity main = AppDriver.follow(AppDriver.launch(), MainActivity.class, 30_000);
        assertTrue(main instanceof MainActivity);
        return (MainActivity) main;
    }

    /** The main screen with the Browser tab selected, once its module page shows. */
    static ComicSiteFragment openBrowser() throws Exception {
        MainActivity main = launch();
        ((MainActivity) main).selectPage(3);
        layout(main);
        AppDriver.await(() -> find(((FragmentActivity) main).getSupportFragmentManager(), ComicSiteFragment.class) != null, 10_000);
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
        List<Fragment> all = new ArrayList<>(fm.getFragments());
        Collections.reverse(all); // the newest first
        for (Fragment f : all) {
            if (type.isInstance(f)) return (T) f;
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }


    /** The WebView as the tests' page: keeps every script the app runs with its callback, so a test answers as the page would. */
    @Implements(WebView.class)
    public static class ScriptedWebView extends ShadowWebView {
        final Map<String, ValueCallback<String>> scripts = new LinkedHashMap<>();

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            super.evaluateJavascript(script, callback);
            scripts.put(script, callback);
        }
    }

    static View view(ComicSiteFragment page, int id) {
        return page.requireView().findViewById(id);
    }

    static RecyclerView grid(ComicSiteFragment page) {
        layout(page.requireActivity());
        return (RecyclerView) view(page, R.id.rvIndex);
    }

    static String tile(ComicSiteFragment page, int i) {
        return ((TextView) grid(page).getChildAt(i).findViewById(R.id.tvTitle)).getText().toString();
    }

    static WebView web(ComicSiteFragment page) {
        return (WebView) find((ViewGroup) view(page, R.id.webContainer), WebView.class);
    }

    static View find(ViewGroup group, Class<?> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) return child;
            View inner = child instanceof ViewGroup ? find((ViewGroup) child, type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The dialog of the given type once it shows, laid out. */
    static <T extends DialogFragment> View dialog(FragmentActivity activity, Class<T> type) throws Exception {
        assertTrue(AppDriver.await(() -> find(activity.getSupportFragmentManager(), type) != null, 5000));
        T d = find(activity.getSupportFragmentManager(), type);
        View decor = d.getDialog().getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, 720, decor.getMeasuredHeight());
        return decor;
    }

    /** Row i of the manage dialog's list, once the list shows it. */
    static View row(FragmentActivity activity, int i) throws Exception {
        View[] row = new View[1];
        assertTrue(AppDriver.await(() -> {
            try {
                RecyclerView rows = dialog(activity, com.velvera.base.ui.browser.edit.EditIndexDialog.class).findViewById(R.id.recyclerView);
                row[0] = rows.getChildAt(i);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return row[0] != null;
        }, 5000));
        return row[0];
    }

    static boolean sites(ComicSiteFragment page, int count) throws Exception {
        return AppDriver.await(() -> grid(page).getAdapter().getItemCount() == count + 1, 5000);
    }

    @Test
    public void gridShowsConfigSitesAndAnAddedSiteAndATapLoadsIt() throws Exception {
        ComicSiteFragment page = openBrowser();
        assertTrue(sites(page, 2));
        assertEquals("漫画站", tile(page, 0));
        assertEquals("书单", tile(page, 1));
        assertEquals(View.GONE, view(page, R.id.llModule).getVisibility()); // only the comic module
        grid(page).getChildAt(2).performClick(); // the "add site" tile
        View add = dialog(page.requireActivity(), com.velvera.base.ui.browser.dialog.AddBrowserIndexSiteDialog.class);
        ((EditText) add.findViewById(R.id.etTitle)).setText("漫画屋");
        ((EditText) add.findViewById(R.id.etUrl)).setText("http://manhua.example/");
        add.findViewById(R.id.buttonAdd).performClick();
        assertTrue(sites(page, 3));
        assertEquals("漫画屋", tile(page, 2));
        grid(page).getChildAt(0).performClick();
        assertEquals(View.VISIBLE, view(page, R.id.browserView).getVisibility());
        assertEquals("http://comics.example/", shadowOf(web(page)).getLastLoadedUrl());
    }

    @Test
    public void manageDialogPinsASiteAndDeletesOneAfterConfirming() throws Exception {
        ComicSiteFragment page = openBrowser();
        assertTrue(sites(page, 2));
        view(page, R.id.buttonEdit).performClick();
        FragmentActivity activity = page.requireActivity();
        row(activity, 1).findViewById(R.id.buttonTop).performClick(); // pin "书单"
        assertTrue(AppDriver.await(() -> "书单".equals(tile(page, 0)), 5000));
        row(activity, 0).findViewById(R.id.buttonDelete).performClick();
        assertEquals(2, grid(page).getAdapter().getItemCount() - 1); // nothing removed before confirming
        dialog(activity, com.velvera.base.dialog.TwoButtonDialog.class).findViewById(R.id.tvOk).performClick();
        assertTrue(sites(page, 1));
        assertEquals("漫画站", tile(page, 0));
    }

    @Test
    public void urlBarLoadsAUrlOrASearchAndCollectTogglesThePage() throws Exception {
        ComicSiteFragment page = openBrowser();
        assertTrue(sites(page, 2));
        FragmentActivity activity = page.requireActivity();
        view(page, R.id.buttonUrl).performClick();
        EditText input = dialog(activity, com.velvera.base.ui.browser.dialog.EditUrlDialog.class).findViewById(R.id.etUrl);
        input.setText("星河 漫游");
        input.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertTrue(shadowOf(web(page)).getLastLoadedUrl().endsWith("wd=%E6%98%9F%E6%B2%B3%20%E6%BC%AB%E6%B8%B8"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        view(page, R.id.buttonUrl).performClick();
        input = dialog(activity, com.velvera.base.ui.browser.dialog.EditUrlDialog.class).findViewById(R.id.etUrl);
        input.setText("comics.example/book/1");
        input.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("http://comics.example/book/1", shadowOf(web(page)).getLastLoadedUrl());
        view(page, R.id.button_collect).performClick(); // adds the page under its title
        assertTrue(sites(page, 3));
        view(page, R.id.button_collect).performClick(); // a saved page: asks, then removes it
        dialog(activity, com.velvera.base.dialog.TwoButtonDialog.class).findViewById(R.id.tvOk).performClick();
        assertTrue(sites(page, 2));
        view(page, R.id.buttonHome).performClick();
        assertEquals(View.GONE, view(page, R.id.browserView).getVisibility());
    }

    @Test
    public void backGoesBackInTheWebPanelThenToTheGridAndOnlyThenAsksToExit() throws Exception {
        ComicSiteFragment page = openBrowser();
        assertTrue(sites(page, 2));
        MainActivity main = (MainActivity) page.requireActivity();
        grid(page).getChildAt(0).performClick();
        WebView web = web(page);
        shadowOf(web).pushEntryToHistory("http://comics.example/"); // the page, then a link followed on it
        web.loadUrl("http://comics.example/book/1");
        shadowOf(web).pushEntryToHistory("http://comics.example/book/1");
        main.onBackPressed();
        assertEquals("http://comics.example/", web.getUrl());
        assertEquals(View.VISIBLE, view(page, R.id.browserView).getVisibility());
        main.onBackPressed(); // the first page: back to the site grid
        assertEquals(View.GONE, view(page, R.id.browserView).getVisibility());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(find(main.getSupportFragmentManager(), com.velvera.base.dialog.TwoButtonDialog.class));
        main.onBackPressed();
        dialog(main, com.velvera.base.dialog.TwoButtonDialog.class);
    }

    @Test
    public void actionButtonSearchesTheTitleTheParseScriptFinds() throws Exception {
        ComicSiteFragment page = openBrowser();
        assertTrue(sites(page, 2));
        grid(page).getChildAt(0).performClick();
        WebView web = web(page);
        ScriptedWebView shadow = org.robolectric.shadow.api.Shadow.extract(web);
        View action = view(page, R.id.button_discover);
        assertFalse(action.isEnabled());
        // parseName.js arrives from the static files; the page runs it once it has finished loading
        assertTrue(AppDriver.await(() -> {
            shadow.getWebViewClient().onPageFinished(web, "http://comics.example/");
            return shadow.scripts.keySet().stream().anyMatch(js -> js.contains("querySelector('h1')"));
        }, 10_000));
        shadow.scripts.entrySet().stream().filter(e -> e.getKey().contains("querySelector('h1')")).findFirst().get()
                .getValue().onReceiveValue("{\"title\":\"星河漫游\"}");
        assertTrue(action.isEnabled());
        assertEquals("搜索", ((TextView) view(page, R.id.tv_read)).getText().toString());
        action.performClick();
        View search = dialog(page.requireActivity(), com.velvera.base.ui.browser.dialog.SearchDialog.class);
        assertEquals("星河漫游", ((EditText) search.findViewById(R.id.etInput)).getText().toString());
        search.findViewById(R.id.tvOk).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.velvera.comic.ui.search.SearchActivity", started.getComponent().getClassName());
        assertEquals("星河漫游", started.getStringExtra("keyword"));
    }

    @Test
    public void adHostsAndNonHttpLinksAreKeptOffThePage() throws Exception {
        ComicSiteFragment page = openBrowser();
        grid(page).getChildAt(0).performClick();
        WebView web = web(page);
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        assertTrue(AppDriver.await(() -> AdBlocker.INSTANCE.shouldBlock("http://ads.example/a.js"), 10_000)); // adBlock.json synced
        assertNotNull(client.shouldInterceptRequest(web, "http://ads.example/a.js"));
        assertNull(client.shouldInterceptRequest(web, "http://comics.example/page.js"));
        assertTrue(client.shouldOverrideUrlLoading(web, "http://ads.example/landing"));
        assertTrue(client.shouldOverrideUrlLoading(web, "tbopen://item/1"));
        assertFalse(client.shouldOverrideUrlLoading(web, "http://comics.example/book/2"));
    }
}
