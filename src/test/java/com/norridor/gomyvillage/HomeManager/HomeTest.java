package com.norridor.gomyvillage.HomeManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norridor.gomyvillage.Host;
import com.norridor.gomyvillage.R;
import com.norridor.gomyvillage.HomeManager.controller.detailController.FoodDetailsActivity;
import com.norridor.gomyvillage.HomeManager.controller.detailController.RouteDetailsActivity;
import com.norridor.gomyvillage.HomeManager.controller.detailController.SpotDetailsActivity;
import com.norridor.gomyvillage.HomeManager.controller.searchFragment.SearchResultActivity;
import com.norridor.gomyvillage.HomeManager.controller.typeController.TypeListActivity;
import com.norridor.gomyvillage.LocationServiceManager.BackGroundMapService;
import com.norridor.gomyvillage.LoginManager.controller.LoginActivity;
import com.norridor.gomyvillage.MainManager.controller.MainActivity;
import com.norridor.gomyvillage.MainManager.controller.WebContentActivity;
import com.norridor.gomyvillage.MainManager.fragment.HomeFragment;
import com.norridor.gomyvillage.MineManager.controller.VipAppMessageFeedActivity;
import com.norridor.stubserver.AppServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** The home tab as a user finds it: the main screen, the location stand-in's fix, taps on each part. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * One server shared by all the tests; setUp starts it on first use and tearDown stops it.
     */
    private static AppServer server;

    @Before
    public void setUp() throws Exception {
        // Cleared so that coordinates set by one test do not carry over to the next.
        System.clearProperty("baidu.location");
        if (server == null) {
            server = Host.startServer();
        } else {
            // Reset because serve and categoryRouteListTellsOfAnUnreachableServer point the URL
            // elsewhere and leave it there.
            com.norridor.huibase.BaseViewManager.BaseHuiApp.APP_SERVER_URL = "http://127.0.0.1:" + server.port() + "/";
        }
    }

    @AfterClass
    public static void tearDown() {
        server.stop();
        server = null;
        System.clearProperty("baidu.location");
    }

    /** Opens the main screen with location granted, runs the location service it starts, waits for the home page. */
    static MainActivity startMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With these granted the main screen starts its location service, which is taken next;
        // without them categoriesWaitForLocationConsent shows the consent prompt instead.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.FOREGROUND_SERVICE);
        MainActivity main = (MainActivity) Host.open(new Intent(app, MainActivity.class));
        // Robolectric records the started service but does not run it, so it is built from that
        // intent and given one start command with start id 1.
        Intent service = shadowOf(app).getNextStartedService();
        Robolectric.buildService(BackGroundMapService.class, service).create().startCommand(0, 1);
        RecyclerView parts = main.findViewById(R.id.rvHome_part);
        // Ready means the category list has rows and Host.answered(main) holds, waiting up to 20
        // rather than the 10 used for single lists.
        assertTrue(Host.runUntil(() -> parts.getAdapter() != null && parts.getAdapter().getItemCount() > 0 && Host.answered(main), 20));
        return main;
    }

    /**
     * The list is measured up to 4000 high and laid out 1080 wide so rows get view holders; a
     * position beyond the laid-out rows has no holder and fails on itemView.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Walks the view tree depth-first and appends each TextView's text, including hidden ones,
     * followed by '|'. For example, a row holding 岱庙 and then 4.7 gives 岱庙|4.7|.
     */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * Returns the first row whose texts contain the text, checking every adapter item in order;
     * contains rather than startsWith means a longer category name can also match. If no row
     * matches it fails with an AssertionError naming the text.
     */
    private static int indexOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (texts(row(list, i)).contains(text)) {
                return i;
            }
        }
        throw new AssertionError(text + " not in the list");
    }

    private static void assertWebPage(String url) throws Exception {
        // Expects the next started activity to be the web screen titled 广告详情 with exactly this URL
        // loaded in its web_content view.
        Activity web = Host.openStarted();
        assertTrue(web instanceof WebContentActivity);
        assertTrue(texts(web.getWindow().getDecorView()).contains("广告详情"));
        assertEquals(url, shadowOf((android.webkit.WebView) web.findViewById(R.id.web_content)).getLastLoadedUrl());
    }

    /** Banner, middle advert, the categories (one route list, 定制游 before and after login, 自制游) and specialities. */
    @Test
    public void homePageOpensWhatItShows() throws Exception {
        MainActivity main = startMain();
        ViewGroup banner = main.findViewById(R.id.banner_home);
        // The middle advert becomes visible once the home page's adverts have loaded; only then is
        // the banner measured and laid out 1080 by 400 so its pages exist.
        assertTrue(Host.runUntil(() -> main.findViewById(R.id.ivHome_adv02).getVisibility() == View.VISIBLE, 10));
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 400);
        // ViewPager2's first child holds the pages, and its first child is the page on screen,
        // which takes the tap.
        Host.tap(((ViewGroup) ((com.youth.banner.Banner) banner).getViewPager2().getChildAt(0)).getChildAt(0));
        assertWebPage("http://api.example/page/lunbonews.html?F_Id=b1");
        Host.tap(main.findViewById(R.id.ivHome_adv02));
        assertWebPage("http://api.example/page/shouyeadvnews.html?F_Id=ad2");

        RecyclerView specialities = main.findViewById(R.id.rv_rural_product);
        // Row 1 is the second speciality.
        Host.tap(row(specialities, 1));
        assertWebPage("http://api.example/page/tesenews.html?F_Id=p2");

        RecyclerView parts = main.findViewById(R.id.rvHome_part);
        // 研学游 opens the category list with TypeId t2; 定制游 first opens the login screen while
        // nobody is logged in.
        Host.tap(row(parts, indexOf(parts, "研学游")));
        Activity type = Host.openStarted();
        assertTrue(type instanceof TypeListActivity);
        assertEquals("t2", type.getIntent().getStringExtra("TypeId"));
        Host.tap(row(parts, indexOf(parts, "定制游")));
        assertTrue(Host.openStarted() instanceof LoginActivity);

        Host.login("13800000000", "123456");
        // After login the same 定制游 row opens the feedback screen, and 自制游 opens a second main
        // screen on tab 1.
        Host.tap(row(parts, indexOf(parts, "定制游")));
        assertTrue(Host.openStarted() instanceof VipAppMessageFeedActivity);
        Host.tap(row(parts, indexOf(parts, "自制游")));
        MainActivity second = (MainActivity) Host.openStarted();
        assertEquals(1, ((TabHost) second.findViewById(R.id.tabhost)).getCurrentTab());
    }

    /** The three tab lists show the place the location stand-in reports; each row opens its details. */
    @Test
    public void tabListsFollowTheLocation() throws Exception {
        System.setProperty("baidu.location", "30.5290,119.6035");
        Host.login("13800000000", "123456");
        MainActivity main = startMain();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_home)).getChildAt(0);
        // Parallel arrays indexed by tab (routes, spots, food): the expected first row, the id
        // extra it is opened with, the id, and the detail screen.
        String[] names = {"安吉竹海乡村游", "余村", "余村农家乐"};
        String[] extras = {"ROUTEID", "SPOTID", "FOODID"};
        String[] ids = {"r3", "s5", "m4"};
        Class<?>[] screens = {RouteDetailsActivity.class, SpotDetailsActivity.class, FoodDetailsActivity.class};
        for (int tab = 0; tab < 3; tab++) {
            Host.tap(tabs.getChildAt(tab));
            ViewGroup page = main.findViewById(R.id.vp_home_tab);
            page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            RecyclerView list = ((HomeFragment) main.getSupportFragmentManager().findFragmentByTag("首页")).getItemList()
                    .get(tab).fragment.getView().findViewById(R.id.recycler_part);
            assertTrue(Host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10));
            // only the reported place's rows (湖州市), the nearest first
            assertTrue(texts(row(list, 0)), texts(row(list, 0)).startsWith(names[tab]));
            // Fewer than four rows: only the reported place's entries, not everything the server
            // has.
            assertTrue(list.getAdapter().getItemCount() < 4);
            Host.tap(row(list, 0));
            Activity details = Host.openStarted();
            assertEquals(screens[tab], details.getClass());
            assertEquals(ids[tab], details.getIntent().getStringExtra(extras[tab]));
        }
    }

    /** The one category 研学游, as a server with nothing else to show lists it. */
    private static final String ONE_TAG = "{\"state\":\"success\",\"message\":\"\",\"data\":[{\"F_Id\":\"t2\",\"F_FullName\":\"研学游\"}]}";

    /** A server that answers each path with its given answer, every other with an empty list; the app is pointed at it. */
    static HttpServer serve(Map<String, String> answers) throws Exception {
        // Port 0 lets the system choose a free loopback port, and a backlog of 0 means the system
        // default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Only the request path chooses the answer, so query strings make no difference;
            // unknown paths get a successful empty data list.
            byte[] body = answers.getOrDefault(exchange.getRequestURI().getPath(), "{\"state\":\"success\",\"message\":\"\",\"data\":[]}")
                    .getBytes(StandardCharsets.UTF_8);
            // The body length is sent as the content length before the body is written, and
            // closing the stream ends the exchange.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // From here the app talks to this server; callers stop it in finally, and the next setUp
        // points the app back at the shared one.
        com.norridor.huibase.BaseViewManager.BaseHuiApp.APP_SERVER_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return server;
    }

    static View tabPage(MainActivity main, int tab) {
        ViewGroup page = main.findViewById(R.id.vp_home_tab);
        // Measuring the pager builds the page for the tab so that its fragment's view is available
        // to return.
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        return ((HomeFragment) main.getSupportFragmentManager().findFragmentByTag("首页")).getItemList().get(tab).fragment.getView();
    }

    /** With no routes, spots or food here nor in the default place, the tab lists and a category show their empty views and ask no more. */
    @Test
    public void listsWithNothingAnywhereStayEmpty() throws Exception {
        System.setProperty("baidu.location", "30.5290,119.6035");
        // Only the tag list has content; every list of routes, spots and food comes back empty,
        // whatever place is asked for.
        HttpServer empty = serve(Map.of("/api/JingQuLuXian/GetTagList", ONE_TAG));
        try {
            MainActivity main = startMain();
            ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_home)).getChildAt(0);
            for (int tab = 0; tab < 3; tab++) {
                Host.tap(tabs.getChildAt(tab));
                View page = tabPage(main, tab);
                // For each tab, waits for both the small empty view and Host.answered(main) before
                // moving on.
                assertTrue(Host.runUntil(() -> page.findViewById(R.id.llEmpty_small).getVisibility() == View.VISIBLE && Host.answered(main), 10));
            }
            RecyclerView parts = main.findViewById(R.id.rvHome_part);
            // Row 0 is 研学游, the only category ONE_TAG lists, and its list shows the large empty
            // view.
            Host.tap(row(parts, 0));
            Activity type = Host.openStarted();
            assertTrue(Host.runUntil(() -> type.findViewById(R.id.llEmpty_bg).getVisibility() == View.VISIBLE && Host.answered(type), 10));
        } finally {
            empty.stop(0);
        }
    }

    /** A spot or food without coordinates shows its row without a distance, on the home tabs and in the search results. */
    @Test
    public void rowsWithoutCoordinates() throws Exception {
        // Each list answers one row. The spot has no F_Lat or F_Lng fields at all and the food has
        // them empty, so both ways of lacking coordinates are covered.
        HttpServer server = serve(Map.of("/api/JingQuLuXian/GetTagList", ONE_TAG,
                "/api/JingQuLuXian/GetLuXianList", "{\"state\":\"success\",\"message\":\"\",\"data\":[{\"F_LuXianId\":\"r9\",\"F_FullName\":\"新路线\",\"F_PlayTime\":\"5\"}]}",
                "/api/JingQuLuXian/GetJingQuList", "{\"state\":\"success\",\"message\":\"\",\"data\":[{\"JingQuId\":\"s9\",\"F_FullName\":\"新景点\"}]}",
                "/api/JingQuLuXian/GetMeiShiList", "{\"state\":\"success\",\"message\":\"\",\"data\":[{\"MeiShiId\":\"m9\",\"F_FullName\":\"新农家菜\",\"F_Lat\":\"\",\"F_Lng\":\"\"}]}"));
        try {
            MainActivity main = startMain();
            ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_home)).getChildAt(0);
            String[] names = {"新景点", "新农家菜"};
            // Only tabs 1 and 2 (spots and food), so names[tab - 1] lines up with them.
            for (int tab = 1; tab < 3; tab++) {
                Host.tap(tabs.getChildAt(tab));
                RecyclerView list = tabPage(main, tab).findViewById(R.id.recycler_part);
                assertTrue(Host.runUntil(() -> list.getAdapter().getItemCount() > 0, 10));
                assertTrue(texts(row(list, 0)), texts(row(list, 0)).contains(names[tab - 1]));
                // The row must not contain 距您, the text that goes with a distance.
                assertFalse(texts(row(list, 0)), texts(row(list, 0)).contains("距您"));
            }

            // A search for 新 matches both new rows, and its results must list them in the spot and
            // food tabs without failing on the missing coordinates.
            Host.tap(main.findViewById(R.id.llTop_search));
            Activity search = Host.openStarted();
            ((EditText) search.findViewById(R.id.etSearch_words)).setText("新");
            Host.tap(search.findViewById(R.id.tvSearch_search));
            SearchResultActivity results = (SearchResultActivity) Host.openStarted();
            ViewGroup resultTabs = (ViewGroup) ((ViewGroup) results.findViewById(R.id.tab_type)).getChildAt(0);
            for (int tab = 1; tab < 3; tab++) {
                Host.tap(resultTabs.getChildAt(tab));
                RecyclerView list = SearchTest.tabList(results, tab);
                assertTrue(Host.runUntil(() -> list.getAdapter().getItemCount() > 0, 10));
                assertTrue(SearchTest.rows(list), SearchTest.rows(list).startsWith(names[tab - 1] + "|"));
            }
        } finally {
            server.stop(0);
        }
    }

    /** A user's pull on a list: down (dy > 0) refreshes, up (dy < 0) loads more. */
    public static void pull(View layout, float dy) {
        // All three events share one timestamp. The finger goes down at (100, 500), moves to 500 +
        // dy and lifts there, so dy 400 drags 400 px down and -400 drags 400 px up.
        long t = android.os.SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{android.view.MotionEvent.ACTION_DOWN, 0}, {android.view.MotionEvent.ACTION_MOVE, 1},
                {android.view.MotionEvent.ACTION_UP, 1}}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(t, t, step[0], 100, 500 + step[1] * dy, 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
        // Idling the main looper runs what the gesture posted, such as the start of the refresh or
        // of the load.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A category's routes, pulled down to refresh and up for more, again and again. */
    @Test
    public void categoryRouteList() throws Exception {
        Host.login("13800000000", "123456");
        MainActivity main = startMain();
        RecyclerView parts = main.findViewById(R.id.rvHome_part);
        // indexOf uses contains, so the first row whose texts contain 乡村游 is the one tapped.
        Host.tap(row(parts, indexOf(parts, "乡村游")));
        Activity type = Host.openStarted();
        RecyclerView list = type.findViewById(R.id.rv_list_refresh);
        assertTrue(Host.runUntil(() -> list.getAdapter().getItemCount() == 1, 10));
        assertTrue(texts(type.getWindow().getDecorView()).contains("乡村游"));
        View layout = type.findViewById(R.id.refresh_list);
        // Two rounds: loading more moves pageNum to 2, refreshing brings it back to 1, and the
        // single route is still the only row at the end.
        for (int round = 0; round < 2; round++) {
            pull(layout, -400);
            // isLoadingMore, isRefreshing and pageNum are private fields of the screen, read
            // through DetailsTest's reflection helpers.
            assertTrue(Host.runUntil(() -> !(Boolean) DetailsTest.fieldQuietly(type, "isLoadingMore"), 10));
            assertEquals(2, DetailsTest.field(type, "pageNum"));
            pull(layout, 400);
            assertTrue(Host.runUntil(() -> !(Boolean) DetailsTest.fieldQuietly(type, "isRefreshing"), 10));
            assertEquals(1, DetailsTest.field(type, "pageNum"));
        }
        assertEquals(1, list.getAdapter().getItemCount());
        Host.tap(row(list, 0));
        assertTrue(Host.openStarted() instanceof RouteDetailsActivity);
    }

    /** With the server out of reach, a category's route list tells of the network error and closes its wait dialog; the user's pull then shows the routes. */
    @Test
    public void categoryRouteListTellsOfAnUnreachableServer() throws Exception {
        MainActivity main = startMain();
        RecyclerView parts = main.findViewById(R.id.rvHome_part);
        // Binding port 0 and closing it at once leaves a port with no listener, so the category's
        // first request fails to connect.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        com.norridor.huibase.BaseViewManager.BaseHuiApp.APP_SERVER_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        closed.close();
        Host.tap(row(parts, indexOf(parts, "乡村游")));
        Activity type = Host.openStarted();
        String error = type.getString(R.string.network_error);
        // The network_error toast shows the failure was handled; the screen's wait dialog must
        // then be closed.
        assertTrue(Host.runUntil(() -> error.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10));
        assertFalse(((Dialog) DetailsTest.field(type, "dialog")).isShowing());

        // Back on the working server, a downward pull loads again and shows the one route.
        com.norridor.huibase.BaseViewManager.BaseHuiApp.APP_SERVER_URL = "http://127.0.0.1:" + server.port() + "/";
        pull(type.findViewById(R.id.refresh_list), 400);
        RecyclerView list = type.findViewById(R.id.rv_list_refresh);
        assertTrue(Host.runUntil(() -> list.getAdapter().getItemCount() == 1, 10));
    }

    /** The settings' fixed pages open under their own title; a page without a title closes at once. */
    @Test
    public void fixedWebPages() throws Exception {
        Activity settings = Host.open(new Intent(RuntimeEnvironment.getApplication(),
                com.norridor.gomyvillage.MineManager.controller.SettingActivity.class));
        int[] items = {R.id.llSet_about, R.id.llSet_agreement, R.id.llSet_person_data};
        // Each entry is "title|URL". The title is cut at the first '|', and the rest, from
        // title.length() + 1, is the URL the web view must have loaded.
        String[] pages = {"关于我们|https://content.example/page/aboutusnews.html?F_Id=08dab277-3b48-4061-8963-81a8f8a78aa7",
                "隐私政策|https://content.example/page/yinsinews.html", "个人信息清单|https://content.example/page/xinxi.html"};
        for (int i = 0; i < items.length; i++) {
            Host.tap(settings.findViewById(items[i]));
            Activity web = Host.openStarted();
            String title = pages[i].substring(0, pages[i].indexOf('|'));
            assertTrue(texts(web.getWindow().getDecorView()).contains(title));
            assertEquals(pages[i].substring(title.length() + 1),
                    shadowOf((android.webkit.WebView) web.findViewById(R.id.web_content)).getLastLoadedUrl());
        }
        // Opened without a title extra, the web screen finishes at once.
        assertTrue(Host.open(new Intent(RuntimeEnvironment.getApplication(), WebContentActivity.class)).isFinishing());
    }

    /** A page's links to its own host load in the page's view; others, and insecure content, stay out of it. */
    @Test
    public void webPageKeepsOtherHostsOutOfItsView() throws Exception {
        // The extra key Tittle is spelled as the screen reads it.
        Activity web = Host.open(new Intent(RuntimeEnvironment.getApplication(), WebContentActivity.class).putExtra("Tittle", "关于我们"));
        android.webkit.WebView view = web.findViewById(R.id.web_content);
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());
        android.webkit.WebViewClient client = shadowOf(view).getWebViewClient();
        // A link to the page's own host is loaded in the view, so it becomes the last loaded URL.
        client.shouldOverrideUrlLoading(view, "https://content.example/page/xinxi.html");
        assertEquals("https://content.example/page/xinxi.html", shadowOf(view).getLastLoadedUrl());
        // A link to another host leaves the last loaded URL unchanged; it is handed to an
        // ACTION_VIEW intent instead, checked next.
        client.shouldOverrideUrlLoading(view, "http://other.example/page.html");
        assertEquals("https://content.example/page/xinxi.html", shadowOf(view).getLastLoadedUrl());
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://other.example/page.html", browser.getDataString());
    }

    /** Without location consent a category tap opens nothing while the consent prompt stays up, and the route rows' play time counts 12 hours a day. */
    @Test
    public void categoriesWaitForLocationConsent() throws Exception {
        // Opened without granting location, so the consent prompt is up when the category is
        // tapped.
        MainActivity main = (MainActivity) Host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView parts = main.findViewById(R.id.rvHome_part);
        assertTrue(Host.runUntil(() -> parts.getAdapter() != null && parts.getAdapter().getItemCount() > 0, 20));
        Host.tap(row(parts, indexOf(parts, "研学游")));
        // The latest dialog is still showing and no activity has been started.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        com.norridor.gomyvillage.HomeManager.controller.homeFragment.FragmentRouteList routes =
                new com.norridor.gomyvillage.HomeManager.controller.homeFragment.FragmentRouteList(0, null);
        // With a 12-hour day, 30 gives 2天6小时 (30 = 2 × 12 + 6) and 24 gives 2天 with no hours. 5,
        // under a day, stays in hours with one decimal: 5.0小时.
        assertEquals("2天6小时|2天|5.0小时", routes.changeHourToDay("30") + "|" + routes.changeHourToDay("24")
                + "|" + routes.changeHourToDay("5"));
    }
}
