package com.velvera.comic.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velvera.AppDriver;
import com.velvera.base.core.Modules;
import com.velvera.comic.entity.CartoonInfo;
import com.velvera.comic.entity.Chapter;
import com.velvera.comic.entity.MergedSearchResult;
import com.velvera.comic.entity.SearchResult;
import com.velvera.net.SearchState;

import io.legado.app.data.AppDatabaseKt;

import kotlin.Unit;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;


@RunWith(RobolectricTestRunner.class)
public class ComicSearchTest {
    @ClassRule
    public static final ExternalResource SERVER = AppDriver.server();

    /** The launch's source init seeds the server's comic sources; a search reads both sites, merges by title, sorts by site count; each site's info and pages load. */
    @Test
    public void seededSourcesAreSearchedAndMerged() throws Exception {
        AtomicBoolean seeded = new AtomicBoolean();
        Modules.initAllSources(() -> {
            seeded.set(true);
            return Unit.INSTANCE;
        });
        assertTrue(AppDriver.await(seeded::get, 10_000));
        assertEquals(2, AppDatabaseKt.getAppDb().getBookSourceDao().getComicCount());

        SearchViewModel vm = new SearchViewModel();
        vm.startSearch(null, 1, 1, "星河");
        assertTrue(AppDriver.await(() -> vm.getSearchState().getValue() == SearchState.COMPLETE, 20_000));
        List<MergedSearchResult> results = vm.getSearchResults().getValue();
        assertEquals(2, results.size());
        assertEquals("星河漫游", results.get(0).getTitle());
        assertEquals(2, results.get(0).getSites().size());
        assertEquals("星河物语", results.get(1).getTitle());

        // Each site's info page gives the chapters, and each chapter page its images.
        for (SearchResult.Item item : results.get(0).getResults()) {
            CartoonInfo info = item.getSite().getCartoonInfo(item);
            assertEquals(3, info.getChapters().size());
            Chapter chapter = info.getChapters().get(1);
            item.getSite().getImages(info, chapter);
            assertEquals(3, chapter.getImages().size());
        }
    }
}
