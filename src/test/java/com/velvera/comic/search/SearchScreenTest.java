package com.velvera.comic.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvera.AppDriver;
import com.velvera.base.core.Modules;
import com.velvera.comic.ui.detail.DetailActivity;
import com.velvera.comic.ui.search.SearchActivity;
import com.velvera.ui.qm.main.MainActivity;

import io.legado.app.data.AppDatabaseKt;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackendServer;

/** J25: the search screen, reached as plugin.search(from, keyword) reaches it. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {
    @BeforeClass
    public static void server() throws Exception {
        BackendServer.start(Integer.getInteger("standin.port", 18089));
    }

    @AfterClass
    public static void stop() {
        BackendServer.stop();
    }

    @After
    public void end() {
        AppDriver.destroyAll();
    }

    /** The launch seeds the sources; a search shows the merged comics of both sites, remembers the word, and a tap opens the detail. */
    @Test
    public void searchFindsComicFromTheSitesAndOpensItsDetail() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.ACCESS_FINE_LOCATION);
        Activity main = AppDriver.follow(AppDriver.launch(), MainActivity.class, 30_000);
        assertEquals(2, AppDatabaseKt.getAppDb().getBookSourceDao().getComicCount());
        Modules.INSTANCE.getComicPlugin().search(6, "星河"); // as Best, Discover and the browser's search dialog do
        SearchActivity search = (SearchActivity) AppDriver.follow(main, SearchActivity.class, 5_000);
        RecyclerView list = search.getBinding().getResultList();
        assertTrue(AppDriver.await(() -> list.getChildCount() == 2 && list.getAdapter().getItemCount() == 2, 20_000));
        TextView first = list.getChildAt(0).findViewById(com.velvera.comic.ui.R.id.tvName);
        assertEquals("星河漫游", first.getText().toString());
        assertEquals("星河", SearchHistoryStore.INSTANCE.getHistory().get(0));

        list.getChildAt(0).performClick();
        Activity detail = AppDriver.follow(search, DetailActivity.class, 5_000);
        assertTrue(detail instanceof DetailActivity);
    }
}
