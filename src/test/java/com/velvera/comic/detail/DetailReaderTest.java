package com.velvera.comic.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.test.platform.app.InstrumentationRegistry;

import com.velvera.AppDriver;
import com.velvera.base.core.ReadingProgress;
import com.velvera.base.dialog.TwoButtonDialog;
import com.velvera.comic.entity.CartoonInfo;
import com.velvera.comic.entity.Chapter;
import com.velvera.comic.entity.CollectManager;
import com.velvera.comic.entity.Image;
import com.velvera.comic.entity.MergedSearchResult;
import com.velvera.comic.entity.ReaderConfig;
import com.velvera.comic.reader.adapter.ReaderAdapter;
import com.velvera.comic.ui.detail.DetailActivity;
import com.velvera.comic.ui.end.EndActivity;
import com.velvera.comic.ui.R;
import com.velvera.comic.ui.reader.ReaderActivity;

import io.legado.app.data.AppDatabaseKt;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The detail page, the reader and the read-end page, on the stand-in comic sites. */
@RunWith(RobolectricTestRunner.class)
public class DetailReaderTest {
    @ClassRule
    public static final ExternalResource SERVER = AppDriver.server();

    @After
    public void end() {
        AppDriver.destroyAll();
    }

    private static Activity launch() throws InterruptedException {
        Activity launch = AppDriver.launch();
        assertTrue(AppDriver.await(() -> AppDatabaseKt.getAppDb().getBookSourceDao().getComicCount() == 2, 20_000));
        return launch;
    }

    private static ReaderActivity reader(String title) throws InterruptedException {
        Activity launch = launch();
        ReaderActivity.start(launch, 6, title);
        ReaderActivity reader = (ReaderActivity) AppDriver.follow(launch, ReaderActivity.class, 5_000);
        assertTrue(AppDriver.await(() -> reader.getCartoonInfo() != null, 20_000));
        return reader;
    }

    /** The detail page of 剑影 (plugin.detail's way in: a title) once its four chapters have loaded. */
    private static DetailActivity detail() throws InterruptedException {
        Activity launch = launch();
        DetailActivity.startById(launch, 6, "剑影");
        DetailActivity detail = (DetailActivity) AppDriver.follow(launch, DetailActivity.class, 5_000);
        assertTrue(AppDriver.await(() -> detail.getReaderData().getCount() == 4, 20_000));
        return detail;
    }

    /** The reader once its first chapter's pages have loaded, with its menu opened by a tap in the middle. */
    private static ReaderActivity readerWithMenu(String title) throws InterruptedException {
        ReaderActivity reader = reader(title);
        assertTrue(AppDriver.await(() -> reader.getCartoonInfo().getChapters().get(0).getImages() != null, 20_000));
        reader.handleTap(0.5f, 0.5f);
        return reader;
    }

    /** The detail page (plugin.detail's way in: a title) shows the chapters of the first site and collects the comic. */
    @Test
    public void detailShowsChaptersAndCollects() throws Exception {
        DetailActivity detail = detail();
        assertEquals("第4话 余音", detail.getBinding().getUpdateView().getText().toString());
        assertEquals("星漫站", detail.getBinding().getSiteNameView().getText().toString());

        detail.getBinding().getCollectButton().performClick();
        assertTrue(AppDriver.await(() -> "在书架".contentEquals(detail.getBinding().getStatusView().getText()), 10_000));
        // The shelf list read back from the server holds it.
        assertTrue(AppDriver.await(() -> CollectManager.INSTANCE.findCollection(new MergedSearchResult("剑影")) != null, 10_000));
    }

