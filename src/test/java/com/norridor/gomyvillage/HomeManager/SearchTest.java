/*
 * Drives the search flow end to end under Robolectric against the stub server from Host. It goes
 * from the main screen's search bar into SearchActivity, then into SearchResultActivity and its
 * three tabs of routes, spots and foods, then through paging and a second word, and back to
 * SearchActivity's history. The two static helpers pull a tab's RecyclerView out of the results
 * pager and flatten its rows to text with HomeTest's helpers, so most assertions compare joined
 * row texts. The server is stopped in finally, so a failed assertion still frees it.
 */
package com.norridor.gomyvillage.HomeManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norridor.gomyvillage.Host;
import com.norridor.gomyvillage.R;
import com.norridor.gomyvillage.HomeManager.controller.detailController.RouteDetailsActivity;
import com.norridor.gomyvillage.HomeManager.controller.searchFragment.SearchActivity;
import com.norridor.gomyvillage.HomeManager.controller.searchFragment.SearchResultActivity;
import com.norridor.gomyvillage.MainManager.controller.MainActivity;
import com.norridor.stubserver.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Returns the list inside the fragment at the given tab index. The pager is first measured at
     * an exact 1080 by 2000, so it has a laid-out size when that tab's fragment view is looked up.
     */
    static RecyclerView tabList(SearchResultActivity results, int tab) {
        ViewGroup pager = results.findViewById(R.id.vp_type);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        return results.getItemList().get(tab).fragment.getView().findViewById(R.id.rv_list_refresh);
    }

    /**
     * Joins HomeTest.texts of each adapter position in order. texts ends each item with '|', so a
     * first spot named 泰山 yields a string beginning '泰山|', which the spot tab check relies on.
     */
    static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.append(HomeTest.texts(HomeTest.row(list, i)));
        }
        return out.toString();
    }

    /** From the home page's search box, hot routes, an empty word, a word over three tabs, paging, a new word, history. */
    @Test
    public void searchFromHome() throws Exception {
        AppServer server = Host.startServer();
        try {
            Host.login("13800000000", "123456");
            MainActivity main = HomeTest.startMain();
            Host.tap(main.findViewById(R.id.llTop_search));
            SearchActivity search = (SearchActivity) Host.openStarted();
            RecyclerView hot = search.findViewById(R.id.rvSearch_hot);
            // The stub's hot list is expected to hold exactly two routes before the empty-word
            // check runs.
            assertTrue(Host.runUntil(() -> hot.getAdapter().getItemCount() == 2, 10));
            Host.tap(search.findViewById(R.id.tvSearch_search));
            // Searching with the box still empty only shows this prompt toast.
            assertEquals("请输入要搜索的信息", ShadowToast.getTextOfLatestToast());

            ((EditText) search.findViewById(R.id.etSearch_words)).setText("泰山");
            Host.tap(search.findViewById(R.id.tvSearch_search));
            SearchResultActivity results = (SearchResultActivity) Host.openStarted();
            // The typed word reaches the results screen as the SearchWord extra.
            assertEquals("泰山", results.getIntent().getStringExtra("SearchWord"));
            RecyclerView firstTab = tabList(results, 0);
            assertTrue(Host.runUntil(() -> firstTab.getAdapter().getItemCount() > 0, 10));
            assertTrue(rows(firstTab).contains("泰山经典一日游"));
            // The tab strip is the first child of tab_type, and its children follow pager order: 0
            // routes, 1 spots, 2 foods, matching the rows each tab is checked for.
            ViewGroup tabs = (ViewGroup) ((ViewGroup) results.findViewById(R.id.tab_type)).getChildAt(0);
            Host.tap(tabs.getChildAt(1));
            RecyclerView spots = tabList(results, 1);
            assertTrue(Host.runUntil(() -> rows(spots).startsWith("泰山|"), 10));
            Host.tap(tabs.getChildAt(2));
            RecyclerView foods = tabList(results, 2);
            assertTrue(Host.runUntil(() -> rows(foods).startsWith("泰山煎饼铺|"), 10));

            Host.tap(tabs.getChildAt(0));
            // Back on tab 0, the test waits until that fragment's request is answered, so the row
            // count read next is settled.
            assertTrue(Host.runUntil(() -> Host.answered(results.getItemList().get(0).fragment), 10));
            RecyclerView routes = tabList(results, 0);
            // found is the baseline that neither the load-more pull nor the refresh below may
            // change.
            int found = routes.getAdapter().getItemCount();
            View layout = results.getItemList().get(0).fragment.getView().findViewById(R.id.refresh_list);
            // A negative pull drags up to load more; isLoadingMore turning false marks the end,
            // and the count staying at found shows no extra rows arrived.
            HomeTest.pull(layout, -400);
            assertTrue(Host.runUntil(() -> !(Boolean) DetailsTest.fieldQuietly(results.getItemList().get(0).fragment, "isLoadingMore"), 10));
            assertEquals(found, routes.getAdapter().getItemCount());
            // A positive pull refreshes, and the list comes back at the same size.
            HomeTest.pull(layout, 400);
            assertTrue(Host.runUntil(() -> !(Boolean) DetailsTest.fieldQuietly(results.getItemList().get(0).fragment, "isRefreshing"), 10));
            assertEquals(found, routes.getAdapter().getItemCount());
            HomeTest.pull(layout, -400);
            assertTrue(Host.runUntil(() -> !(Boolean) DetailsTest.fieldQuietly(results.getItemList().get(0).fragment, "isLoadingMore"), 10));
            // a second pull up reads the page after that one
            HomeTest.pull(layout, -400);
            // Both fields are read in one condition, so the wait ends only when the third page's
            // request has finished, not merely started.
            assertTrue(Host.runUntil(() -> (Integer) DetailsTest.fieldQuietly(results.getItemList().get(0).fragment, "pageNum") == 3
                    && !(Boolean) DetailsTest.fieldQuietly(results.getItemList().get(0).fragment, "isLoadingMore"), 10));

            // a new word on the results page, after paging, shows its own routes
            ((EditText) results.findViewById(R.id.etSearch_words)).setText("研学");
            Host.tap(results.findViewById(R.id.tvSearch_search));
            // The same tab-0 RecyclerView now holds just the one route for the new word.
            assertTrue(Host.runUntil(() -> rows(routes).startsWith("泰安乡村研学游|") && routes.getAdapter().getItemCount() == 1, 10));
            Host.tap(HomeTest.row(routes, 0));
            assertTrue(Host.openStarted() instanceof RouteDetailsActivity);

            // the history, newest first, and a tap on a word searches it again
            ViewGroup history = search.findViewById(R.id.flow_history);
            assertEquals("研学|泰山|", HomeTest.texts(history));
            // The history's first child holds the word views; index 1 is 泰山, the older word.
            Host.tap(((ViewGroup) history.getChildAt(0)).getChildAt(1));
            assertEquals("泰山", Host.openStarted().getIntent().getStringExtra("SearchWord"));
            // Searching 泰山 again moves it to the front rather than adding a second entry.
            assertEquals("泰山|研学|", HomeTest.texts(history));
        } finally {
            server.stop();
        }
    }
}
