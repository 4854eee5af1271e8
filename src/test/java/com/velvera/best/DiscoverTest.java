package com.velvera.best;

import static com.velvera.best.BestTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velvera.base.activity.FragmentContainerActivity;
import com.velvera.base.bean.StaticFile;
import com.velvera.third.Third;
import com.velvera.third.ui.R;
import com.velvera.ui.qm.main.MainActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.book.data.BookListConfig;
import standin.BookRoutes;

/** Discover tab, category, all-category filter and rank tabs over the stand-in catalogue. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {
    @ClassRule
    public static final ExternalResource SERVER = com.velvera.AppDriver.server();

    @Before
    public void clear() {
        BookRoutes.REQUESTS.clear();
    }

    /** Clicks the list row holding the visible text (with the id, if not 0). */
    private static void pick(Activity activity, int id, String text) throws Exception {
        View row = (View) await(activity, TextView.class, v -> (id == 0 || v.getId() == id) && text.contentEquals(v.getText())).getParent();
        row.performClick();
        layout(activity);
    }

    private static String textOf(Activity activity, int id) {
        return ((TextView) find(activity.getWindow().getDecorView(), View.class, v -> v.getId() == id)).getText().toString();
    }

    private static void awaitRequest(String request) throws Exception {
        assertEquals(request, true, com.velvera.AppDriver.await(() -> count(request) == 1, 20_000));
    }

    @Test
    public void j12j14_discoverShowsTheSiteTabsAndAChildOpensItsAllCategoryList() throws Exception {
        MainActivity main = main(2);
        await(main, TextView.class, v -> "排行".contentEquals(v.getText()));
        list(main, R.id.rvGender, 2);
        await(main, TextView.class, v -> "热血".contentEquals(v.getText()));
        pick(main, R.id.tvTitle, "女生");
        pick(main, R.id.tvCategoryName, "治愈");
        Activity all = next(FragmentContainerActivity.class);
        awaitRequest("/books/conditions?app=comic&group=female&cls=zhiyu");
        awaitRequest("/books/list?app=comic&group=female&cls=zhiyu&sort=hot&page=1");
        await(all, TextView.class, v -> "小镇四季".contentEquals(v.getText()));
        assertEquals("女生·治愈·全部·人气", textOf(all, R.id.tvFilterTitle));
    }

    @Test
    public void aFilterChoiceFillsItsDependentLineAndReloadsPageOne() throws Exception {
        MainActivity main = main(2);
        pick(main, 0, "全部");
        RecyclerView filter = list(main, R.id.rvFilter, 4);
        assertEquals(6, ((RecyclerView) filter.getChildAt(1).findViewById(R.id.rvFilterLine)).getAdapter().getItemCount());
        awaitRequest("/books/list?app=comic&sort=hot&page=1");
        // each pick waits for the page before it: a page that comes after the next pick is added to that pick's list
        await(main, TextView.class, v -> "星光约定".contentEquals(v.getText()));
        pick(main, R.id.filter_child_view, "男生");
        awaitRequest("/books/list?app=comic&group=male&sort=hot&page=1");
        assertTrue(com.velvera.AppDriver.await(() -> { layout(main); return text(main, "星光约定") == null && text(main, "山海旧事") != null; }, 20_000));
        pick(main, R.id.filter_child_view, "热血");
        awaitRequest("/books/list?app=comic&group=male&cls=rexue&sort=hot&page=1");
        assertEquals(4, ((RecyclerView) filter.getChildAt(1).findViewById(R.id.rvFilterLine)).getAdapter().getItemCount());
        // 铁拳少年 is on the 男生 page too: the 热血 page has come once 山海旧事 is gone
        assertTrue(com.velvera.AppDriver.await(() -> { layout(main); return text(main, "山海旧事") == null; }, 20_000));
        await(main, TextView.class, v -> "铁拳少年".contentEquals(v.getText()));
        assertEquals("男生·热血·全部·人气", textOf(main, R.id.tvFilterTitle));
    }

    private static Activity rankScreen() throws Exception {
        MainActivity main = main(1);
        RecyclerView sections = await(main, RecyclerView.class, v -> v.getAdapter() instanceof com.velvera.third.ui.recommend.RecommendAdapter && v.getAdapter().getItemCount() >= 3);
        List<View> button = new ArrayList<>();
        com.velvera.AppDriver.await(() -> {
            sections.scrollToPosition(2);
            layout(main);
            return button.add(find(sections, View.class, v -> v.getId() == R.id.buttonPaihang)) && button.get(button.size() - 1) != null;
        }, 20_000);
        button.get(button.size() - 1).performClick();
        Activity rank = next(FragmentContainerActivity.class);
        await(rank, TextView.class, v -> "完结".contentEquals(v.getText()));
        awaitRequest("/books/rank?app=comic&tab=popular&rank=hot&period=week&page=1");
        return rank;
    }

    @Test
    public void rankTabShowsRanksPeriodMedalsAndItsFilterPanel() throws Exception {
        Activity rank = rankScreen();
        await(rank, TextView.class, v -> "收藏榜".contentEquals(v.getText()));
        assertEquals("周榜", textOf(rank, R.id.tvSubRankEntry));
        RecyclerView books = list(rank, R.id.rvBooks, 5);
        ImageView medal = books.getChildAt(0).findViewById(R.id.ivRank);
        assertEquals(R.mipmap.classify_icon_ranking_first, shadowOf(medal.getDrawable()).getCreatedFromResId());
        assertEquals("4", ((TextView) books.getChildAt(3).findViewById(R.id.tvRank)).getText().toString());
        assertEquals("铁拳少年", ((TextView) books.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        rank.findViewById(R.id.ivFilter).performClick();
        pick(rank, R.id.tvName, "女生");
        awaitRequest("/books/rank?app=comic&group=female&tab=popular&rank=hot&period=week&page=1");
        await(rank, TextView.class, v -> "樱花信笺".contentEquals(v.getText()));
    }

    @Test
    public void theRankListLoadsItsNextPagesUntilAnEmptyOne() throws Exception {
        Activity rank = rankScreen();
        RecyclerView books = list(rank, R.id.rvBooks, 5);
        for (int i = 0; i < 8 && count("period=week&page=4") == 0; i++) pullUpAtTheEnd(rank, books);
        assertEquals(12, books.getAdapter().getItemCount());
        assertEquals(1, count("period=week&page=4")); // empty: no more pages after it
        pullUpAtTheEnd(rank, books);
        assertEquals(0, count("period=week&page=5"));
    }

    /** At the list's end, a finger pulls the footer up. */
    private static void pullUpAtTheEnd(Activity activity, RecyclerView list) throws Exception {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(activity);
        View view = (View) list.getParent().getParent();
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 360, 1000, 0));
        for (int y = 950; y >= 400; y -= 50)
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t += 16, android.view.MotionEvent.ACTION_MOVE, 360, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 16, android.view.MotionEvent.ACTION_UP, 360, 400, 0));
        com.velvera.AppDriver.await(() -> false, 1_000);
    }

    @Test
    public void thePeriodDialogChangesThePeriod() throws Exception {
        Activity rank = rankScreen();
        await(rank, View.class, v -> v.getId() == R.id.tvSubRankEntry).performClick();
        List<DialogFragment> shown = new ArrayList<>();
        com.velvera.AppDriver.await(() -> ((FragmentActivity) rank).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).map(f -> shown.add((DialogFragment) f)).findFirst().isPresent(), 5_000);
        DialogFragment dialog = shown.get(0);
        RecyclerView periods = dialog.getView().findViewById(R.id.rvPeriod);
        assertEquals(3, periods.getAdapter().getItemCount());
        View decor = dialog.getDialog().getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, 720, decor.getMeasuredHeight());
        periods.getChildAt(1).performClick();
        awaitRequest("/books/rank?app=comic&tab=popular&rank=hot&period=month&page=1");
        assertEquals("月榜", textOf(rank, R.id.tvSubRankEntry));
        await(rank, TextView.class, v -> "山海旧事".contentEquals(v.getText()));
    }

    /** A page that keeps a count in its saved state, as a page keeps what its user did. */
    public static class CountingFragment extends Fragment {
        int count;

        @Override
        public void onCreate(Bundle state) {
            super.onCreate(state);
            if (state != null) count = state.getInt("count");
        }

        @Override
        public void onSaveInstanceState(Bundle out) {
            out.putInt("count", count);
        }
    }

    @Test
    public void aRecreatedContainerKeepsItsPageAndItsState() throws Exception {
        FragmentContainerActivity.startFragment(main(1), CountingFragment.class, null, "计数");
        FragmentActivity container = (FragmentActivity) next(FragmentContainerActivity.class);
        ((CountingFragment) container.getSupportFragmentManager().findFragmentById(com.velvera.base.R.id.fl_fragment)).count = 3;
        FragmentActivity recreated = (FragmentActivity) com.velvera.AppDriver.controller(container).recreate().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(3, ((CountingFragment) recreated.getSupportFragmentManager().findFragmentById(com.velvera.base.R.id.fl_fragment)).count);
    }

    @Test
    public void aMissingConfigKeepsTheCachedOne() throws Exception {
        main(1);
        com.velvera.AppDriver.await(() -> false, 1000);
        BookListConfig cached = Third.INSTANCE.getCachedData();
        assertNotNull(cached);
        Field files = StaticFile.class.getDeclaredField("files");
        files.setAccessible(true);
        Object all = files.get(null);
        files.set(null, List.of());
        try {
            Third.sync();
            com.velvera.AppDriver.await(() -> false, 500);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertSame(cached, Third.INSTANCE.getCachedData());
        } finally {
            files.set(null, all);
        }
    }
}
