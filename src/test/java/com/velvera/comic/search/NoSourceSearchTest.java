package com.velvera.comic.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.velvera.AppDriver;
import com.velvera.base.dialog.TwoButtonDialog;
import com.velvera.comic.ui.search.SearchActivity;

import io.legado.app.data.AppDatabaseKt;
import io.legado.app.ui.book.source.manage.BookSourceActivity;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** Before any comic source is stored, a search offers the dialog that leads to the source screen. */
@RunWith(RobolectricTestRunner.class)
public class NoSourceSearchTest {
    @ClassRule
    public static final ExternalResource SERVER = AppDriver.server();

    @After
    public void end() {
        AppDriver.destroyAll();
    }

    @Test
    public void searchWithoutSourcesLeadsToTheSourceScreen() throws Exception {
        Activity launch = AppDriver.launch();
        assertEquals(0, AppDatabaseKt.getAppDb().getBookSourceDao().getComicCount()); // the launch has not seeded them yet
        SearchActivity search = (SearchActivity) AppDriver.start(new Intent(launch, SearchActivity.class).putExtra("keyword", "星河"));
        Fragment[] dialog = new Fragment[1];
        assertTrue(AppDriver.await(() -> (dialog[0] = search.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TwoButtonDialog).findFirst().orElse(null)) != null, 5_000));
        dialog[0].requireView().findViewById(com.velvera.base.ui.R.id.tvOk).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BookSourceActivity.class.getName(), next.getComponent().getClassName());
    }
}
