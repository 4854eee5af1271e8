package com.velvera.comic.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvera.AppDriver;
import com.velvera.base.bean.CacheEntry;
import com.velvera.base.bean.StaticFile;
import com.velvera.base.core.Modules;
import com.velvera.comic.ui.detail.DetailActivity;
import com.velvera.comic.ui.search.HotSearchAdapter;
import com.velvera.comic.ui.search.SearchActivity;
import com.velvera.ui.qm.main.MainActivity;

import io.legado.app.data.AppDatabaseKt;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;


/** The search screen, reached as plugin.search(from, keyword) reaches it. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {
    @ClassRule
    public static final ExternalResource SERVER = AppDriver.server();

    @After
    public void end() {
        AppDriver.destroyAll();
    }

    private static SearchActivity openSearch(String keyword) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.ACCESS_FINE_LOCATION);
        Activity main = AppDriver.follow(AppDriver.launch(), MainActivity.class, 30_000);
        assertEquals(2, AppDatabaseKt.getAppDb().getBookSourceDao().getComicCount());
        Modules.INSTANCE.getComicPlugin().search(6, keyword); // as Best, Discover and the browser's search dialog do
        return (SearchActivity) AppDriver.follow(main, SearchActivity.class, 5_000);
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /** The launch seeds the sources; a search shows the merged comics of both sites, remembers the word, and a tap opens the detail. */
    @Test
    public void searchFindsComicFromTheSitesAndOpensItsDetail() throws Exception {
        SearchActivity search = openSearch("星河");
        RecyclerView list = search.getBinding().getResultList();
        assertTrue(AppDriver.await(() -> list.getChildCount() == 2 && list.getAdapter().getItemCount() == 2, 20_000));
        TextView first = list.getChildAt(0).findViewById(com.velvera.comic.ui.R.id.tvName);
        assertEquals("星河漫游", first.getText().toString());
        assertEquals("星河", SearchHistoryStore.INSTANCE.getHistory().get(0));

        list.getChildAt(0).performClick();
        Activity detail = AppDriver.follow(search, DetailActivity.class, 5_000);
        assertTrue(detail instanceof DetailActivity);
    }

    /** The hot words' "change" button pages them; typing shows the server's suggestions; picking one searches, and the row shows the QQ search's description and tags. */
    @Test
    public void hotWordsPageSuggestionsShowAndResultsCarryQQDetails() throws Exception {
        SearchActivity search = openSearch("");
        String js = StaticFile.getFileByName("qqCartoonSearch.js").getUrl();
        assertTrue(AppDriver.await(() -> CacheEntry.Companion.getEntry(js) != null, 10_000)); // the launch has loaded the script
        HotSearchAdapter hot = (HotSearchAdapter) search.getBinding().getHomeHotSearchList().getAdapter();
        assertTrue(AppDriver.await(() -> hot.getItemCount() == 9, 10_000)); // 11 words: titles, authors, kinds
        search.getBinding().getHomeHotSearchClearHistoryButton().performClick();
        assertEquals(List.of("武侠", "日常"), hot.getData());
        search.getBinding().getHomeHotSearchClearHistoryButton().performClick();
        assertEquals("星河漫游", hot.getData().get(0));

        search.getBinding().getRootSearchInput().setText("猫咪");
        RecyclerView think = search.getBinding().getThinkRecommendList();
        assertTrue(AppDriver.await(() -> think.getVisibility() == View.VISIBLE && think.getChildCount() == 1, 10_000));
        assertEquals(List.of("猫咪食堂"), texts(think.getChildAt(0)));
        think.getChildAt(0).performClick();
        // The site gives no description or kind for it; the QQ search does.
        RecyclerView list = search.getBinding().getResultList();
        assertTrue(AppDriver.await(() -> list.getChildCount() == 1
                && texts(list.getChildAt(0)).containsAll(List.of("猫咪食堂", "一家只在深夜营业的猫咪食堂。", "日常")), 20_000));
    }
}
