package com.velvera.best;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velvera.AppDriver;
import com.velvera.app.best.booklist.BookListManager;
import com.velvera.base.core.AppNavigator;
import com.velvera.comic.ComicPlugin;
import com.velvera.ui.qm.best.BestTabFragment;
import com.velvera.ui.qm.main.MainActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import standin.BookRoutes;

/** Best and Discover tabs through the real fragments, their scripts and the stand-in catalogue. */
@RunWith(RobolectricTestRunner.class)
public class BestTest {
    private final List<String> searches = new ArrayList<>();

    @ClassRule
    public static final ExternalResource SERVER = AppDriver.server();

    /** The comic plugin's screen navigator records searches (the comic search screen is another area's). */
    @Before
    public void recordComicSearches() throws Exception {
        BookRoutes.REQUESTS.clear();
        Field field = ComicPlugin.class.getDeclaredField("uiLazy");
        field.setAccessible(true);
        Object lazy = field.get(null);
        Field value = lazy.getClass().getDeclaredField("_value");
        value.setAccessible(true);
        value.set(lazy, new AppNavigator() {
            public void detail(int type, String title) {}
            public com.velvera.base.bookshelf.BookshelfFragment<?> newBookshelfFragment() { return null; }
            public com.velvera.base.browser.SitesFragment newBrowserFragment() { return null; }
            public com.velvera.base.fragment.BaseFragment<?> newClearCacheFragment() { return null; }
            public void search(int type, String keyword) { searches.add(type + ":" + keyword); }
        });
    }

    static MainActivity main(int page) throws Exception {
        // A first launch on a device with a stored id (static state stays between tests of one JVM)
        com.velvera.app.utils.DeviceId2.saveUuid("b88337f2-6d66-3490-8998-c1335831006b");
        com.velvera.base.util.ConfigStore.saveBoolean("firstLaunch", true);
        MainActivity main = (MainActivity) AppDriver.follow(AppDriver.launch(), MainActivity.class, 60_000);
        main.selectPage(page);
        return main;
    }

