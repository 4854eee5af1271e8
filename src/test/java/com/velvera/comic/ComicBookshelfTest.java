package com.velvera.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.velvera.AppDriver;
import com.velvera.base.adapter.BaseHeaderAdapter;
import com.velvera.bookshelf.CollectionAdapter;
import com.velvera.bookshelf.folder.entity.Folder;
import com.velvera.bookshelf.folder.entity.FolderInfo;
import com.velvera.bookshelf.ui.folder.AddToFolderDialog;
import com.velvera.comic.entity.CollectManager;
import com.velvera.comic.entity.Comic;
import com.velvera.comic.entity.History;
import com.velvera.comic.entity.MergedSearchResult;
import com.velvera.comic.ui.R;
import com.velvera.comic.ui.collect.CartoonCollectionFragment;
import com.velvera.comic.ui.collect.edit.EditCollectionActivity;
import com.velvera.comic.ui.history.HistoryActivity;
import com.velvera.ui.qm.main.MainActivity;
import com.velvera.ui.qm.me.cache.ClearCacheActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import standin.ComicRoutes;

/** The comic bookshelf run through the app against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ComicBookshelfTest {
    private static final int PORT = Integer.getInteger("standin.port", 18089);
    private static final String PHONE = "7d0c1e22-5b1a-4c33-9e7a-1f2e3d4c5b6a";
    private static final long DAY = 24 * 3600 * 1000L;

    @ClassRule
    public static final ExternalResource SERVER = AppDriver.server();

    @Before
    public void clean() {
        ComicRoutes.clear();
        CollectManager.INSTANCE.getCollections().clear();
        // A stored device id is what the launch registers, and the phone_code of every shelf call.
        com.velvera.app.utils.DeviceId2.saveUuid(PHONE);
        // After the first launch the splash asks for these; they were granted before.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void destroy() {
        AppDriver.destroyAll();
    }

    private static String get(String pathAndQuery) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + PORT + pathAndQuery).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String q(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    private static String collect(String title, String author) throws Exception {
        get("/app/encryptionAddComicCollection?phone_code=" + PHONE + "&title=" + q(title) + "&author=" + q(author) + "&img=");
        for (var e : JsonParser.parseString(get("/app/encryptionShowCollection?phone_code=" + PHONE)).getAsJsonObject().getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("title").getAsString().equals(title)) return e.getAsJsonObject().get("id").getAsString();
        }
        throw new AssertionError(title);
    }

    private static String serverShelf() throws Exception {
        return get("/app/encryptionShowCollection?phone_code=" + PHONE);
    }

    private static Comic local(String title, String author, long watched) {
        Comic comic = new Comic();
        comic.setTitle3(title);
        comic.setAuthor(author);
        comic.setLastWatchTime(watched);
        CollectManager.INSTANCE.getCollections().add(comic);
        return comic;
    }

    /** Launches the app and returns the comic shelf once it shows at least the given rows. */
    private static CartoonCollectionFragment shelf(int rows) throws Exception {
        Activity main = AppDriver.follow(AppDriver.launch(), MainActivity.class, 30_000);
        CartoonCollectionFragment[] found = new CartoonCollectionFragment[1];
        assertTrue(AppDriver.await(() -> (found[0] = find(((FragmentActivity) main).getSupportFragmentManager(), CartoonCollectionFragment.class)) != null
                && inner(found[0]).getItemCount() >= rows, 20_000));
        return found[0];
    }

    @SuppressWarnings("unchecked")
    private static <T> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return (T) f;
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    private static CollectionAdapter inner(CartoonCollectionFragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.SwipeRefreshLayout_recycler_view);
        return (CollectionAdapter) ((BaseHeaderAdapter<?>) list.getAdapter()).getInnerAdapter();
    }

    private static List<String> names(List<FolderInfo> items) {
        List<String> names = new ArrayList<>();
        for (FolderInfo i : items) names.add(i instanceof Folder ? "[" + ((Folder) i).getName() + "]" : ((Comic) i).getTitle2());
        return names;
    }

    private static View row(RecyclerView list, int position) throws Exception {
        assertTrue(AppDriver.await(() -> list.findViewHolderForAdapterPosition(position) != null, 5_000));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int checked(EditCollectionActivity edit) {
        return ((CollectionAdapter) ((RecyclerView) edit.findViewById(R.id.rvBookshelf)).getAdapter()).getCheckedCount();
    }

    private static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) throws Exception {
        Object[] found = new Object[1];
        assertTrue(AppDriver.await(() -> (found[0] = find(activity.getSupportFragmentManager(), type)) != null, 5_000));
        return type.cast(found[0]);
    }

    private static void confirm(FragmentActivity activity) throws Exception {
        DialogFragment tip = dialog(activity, com.velvera.base.dialog.TwoButtonDialog.class);
        tip.requireView().findViewById(com.velvera.base.ui.R.id.tvOk).performClick();
    }

    /** The shelf merges the server's collection into the local one, groups it by the server's folders and marks updates. */
    @Test
    public void shelfLoadsServerCollectionGroupedByFolderWithUpdates() throws Exception {
        local("星河漫游", "林一", 5 * DAY).setLocalStatus("第3话 归航");
        collect("星河漫游", "林一");
        String sword = collect("剑影", "林一");
        collect("无名", "某人");
        get("/app/encryptionComicGroupCollect?phone_code=" + PHONE + "&group_collect=" + q("[{\"name\":\"武侠\",\"items\":[\"" + sword + "\"]}]"));

        CartoonCollectionFragment fragment = shelf(3);
        assertEquals(List.of("星河漫游", "无名", "[武侠]"), names(inner(fragment).getData()));
        // Update status pairs with the collection in order: only 剑影 has a newer chapter than read.
        List<Comic> all = CollectManager.INSTANCE.getCollections();
        assertTrue(AppDriver.await(() -> "第4话 余音".equals(all.get(1).getNewStatus()), 10_000));
        assertEquals("第3话 归航", all.get(0).getNewStatus());
        assertEquals("", all.get(2).getNewStatus());
        assertFalse(all.get(0).isSelected());
        assertTrue(all.get(1).isSelected());
    }

    /** The keyword keeps titles/authors holding its characters; the read-time popup groups by days since reading. */
    @Test
    public void keywordAndReadTimeFilters() throws Exception {
        long now = System.currentTimeMillis();
        local("星河漫游", "林一", now - DAY);
        local("星河物语", "周舟", now - 10 * DAY);
        local("剑影", "林一", now - 20 * DAY);
        local("猫咪食堂", "白雪", now - 200 * DAY);
        CartoonCollectionFragment fragment = shelf(4);
        View view = fragment.requireView();

        ((EditText) view.findViewById(R.id.etSearch)).setText("林");
        assertTrue(AppDriver.await(() -> inner(fragment).getItemCount() == 2, 5_000));
        assertEquals(List.of("星河漫游", "剑影"), names(inner(fragment).getData()));
        ((EditText) view.findViewById(R.id.etSearch)).setText("");

        view.findViewById(R.id.btnFilter).performClick();
        RecyclerView[] popup = new RecyclerView[1];
        assertTrue(AppDriver.await(() -> (popup[0] = popupList()) != null
                && popup[0].getAdapter().getItemCount() == 5, 5_000));
        List<String> counts = new ArrayList<>();
        for (int i = 0; i < 5; i++) counts.add(((TextView) row(popup[0], i).findViewById(R.id.tvCount)).getText().toString());
        assertEquals(List.of("4", "1", "1", "0", "1"), counts);
        row(popup[0], 4).performClick();
        assertTrue(AppDriver.await(() -> inner(fragment).getItemCount() == 1, 5_000));
        assertEquals(List.of("猫咪食堂"), names(inner(fragment).getData()));
        assertEquals("半年前", ((TextView) view.findViewById(R.id.tvFilter)).getText().toString());
    }

    private static RecyclerView popupList() {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null) return null;
        // The popup's window is never laid out here: lay its content out as a screen would.
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 720, content.getMeasuredHeight());
        return content.findViewById(R.id.recyclerView);
    }

    /** Edit collection, move to a new folder: the folder is created and saved to the server's groups. */
    @Test
    public void newFolderThenAddToIt() throws Exception {
        collect("星河漫游", "林一");
        String sword = collect("剑影", "林一");
        CartoonCollectionFragment fragment = shelf(2);
        RecyclerView list = fragment.requireView().findViewById(R.id.SwipeRefreshLayout_recycler_view);
        row(list, 1).performLongClick();
        EditCollectionActivity edit = (EditCollectionActivity) AppDriver.follow(fragment.requireActivity(), EditCollectionActivity.class, 5_000);
        assertTrue(AppDriver.await(() -> checked(edit) == 1, 5_000));

        edit.findViewById(R.id.tvFolder).performClick();
        AddToFolderDialog move = dialog(edit, AddToFolderDialog.class);
        move.requireView().findViewById(R.id.bookshelf_new_group).performClick();
        com.velvera.bookshelf.ui.folder.AddFolderDialog name = dialog(edit, com.velvera.bookshelf.ui.folder.AddFolderDialog.class);
        ((EditText) name.requireView().findViewById(R.id.book_shelf_create_group)).setText("武侠");
        name.requireView().findViewById(R.id.book_shelf_group_ok).performClick();

        assertTrue(AppDriver.await(() -> {
            try {
                return get("/app/encryptionComicShowGroupCollect?phone_code=" + PHONE).contains("{\"name\":\"武侠\",\"items\":[\"" + sword + "\"]}");
            } catch (Exception e) {
                return false;
            }
        }, 10_000));
        assertEquals("武侠", CollectManager.INSTANCE.getCollections().get(1).getFolder());
    }

    /** Delete from a folder dialog and from edit collection, each after confirming: gone on the server and locally. */
    @Test
    public void deleteFromFolderAndFromEdit() throws Exception {
        String star = collect("星河漫游", "林一");
        String sword = collect("剑影", "林一");
        String cat = collect("猫咪食堂", "白雪");
        get("/app/encryptionComicGroupCollect?phone_code=" + PHONE + "&group_collect=" + q("[{\"name\":\"收藏\",\"items\":[\"" + sword + "\",\"" + cat + "\"]}]"));
        CartoonCollectionFragment fragment = shelf(2);
        FragmentActivity main = fragment.requireActivity();
        RecyclerView list = fragment.requireView().findViewById(R.id.SwipeRefreshLayout_recycler_view);
        int folder = names(inner(fragment).getData()).indexOf("[收藏]");
        row(list, folder).performClick();

        DialogFragment folderDialog = dialog(main, com.velvera.comic.ui.collect.edit.CartoonFolderDialog.class);
        RecyclerView books = folderDialog.requireView().findViewById(R.id.rvBookshelf);
        row(books, 0).performLongClick();
        folderDialog.requireView().findViewById(R.id.delete).performClick();
        confirm(main);
        Supplier<String> shelf = () -> {
            try {
                return serverShelf();
            } catch (Exception e) {
                return "";
            }
        };
        assertTrue(AppDriver.await(() -> !shelf.get().contains("\"" + sword + "\"") && CollectManager.INSTANCE.getCollections().size() == 2, 10_000));
        assertTrue(shelf.get().contains("\"" + cat + "\""));

        EditCollectionActivity.Companion.start(main, 0);
        EditCollectionActivity edit = (EditCollectionActivity) AppDriver.follow(main, EditCollectionActivity.class, 5_000);
        assertTrue(AppDriver.await(() -> checked(edit) == 1, 5_000));
        edit.findViewById(R.id.tvDelete).performClick();
        confirm(edit);
        assertTrue(AppDriver.await(() -> !shelf.get().contains("\"" + star + "\"") && CollectManager.INSTANCE.getCollections().size() == 1, 10_000));
    }

    /** Moving more than 50 books at once only shows the limit tip. */
    @Test
    public void moreThanFiftyBooksOnlyShowTheLimitTip() throws Exception {
        for (int i = 0; i < 51; i++) local("漫画" + i, "作者", 0);
        FragmentActivity main = shelf(51).requireActivity();
        EditCollectionActivity.Companion.start(main, 0);
        EditCollectionActivity edit = (EditCollectionActivity) AppDriver.follow(main, EditCollectionActivity.class, 5_000);
        edit.findViewById(R.id.tvAll).performClick();
        edit.findViewById(R.id.tvFolder).performClick();
        assertTrue(AppDriver.await(() -> ShadowToast.getLatestToast() != null, 2_000));
        assertEquals("最多只能选择50部", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        assertEquals(null, find(edit.getSupportFragmentManager(), AddToFolderDialog.class));
    }

    /** The shelf menu's text at each row. */
    private static List<String> menu(CartoonCollectionFragment fragment) throws Exception {
        fragment.requireActivity().findViewById(com.velvera.ui.qm.R.id.tb_nav_more).performClick();
        RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rvMenu);
        row(menu, 0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) texts.add(((TextView) row(menu, i).findViewById(R.id.tv_menu_info)).getText().toString());
        return texts;
    }

    /** Logged out, the shelf menu offers 找回书架, which opens the login screen; logged in, it doesn't. */
    @Test
    public void recoverShelfOpensLoginOnlyWhileLoggedOut() throws Exception {
        CartoonCollectionFragment fragment = shelf(0);
        assertEquals(3, menu(fragment).indexOf("找回书架"));
        RecyclerView rows = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rvMenu);
        row(rows, 3).performClick();
        assertEquals(com.velvera.ui.qm.me.login.LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        com.velvera.app.me.common.Setting2.INSTANCE.setAccount("13800000000");
        assertFalse(menu(fragment).contains("找回书架"));
    }

    /** The history lists what was read; checked entries are deleted with their images, then the rest is cleared. */
    @Test
    public void historyDeleteAndClear() throws Exception {
        for (String title : new String[]{"剑影", "星河漫游"}) {
            MergedSearchResult read = new MergedSearchResult(title);
            History.Companion.record(read, null);
        }
        File images = new File(com.velvera.comic.entity.Image.Companion.getDirPath("星河漫游"));
        assertTrue(images.mkdirs() && new File(images, "1").createNewFile());
        CartoonCollectionFragment fragment = shelf(0);
        fragment.requireActivity().findViewById(com.velvera.ui.qm.R.id.tb_nav_more).performClick();
        RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rvMenu);
        assertEquals("阅读历史", ((TextView) row(menu, 2).findViewById(R.id.tv_menu_info)).getText().toString());
        row(menu, 2).performClick();
        HistoryActivity history = (HistoryActivity) AppDriver.follow(fragment.requireActivity(), HistoryActivity.class, 5_000);
        RecyclerView list = history.findViewById(R.id.rvHistory);
        assertTrue(AppDriver.await(() -> list.getAdapter().getItemCount() == 2, 5_000));
        assertEquals("星河漫游", ((TextView) row(list, 0).findViewById(R.id.tvTitle)).getText().toString());

        row(list, 0).performLongClick();
        history.findViewById(R.id.tvDelete).performClick();
        confirm(history);
        assertTrue(AppDriver.await(() -> list.getAdapter().getItemCount() == 1, 5_000));
        assertFalse(images.exists());

        // With every entry checked, delete clears the whole history.
        history.findViewById(R.id.tvAll).performClick();
        history.findViewById(R.id.tvDelete).performClick();
        assertEquals("确定删除阅读记录？", ((TextView) dialog(history, com.velvera.base.dialog.TwoButtonDialog.class).requireView().findViewById(com.velvera.base.ui.R.id.tvContent)).getText().toString());
        confirm(history);
        assertTrue(AppDriver.await(() -> list.getAdapter().getItemCount() == 0 && History.Companion.loadAll().isEmpty(), 5_000));
    }

    /** The comic tab of clear cache lists each collected comic's cache size and clears the selected one after confirming. */
    @Test
    public void clearComicCache() throws Exception {
        local("星河漫游", "林一", 0);
        local("剑影", "林一", 0);
        File dir = new File(com.velvera.comic.entity.Image.Companion.getDirPath("剑影"));
        assertTrue(dir.mkdirs() || dir.isDirectory());
        java.nio.file.Files.write(new File(dir, "1").toPath(), new byte[2048]);
        AppDriver.follow(AppDriver.launch(), MainActivity.class, 30_000);
        FragmentActivity activity = (FragmentActivity) AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ClearCacheActivity.class));
        com.velvera.comic.ui.cache.ClearComicCacheFragment[] found = new com.velvera.comic.ui.cache.ClearComicCacheFragment[1];
        assertTrue(AppDriver.await(() -> (found[0] = find(activity.getSupportFragmentManager(), com.velvera.comic.ui.cache.ClearComicCacheFragment.class)) != null
                && found[0].getView() != null && ((RecyclerView) found[0].requireView().findViewById(R.id.rvList)).getAdapter().getItemCount() == 2, 10_000));
        RecyclerView list = found[0].requireView().findViewById(R.id.rvList);
        assertEquals("剑影", ((TextView) row(list, 0).findViewById(R.id.tvTitle)).getText().toString());

        row(list, 0).performClick();
        TextView clear = found[0].requireView().findViewById(R.id.tvDelete);
        assertTrue(clear.getText().toString().startsWith("清除缓存("));
        clear.performClick();
        confirm(activity);
        // The folder is deleted, then the reload writes its size record (oldCacheSizeFile) into it again.
        assertTrue(AppDriver.await(() -> java.util.Arrays.equals(dir.list(), new String[]{"oldCacheSizeFile"}), 5_000));
    }
}
