package com.velvera.comic.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.velvera.AppDriver;
import com.velvera.base.core.Modules;
import com.velvera.comic.entity.CartoonInfo;
import com.velvera.comic.entity.MergedSearchResult;
import com.velvera.comic.ui.reader.ReaderActivity;

import kotlin.Unit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DetailReaderTest {
    @BeforeClass
    public static void server() throws Exception {
        BackendServer.start(Integer.getInteger("standin.port", 18089));
    }

    @AfterClass
    public static void stop() {
        BackendServer.stop();
    }

    /** The detail page finds the comic's sources, shows its chapters; "read" opens the reader, which loads the chapter's images and saves the progress. */
    @Test
    public void detailShowsChaptersAndReaderLoadsPages() throws Exception {
        AtomicBoolean seeded = new AtomicBoolean();
        Modules.initAllSources(() -> {
            seeded.set(true);
            return Unit.INSTANCE;
        });
        assertTrue(AppDriver.await(seeded::get, 10_000));

        MergedSearchResult result = new MergedSearchResult("星河漫游");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.velvera.comic.ui.detail.DetailActivity.class)
                .putExtra("from", 6).putExtra("data", result);
        com.velvera.comic.ui.detail.DetailActivity detail = (com.velvera.comic.ui.detail.DetailActivity) AppDriver.start(intent);
        assertTrue(AppDriver.await(() -> detail.getReaderData().getCount() == 3, 20_000));

        detail.getBinding().getReadButton().performClick();
        ReaderActivity reader = (ReaderActivity) AppDriver.follow(detail, ReaderActivity.class, 5_000);
        assertTrue(AppDriver.await(() -> {
            CartoonInfo info = reader.getCartoonInfo();
            return info != null && info.getChapters().get(0).getImages() != null;
        }, 20_000));
        assertEquals(3, reader.getCartoonInfo().getChapters().get(0).getImages().size());
        reader.onNextChapter();
        org.robolectric.Shadows.shadowOf(reader).callOnPause();
        assertEquals(1, CartoonInfo.Companion.load(result).getReadingChapterIndex());
    }
}