    static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View view, Class<T> type, Predicate<T> test) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(view) && test.test((T) view)) return (T) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, test);
                if (found != null) return found;
            }
        }
        return null;
    }

    static TextView text(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), TextView.class, v -> text.contentEquals(v.getText()));
    }

    /** Waits until a visible view of the type passes the test, laying the screen out each time. */
    static <T extends View> T await(Activity activity, Class<T> type, Predicate<T> test) throws Exception {
        List<T> found = new ArrayList<>();
        assertTrue("no such " + type.getSimpleName(), AppDriver.await(() -> {
            layout(activity);
            T view = find(activity.getWindow().getDecorView(), type, test);
            if (view != null) found.add(view);
            return view != null;
        }, 20_000));
        return found.get(0);
    }

    static RecyclerView list(Activity activity, int id, int minItems) throws Exception {
        return await(activity, RecyclerView.class, v -> v.getId() == id && v.getAdapter() != null && v.getAdapter().getItemCount() >= minItems);
    }

    static <T extends Fragment> T fragment(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    static Activity next(Class<?> type) throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Activity activity = AppDriver.start(intent);
        layout(activity);
        return activity;
    }

    static int count(String request) {
        return (int) new ArrayList<>(BookRoutes.REQUESTS).stream().filter(r -> r.contains(request)).count();
    }

    @Test
    public void j10j13j17_bestTabShowsSitesRecommendSectionsAndSearches() throws Exception {
        MainActivity main = main(1);
        await(main, TextView.class, v -> "精选漫画".contentEquals(v.getText()));
        assertTrue(text(main, "漫画排行") != null);
        RecyclerView sections = list(main, com.velvera.third.ui.R.id.rvBooks, 3);
        layout(main);
        assertTrue(text(main, "本周推荐") != null);
        // A book of the section goes to its module's plugin search
        find(sections, View.class, v -> v.getId() == com.velvera.third.ui.R.id.book0).performClick();
        String first = ((TextView) find(sections, View.class, v -> v.getId() == com.velvera.third.ui.R.id.tvName0)).getText().toString();
        assertEquals("4:" + first, searches.get(0));
        main.findViewById(com.velvera.ui.qm.R.id.ivSearch).performClick();
        assertEquals("6:", searches.get(1));
    }

    @Test
    public void j10j11_webTabBridgeSavesListsAndTheCollectScreenDeletesThem() throws Exception {
        MainActivity main = main(1);
        list(main, com.velvera.third.ui.R.id.rvBooks, 3);
        ViewPager tabs = await(main, ViewPager.class, v -> v.getAdapter() instanceof com.velvera.app.best.BestSiteFragmentAdapter);
        tabs.setCurrentItem(1); // 书单: the 专题 tab before it in the site's list is of a type that shows no page
        BestTabFragment web = fragment(main.getSupportFragmentManager().getFragments(), BestTabFragment.class);
        com.velvera.app.best.BestTabFragment.JsBridge android = new com.velvera.app.best.BestTabFragment.JsBridge(web);
        String hot = "http://api.alpha.example/web/booklist.html#hot", daily = "http://api.alpha.example/web/booklist.html#daily";
        android.addBookList("热血漫画", hot);
        assertTrue(android.isBookListSaved(hot));
        android.removeBookList(hot);
        assertFalse(android.isBookListSaved(hot));
        android.addBookList("热血漫画", hot);
        android.addBookList("治愈日常", daily);
        android.clickCartoon("星河漫游");
        assertEquals("3:星河漫游", searches.get(0));
        // The site button opens the saved lists; select one and delete it
        layout(main);
        ((View) await(main, TextView.class, v -> "我的书单".contentEquals(v.getText())).getParent()).performClick();
        Activity collect = next(com.velvera.ui.qm.best.booklist.CollectActivity.class);
        RecyclerView rows = list(collect, com.velvera.ui.qm.R.id.rv_list, 2);
        assertTrue(text(collect, "治愈日常") != null);
        rows.getChildAt(0).findViewById(com.velvera.ui.qm.R.id.tv_name).performClick();
        assertEquals(daily, next(com.velvera.base.activity.WebViewActivity.class).getIntent().getStringExtra("url"));
        List<ImageView> buttons = new ArrayList<>();
        find(collect.getWindow().getDecorView(), ImageView.class, v -> !buttons.add(v) && false);
        buttons.stream().filter(View::hasOnClickListeners).reduce((x, y) -> y).get().performClick();
        layout(collect);
        rows.getChildAt(0).findViewById(com.velvera.ui.qm.R.id.fl_check).performClick();
        collect.findViewById(com.velvera.ui.qm.R.id.ll_delete).performClick();
        assertEquals(1, BookListManager.INSTANCE.getBookList().size());
        assertEquals(hot, BookListManager.INSTANCE.getBookList().get(0).getName());
        // what the next start reads: the disk cache keeps only what is left, after a swipe delete too
        String saved = com.blankj.utilcode.util.CacheDiskUtils.getInstance().getString("BookListManager.bookList");
        assertTrue(saved.contains(hot) && !saved.contains(daily));
        layout(collect);
        rows.getChildAt(0).findViewById(com.velvera.ui.qm.R.id.iv_delete).performClick();
        assertFalse(com.blankj.utilcode.util.CacheDiskUtils.getInstance().getString("BookListManager.bookList").contains(hot));
    }

    @Test
    public void moreScreenShowsTheSectionThenPagesUntilAnEmptyPage() throws Exception {
        MainActivity main = main(1);
        RecyclerView sections = list(main, com.velvera.third.ui.R.id.rvBooks, 3);
        find(sections, View.class, v -> v.getId() == com.velvera.third.ui.R.id.tvMore).performClick();
        Activity more = next(com.velvera.third.ui.recommend.RecommendMoreActivity.class);
        RecyclerView books = list(more, com.velvera.third.ui.R.id.rvBooks, 9);
        assertEquals(1, count("more=weekly&page=1"));
        for (int i = 0; i < 3; i++) {
            books.scrollToPosition(books.getAdapter().getItemCount() - 1);
            AppDriver.await(() -> false, 300);
            layout(more);
        }
        assertTrue(count("page=3") > 0);
        assertEquals(0, count("page=4"));
    }
}