    /** Back on the detail page after reading, 开始阅读 opens where the last read stopped, round after round,
     *  with the screens taken through their lifecycles as a device does. */
    @Test
    public void readButtonOpensWhereTheLastReadStopped() throws Exception {
        DetailActivity detail = detail();
        try {
            for (int round = 1; round <= 2; round++) {
                detail.getBinding().getReadButton().performClick();
                AppDriver.controller(detail).pause();
                ReaderActivity reader = (ReaderActivity) AppDriver.follow(detail, ReaderActivity.class, 5_000);
                AppDriver.controller(detail).stop();
                Image left = readOnTo(reader, round, round); // 第2话 page 2, then 第3话 page 3
                AppDriver.controller(reader).pause();
                AppDriver.foreground(detail);
                AppDriver.controller(reader).stop().destroy();
                assertEquals("阅读中", ((TextView) detail.getReaderData().getView(round, null, new android.widget.FrameLayout(detail))
                        .findViewById(R.id.tv_state)).getText().toString());

                detail.getBinding().getReadButton().performClick();
                ReaderActivity again = (ReaderActivity) AppDriver.follow(detail, ReaderActivity.class, 5_000);
                assertTrue(AppDriver.await(() -> left.equals(shownItem(again)), 20_000));
                AppDriver.controller(again).pause().stop().destroy();
            }
        } finally { // the position stays with this test: the others open 剑影 at its first chapter
            com.blankj.utilcode.util.CacheDiskUtils.getInstance().remove("CartoonInfo_剑影");
            ReadingProgress.INSTANCE.setChapter("CartoonInfo_剑影", 0);
            ReadingProgress.INSTANCE.setPage("CartoonInfo_剑影", 0);
        }
    }

    /** Scrolls the reader's list to the given page of the given chapter, once that chapter's pages have loaded. */
    private static Image readOnTo(ReaderActivity reader, int chapterIndex, int imageIndex) throws InterruptedException {
        assertTrue(AppDriver.await(() -> reader.getCartoonInfo() != null && reader.getCartoonInfo().getChapters().get(chapterIndex).getImages() != null, 20_000));
        Chapter chapter = reader.getCartoonInfo().getChapters().get(chapterIndex);
        Image page = new Image(chapter.getImages().get(imageIndex), reader.getCartoonInfo().getBook(), chapter);
        RecyclerView list = reader.findViewById(R.id.rvContent);
        ReaderAdapter adapter = (ReaderAdapter) list.getAdapter();
        int[] at = {-1};
        assertTrue(AppDriver.await(() -> {
            for (int p = 0; p < adapter.getItemCount(); p++) if (page.equals(adapter.getDelegate().getItem(p))) at[0] = p;
            return at[0] >= 0;
        }, 10_000));
        ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(at[0], 0);
        assertTrue(AppDriver.await(() -> page.equals(shownItem(reader)), 5_000));
        return page;
    }

    private static Object shownItem(ReaderActivity reader) {
        RecyclerView list = reader.findViewById(R.id.rvContent);
        return ((ReaderAdapter) list.getAdapter()).getDelegate().getItem(reader.getCurrentPosition());
    }

    /** The reader loads the saved chapter's page images into the cache and, on pause, saves the progress under the title's keys. */
    @Test
    public void readerLoadsChapterImagesAndSavesProgress() throws Exception {
        ReaderActivity reader = reader("星河漫游");
        assertTrue(AppDriver.await(() -> reader.getCartoonInfo().getChapters().get(0).getImages() != null, 20_000));
        Chapter first = reader.getCartoonInfo().getChapters().get(0);
        assertEquals(3, first.getImages().size());
        assertTrue(AppDriver.await(() -> Image.Companion.resolveFile("星河漫游", first.getImages().get(2)).length() > 0, 10_000));

        assertTrue(AppDriver.await(() -> reader.getCartoonInfo().getChapters().get(1).getImages() != null, 10_000)); // the next chapter is preloaded
        AppDriver.await(() -> false, 300); // and its pages are in the list, so the list can scroll to it
        reader.handleTap(0.5f, 0.5f); // a tap in the middle opens the menu
        reader.findViewById(R.id.btnNextChapter).performClick();
        assertEquals("第2话 流星雨", ((TextView) reader.findViewById(R.id.tvReadingInfo)).getText().toString());
        assertTrue(AppDriver.await(() -> reader.getCurrentPosition() >= first.getImages().size(), 5_000)); // the list has moved past the first chapter
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(reader);
        assertEquals(1, CartoonInfo.Companion.load(new MergedSearchResult("星河漫游")).getReadingChapterIndex());
        assertEquals(Integer.valueOf(1), ReadingProgress.INSTANCE.getChapter("CartoonInfo_星河漫游"));
    }

