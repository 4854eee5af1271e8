package com.velvera.best;

import static com.velvera.best.BestTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvera.ui.qm.main.MainActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BackendServer;
import standin.BookRoutes;

/** Discover tab (J12), category (J14), all-category filter (J15) and rank tabs (J16) over the stand-in catalogue. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {
    @BeforeClass
    public static void server() throws Exception {
        BackendServer.start(Integer.getInteger("standin.port", 18089));
    }

    @AfterClass
    public static void stop() {
        BackendServer.stop();
    }

    @Before
    public void clear() {
        BookRoutes.REQUESTS.clear();
    }

    static void dump(View v, String indent) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(indent + v.getClass().getSimpleName() + " #" + id + t + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight()
                + (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null ? " items=" + ((RecyclerView) v).getAdapter().getItemCount() : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), indent + " ");
    }

    @Test
    public void j12j14_discoverShowsTheSiteTabsAndTheCategoryGrid() throws Exception {
        MainActivity main = main(2);
        await(main, TextView.class, v -> "全部".contentEquals(v.getText()));
        try {
            list(main, com.velvera.third.ui.R.id.recycler_view, 3);
        } finally {
            layout(main);
            dump(main.getWindow().getDecorView(), "");
            System.out.println("REQ " + BookRoutes.REQUESTS);
        }
    }
}
