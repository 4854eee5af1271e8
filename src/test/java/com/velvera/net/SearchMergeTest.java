package com.velvera.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velvera.AppDriver;
import com.velvera.comic.entity.MergedSearchResult;
import com.velvera.comic.entity.SearchResult;
import com.velvera.comic.search.ComicSearch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.legado.app.data.entities.SearchBook;

/** ComicSearch's merges, as its sources report their ends. */
@RunWith(RobolectricTestRunner.class)
public class SearchMergeTest {

    /** Two sources end one after the other: the second merge takes over the first, and the hits that came before still reach the list. */
    @Test
    public void aMergeThatTakesOverKeepsTheEarlierHits() throws Exception {
        List<List<MergedSearchResult>> reported = new ArrayList<>();
        List<SearchState> states = new ArrayList<>();
        ComicSearch search = new ComicSearch("星河", 1, 20, new SearchListener<MergedSearchResult>() {
            @Override
            public void onSearchResults(ArrayList<MergedSearchResult> results) {
                reported.add(results);
            }

            @Override
            public void onStateChanged(SearchState state) {
                states.add(state);
            }
        });
        SearchBook book = new SearchBook("http://a.example/1", "http://a.example", "星河漫游", "", null, null, null, null);
        search.getAdOrHb().add(new SearchResult.Item(null, book));
        search.updateSourceState("http://a.example", true);
        search.updateSourceState("http://b.example", true);
        assertTrue(AppDriver.await(() -> states.contains(SearchState.COMPLETE), 10_000));
        assertEquals("星河漫游", reported.get(reported.size() - 1).get(0).getTitle());
    }
}