    /** The reader's progress as the pause writes it, read back from where the next open reads it. */
    private static CartoonInfo progressSavedOnPause(ReaderActivity reader) throws InterruptedException {
        AppDriver.await(() -> false, 300);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(reader);
        return CartoonInfo.Companion.load(new MergedSearchResult(reader.getCartoonInfo().getTitle()));
    }

    /** A chapter picked in the catalog shows its pages, and the progress saved on pause reopens the comic there. */
    @Test
    public void catalogPickShowsThatChapterAndReopensThere() throws Exception {
        ReaderActivity reader = readerWithMenu("星河物语");
        reader.findViewById(R.id.btnCatalog).performClick();
        android.widget.ListView catalog = reader.findViewById(R.id.catalog).findViewById(R.id.list);
        catalog.performItemClick(null, 1, 1);
        Chapter second = reader.getCartoonInfo().getChapters().get(1);
        assertTrue(AppDriver.await(() -> second.getImages() != null, 20_000));
        CartoonInfo saved = progressSavedOnPause(reader);
        assertEquals(1, saved.getReadingChapterIndex());
        AppDriver.destroyAll();

        ReaderActivity again = reader("星河物语");
        assertTrue(AppDriver.await(() -> again.getCartoonInfo().getChapters().get(1).getImages() != null, 20_000));
        CartoonInfo reopened = progressSavedOnPause(again);
        assertEquals(1, reopened.getReadingChapterIndex());
        assertEquals(saved.getReadingImageIndex(), reopened.getReadingImageIndex());
    }

    /** Past the last chapter the end page opens and lists the comic's sources; picking another (confirmed) restarts the reader with it. */
    @Test
    public void endOfBookListsOtherSourcesAndPickingOneRestartsTheReader() throws Exception {
        ReaderActivity reader = reader("剑影");
        for (int i = 0; i < 4; i++) reader.onNextChapter();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(reader); // as the system does before the next screen
        EndActivity end = (EndActivity) AppDriver.follow(reader, EndActivity.class, 5_000);
        RecyclerView list = end.findViewById(R.id.recyclerView);
        assertNotNull(list);
        assertTrue(AppDriver.await(() -> sources(list).contains("来源:漫画屋"), 20_000));
        assertTrue(sources(list).contains("来源:星漫站"));
        assertEquals("最新:第4话 余音", ((TextView) list.getChildAt(sources(list).indexOf("来源:漫画屋")).findViewById(R.id.tvUpdate)).getText().toString());
        list.getChildAt(sources(list).indexOf("来源:漫画屋")).performClick();
        Fragment[] dialog = new Fragment[1];
        assertTrue(AppDriver.await(() -> (dialog[0] = end.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TwoButtonDialog).findFirst().orElse(null)) != null, 5_000));
        dialog[0].requireView().findViewById(com.velvera.base.ui.R.id.tvOk).performClick();
        ReaderActivity next = (ReaderActivity) AppDriver.follow(end, ReaderActivity.class, 20_000);
        assertTrue(AppDriver.await(() -> next.getCartoonInfo() != null && "漫画屋".equals(next.getCartoonInfo().getSite().getSiteName()), 20_000));
        assertTrue(end.isFinishing());
    }

    /** With volume paging on, the volume keys turn the pager's pages, and not once the style panel's switch is off; the brightness panel's switches set the eye-protection overlay and the window brightness. */
    @Test
    public void volumeKeysPageAndBrightnessPanelTakesEffect() throws Exception {
        ReaderActivity reader = readerWithMenu("剑影");
        reader.findViewById(R.id.btnStyle).performClick();
        reader.findViewById(R.id.rbModeScroll).performClick();
        ViewPager2 pager = reader.findViewById(R.id.vpContent);
        int page = pager.getCurrentItem();
        volumeDown(reader);
        assertEquals(page + 1, pager.getCurrentItem());
        reader.findViewById(R.id.swVolumePage).performClick();
        volumeDown(reader);
        assertEquals(page + 1, pager.getCurrentItem());
        reader.findViewById(R.id.rbModeSlide).performClick();

        reader.findViewById(R.id.btnBrightness).performClick();
        assertEquals(View.GONE, reader.findViewById(R.id.eyeModeView).getVisibility());
        reader.findViewById(R.id.swProtectEye).performClick();
        assertEquals(View.VISIBLE, reader.findViewById(R.id.eyeModeView).getVisibility());
        assertEquals(-1f, reader.getWindow().getAttributes().screenBrightness, 0f); // follows the system
        reader.findViewById(R.id.swSystemBrightness).performClick();
        assertEquals(ReaderConfig.Companion.getInstance().getBrightness(), reader.getWindow().getAttributes().screenBrightness, 0f);
        // Dragging the bar while the system's brightness is on keeps the dragged value on the bar, in the settings and on the window.
        reader.findViewById(R.id.swSystemBrightness).performClick();
        SeekBar bar = reader.findViewById(R.id.sbBrightness);
        int dragged = (bar.getProgress() + bar.getMax() / 2) % bar.getMax();
        bar.setProgress(dragged);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, dragged, true);
        assertEquals(dragged, bar.getProgress());
        assertEquals(dragged * 1f / bar.getMax(), ReaderConfig.Companion.getInstance().getBrightness(), 0f);
        assertEquals(dragged * 1f / bar.getMax(), reader.getWindow().getAttributes().screenBrightness, 0f);
    }

    private static void volumeDown(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
    }

    /** The style panel's modes: "上下滑动" (1) reads in the list, "左右翻页" (2) and "日漫模式" (3) in the pager. */
    @Test
    public void readModeSwitchMovesThePagesBetweenListAndPager() throws Exception {
        ReaderActivity reader = reader("猫咪食堂");
        View list = reader.findViewById(R.id.rvContent), pager = reader.findViewById(R.id.vpContent);
        assertEquals(View.VISIBLE, list.getVisibility());
        reader.findViewById(R.id.btnStyle).performClick();
        reader.findViewById(R.id.rbModeScroll).performClick();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, pager.getVisibility());
        reader.findViewById(R.id.rbModeJapan).performClick();
        assertEquals(3, ReaderConfig.Companion.getInstance().getReadMode());
        assertEquals(View.VISIBLE, pager.getVisibility());
        reader.findViewById(R.id.rbModeSlide).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, ReaderConfig.Companion.getInstance().getReadMode());
    }

    /** "换源" after a failure picks the next source not yet failed; with every source failed it stays. */
    @Test
    public void sourcePickSkipsFailedSources() throws Exception {
        ReaderActivity reader = reader("剑影");
        String failed = reader.getCartoonInfo().getSite().getSiteName();
        reader.findViewById(R.id.tvPrevSite).performClick();
        assertTrue(AppDriver.await(() -> reader.getCartoonInfo() != null && !failed.equals(reader.getCartoonInfo().getSite().getSiteName()), 20_000));
        String other = reader.getCartoonInfo().getSite().getSiteName();
        reader.findViewById(R.id.tvPrevSite).performClick();
        AppDriver.await(() -> false, 300);
        assertEquals(other, reader.getCartoonInfo().getSite().getSiteName());
    }

    /** 换源 opened again while its panel still slides away stays open. */
    @Test
    public void sourcePanelOpenedAgainWhileClosingStaysOpen() throws Exception {
        ReaderActivity reader = reader("剑影");
        reader.openSourceSettings();
        reader.onBackPressed();
        reader.openSourceSettings();
        AppDriver.await(() -> false, 300);
        assertEquals(View.VISIBLE, reader.findViewById(R.id.sourcePanel).getVisibility());
    }

    private static java.util.List<String> sources(RecyclerView list) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvName);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    /** Each read mode that the style panel offers shows the current chapter's pages; the pager's modes lay their pages out without failing. */
    @Test
    public void eachReadModeShowsTheCurrentChaptersPages() throws Exception {
        ReaderActivity reader = readerWithMenu("星河漫游");
        reader.findViewById(R.id.btnStyle).performClick();
        RadioGroup modes = reader.findViewById(R.id.rgMode);
        RecyclerView list = reader.findViewById(R.id.rvContent);
        ViewPager2 pager = reader.findViewById(R.id.vpContent);
        for (int i = 0; i < modes.getChildCount(); i++) {
            RadioButton mode = (RadioButton) modes.getChildAt(i);
            mode.performClick();
            RecyclerView shown = list.getVisibility() == View.VISIBLE ? list : (RecyclerView) pager.getChildAt(0);
            assertTrue(mode.getText().toString(), AppDriver.await(() -> {
                ReaderAdapter adapter = (ReaderAdapter) shown.getAdapter();
                for (int c = 0; c < shown.getChildCount(); c++) {
                    View page = shown.getChildAt(c);
                    Object item = adapter.getDelegate().getItem(shown.getChildAdapterPosition(page));
                    if (item instanceof Image && ((Image) item).getChapter() == reader.getCurrentChapter() && page.isShown()
                            && page.getHeight() > 0 && page.findViewById(R.id.ivImage).getVisibility() == View.VISIBLE) return true;
                }
                return false;
            }, 10_000));
        }
        reader.findViewById(R.id.rbModeSlide).performClick(); // the list again, as the other tests expect
    }

    /** A finger's tap (down, then up on the window) at the given fractions of the reader's page area. */
    private static void tap(ReaderActivity reader, float x, float y) {
        View content = reader.findViewById(R.id.contentLayout);
        int[] at = new int[2];
        content.getLocationInWindow(at);
        float px = at[0] + x * content.getWidth(), py = at[1] + y * content.getHeight();
        long now = SystemClock.uptimeMillis();
        reader.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
        reader.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, px, py, 0));
    }

    /** A tap on the pages reaches the reader once in every read mode: in the list a tap in the middle opens the
     *  menu and it stays open; in 左右翻页 the same tap on the pager's page opens it, and one at the right edge turns the page. */
    @Test
    public void tapsOnThePagesOpenTheMenuAndTurnPagesInEveryMode() throws Exception {
        ReaderActivity reader = reader("剑影");
        assertTrue(AppDriver.await(() -> reader.getCartoonInfo().getChapters().get(0).getImages() != null, 20_000));
        View menu = reader.findViewById(R.id.bottom); // the menu's bottom bar (the top bar stays by default)
        tap(reader, 0.5f, 0.5f);
        assertTrue(AppDriver.await(() -> menu.getVisibility() == View.VISIBLE, 2_000));
        AppDriver.await(() -> false, 600);
        assertEquals(View.VISIBLE, menu.getVisibility());

        reader.findViewById(R.id.btnStyle).performClick();
        reader.findViewById(R.id.rbModeScroll).performClick();
        try {
            reader.onBackPressed(); // the menu closes
            assertTrue(AppDriver.await(() -> menu.getVisibility() != View.VISIBLE, 2_000));
            tap(reader, 0.5f, 0.5f);
            assertTrue(AppDriver.await(() -> menu.getVisibility() == View.VISIBLE, 2_000));
            tap(reader, 0.5f, 0.5f);
            assertTrue(AppDriver.await(() -> menu.getVisibility() != View.VISIBLE, 2_000));
            ViewPager2 pager = reader.findViewById(R.id.vpContent);
            int page = pager.getCurrentItem();
            tap(reader, 0.9f, 0.5f);
            assertTrue(AppDriver.await(() -> pager.getCurrentItem() == page + 1, 2_000));
            assertTrue(menu.getVisibility() != View.VISIBLE);
        } finally {
            ReaderConfig.Companion.getInstance().setReadMode(1); // the list again, as the other tests expect
        }
    }

    /** The more-menu's 浏览器打开 opens the current chapter's page, which the top bar shows. */
    @Test
    public void openInBrowserOpensTheCurrentChaptersPage() throws Exception {
        ReaderActivity reader = readerWithMenu("剑影");
        String url = reader.getCurrentChapter().getUrl();
        reader.findViewById(R.id.btnMore).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(com.velvera.bookshelf.ui.R.id.btnOpenBrowser).performClick();
        Intent view;
        do view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (view != null && !Intent.ACTION_VIEW.equals(view.getAction()));
        assertNotNull(view);
        assertEquals(url, view.getDataString());
    }
}
