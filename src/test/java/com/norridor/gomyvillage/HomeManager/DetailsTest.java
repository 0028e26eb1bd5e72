package com.norridor.gomyvillage.HomeManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.baidu.navisdk.adapter.BNGuideActivity;
import com.norridor.gomyvillage.Host;
import com.norridor.gomyvillage.R;
import com.norridor.gomyvillage.HomeManager.controller.detailController.FoodDetailsActivity;
import com.norridor.gomyvillage.HomeManager.controller.detailController.RouteDetailsActivity;
import com.norridor.gomyvillage.HomeManager.controller.detailController.SpotDetailsActivity;
import com.norridor.gomyvillage.HomeManager.controller.routeController.RoutPreviewActivity;
import com.norridor.gomyvillage.HomeManager.controller.searchFragment.SearchNearyByResultActivity;
import com.norridor.gomyvillage.LoginManager.controller.LoginActivity;
import com.norridor.gomyvillage.MainManager.controller.MainActivity;
import com.norridor.gomyvillage.MainManager.fragment.HomeFragment;
import com.norridor.gomyvillage.Utils.PlayAudio;
import com.norridor.huibase.BaseViewManager.BaseHuiApp;
import com.norridor.stubserver.AppServer;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;
import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;

/** The detail screens as reached from the home tab's lists. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    /**
     * Static so that one server serves every test in the class; setUp starts it on first use and
     * tearDown stops it once all tests have run.
     */
    private static AppServer server;

    @Before
    public void setUp() throws Exception {
        // Whichever test runs first starts the server, so the tests do not depend on their order.
        if (server == null) {
            server = Host.startServer();
        } else {
            // Points the app back at the shared server on later tests, because a test such as
            // likeWithoutServerClosesTheWait leaves the URL at a port nothing listens on.
            BaseHuiApp.APP_SERVER_URL = "http://127.0.0.1:" + server.port() + "/";
        }
        // the audio device's stand-in: every narration lasts a minute
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    @AfterClass
    public static void tearDown() {
        // Clearing the field after stopping means a further setUp would start a fresh server
        // instead of reusing a stopped one.
        server.stop();
        server = null;
    }

    /** Taps the home tab's row that starts with the name and returns the screen it opens. */
    static Activity openFromHome(MainActivity main, int tab, String name) throws Exception {
        // The first child of tab_home holds one view per tab. The tests use index 0 for routes, 1
        // for spots and 2 for food, as the detail screens they open show.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_home)).getChildAt(0);
        Host.tap(tabs.getChildAt(tab));
        ViewGroup pager = main.findViewById(R.id.vp_home_tab);
        // The pager is measured at a fixed 1080 by 2000 so the page for the tapped tab is built
        // and sized before its fragment's list is looked up below.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        // The home fragment is found by its tag 首页. getItemList pairs each tab with its fragment,
        // and recycler_part is the list inside that fragment's view.
        RecyclerView list = ((HomeFragment) main.getSupportFragmentManager().findFragmentByTag("首页")).getItemList()
                .get(tab).fragment.getView().findViewById(R.id.recycler_part);
        // Host.runUntil returns whether the condition came true in time; asserting it makes a list
        // that never fills fail here instead of in the row search.
        assertTrue(Host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10));
        // Scans the rows from the top with no upper bound, so the loop ends only on a row whose
        // texts start with the name; the name must be in the list.
        for (int i = 0; ; i++) {
            View row = HomeTest.row(list, i);
            if (HomeTest.texts(row).startsWith(name)) {
                Host.tap(row);
                // Returns whatever the tap started, which is the login screen rather than the
                // details when nobody is logged in, as spotDetails shows.
                return Host.openStarted();
            }
        }
    }

    /**
     * Searches the owner's class first and then each superclass until one declares the name, so
     * fields inherited from a base screen are found too; a name that no class declares ends in an
     * exception.
     */
    static Object field(Object owner, String name) throws Exception {
        Class<?> type = owner.getClass();
        while (java.util.Arrays.stream(type.getDeclaredFields()).noneMatch(f -> f.getName().equals(name))) {
            type = type.getSuperclass();
        }
        Field field = type.getDeclaredField(name);
        // Needed because the fields read this way, such as routeDetail, playAudio and dialog, are
        // not public.
        field.setAccessible(true);
        return field.get(owner);
    }

    static String page(Activity screen) {
        // Every TextView's text in the window, each followed by '|', so an assertion can match a
        // run of texts such as |岱庙|4.7|.
        return HomeTest.texts(screen.getWindow().getDecorView());
    }

    /** Likes, unlikes, collects and uncollects: each tap is kept by the server and shown on the reloaded page. */
    static void likeAndCollect(Activity screen, int like, int collect, String count, String liked) throws Exception {
        // Starts from count (for example 0个赞): one like must show liked (1个赞) and a second tap
        // must bring count back. All three screens keep their loaded detail in a field named
        // routeDetail, which the collect part reads.
        assertTrue(page(screen), page(screen).contains(count));
        Host.tap(screen.findViewById(like));
        assertTrue(Host.runUntil(() -> page(screen).contains(liked), 10));
        Host.tap(screen.findViewById(like));
        assertTrue(Host.runUntil(() -> page(screen).contains(count), 10));
        // Kept to compare by identity: each collect tap makes the screen load its detail again
        // into a new object, so a different reference means the answer has arrived.
        Object detail = field(screen, "routeDetail");
        Host.tap(screen.findViewById(collect));
        // fieldQuietly is used because a runUntil condition cannot throw the checked exceptions
        // that field declares.
        assertTrue(Host.runUntil(() -> detail != fieldQuietly(screen, "routeDetail"), 10));
        String collectId = (String) field(field(screen, "routeDetail"), "CollectId");
        // After collecting, a non-empty CollectId is what marks the detail as collected; after the
        // second tap the reloaded detail must have none.
        assertFalse(collectId == null || collectId.isEmpty());
        Object collected = field(screen, "routeDetail");
        Host.tap(screen.findViewById(collect));
        assertTrue(Host.runUntil(() -> collected != fieldQuietly(screen, "routeDetail"), 10));
        collectId = (String) field(field(screen, "routeDetail"), "CollectId");
        assertTrue(collectId == null || collectId.isEmpty());
    }

    /**
     * Wraps field's checked exceptions in an unchecked one so it can be used inside lambdas, here
     * and in HomeTest's waits.
     */
    static Object fieldQuietly(Object owner, String name) {
        try {
            return field(owner, name);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A spot's details, like and collect, its audio guide, map, navigation and nearby recommendations. */
    @Test
    public void spotDetails() throws Exception {
        // The main screen opens before any login, so the first tap on the spot row lands on the
        // login screen; after Host.login the same tap opens the details.
        MainActivity main = HomeTest.startMain();
        assertTrue(openFromHome(main, 1, "岱庙") instanceof LoginActivity);
        Host.login("13800000000", "123456");
        Activity spot = openFromHome(main, 1, "岱庙");
        // Two waits, because the like count and the weather arrive in separate answers.
        assertTrue(Host.runUntil(() -> page(spot).contains("个赞"), 10));
        assertTrue(Host.runUntil(() -> page(spot).contains("当前温度"), 10));
        // The expected order of texts is name, score, distance, label, weather and a sentence
        // giving the same 545 m distance.
        assertTrue(page(spot), page(spot).contains("|岱庙|4.7|545|距我(m)|当前温度：24℃|晴 东南风 2级|景点距您545m|"));
        // no video: its two images in the header carousel
        assertEquals(2, ((com.youth.banner.Banner) field(spot, "banner_home")).getRealCount());
        // The spot starts with no likes, so the round goes from 0个赞 to 1个赞 and back.
        likeAndCollect(spot, R.id.spot_start_lay, R.id.spot_collect_lay, "0个赞", "1个赞");

        // The audio guide toggles. The first tap shows the toast 开始讲解 and starts the shadow player
        // with the minute-long media from setUp, and the second tap stops it.
        Host.tap(spot.findViewById(R.id.spot_detail_play_autio));
        assertEquals("开始讲解", ShadowToast.getTextOfLatestToast());
        PlayAudio audio = (PlayAudio) field(spot, "playAudio");
        assertTrue(audio.mediaPlayer.isPlaying());
        Host.tap(spot.findViewById(R.id.spot_detail_play_autio));
        assertFalse(audio.mediaPlayer.isPlaying());

        // Each button starts its own screen; openStarted takes the started activities one at a
        // time, so each one is taken before the next tap.
        Host.tap(spot.findViewById(R.id.tvSpotD_map));
        Activity map = Host.openStarted();
        assertEquals(RoutPreviewActivity.class, map.getClass());
        Host.tap(spot.findViewById(R.id.spot_recom_lay));
        SearchNearyByResultActivity nearby = (SearchNearyByResultActivity) Host.openStarted();
        // The nearby search is run with the spot's name as SearchWord.
        assertEquals("岱庙", nearby.getIntent().getStringExtra("SearchWord"));
        // Measuring the result pager builds its first page, whose list is read next.
        ViewGroup pager = nearby.findViewById(R.id.vp_type);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        RecyclerView routes = nearby.getItemList().get(0).fragment.getView().findViewById(R.id.rv_list_refresh);
        // The first page of the results lists routes, and the first route row must be 泰山经典一日游.
        assertTrue(Host.runUntil(() -> SearchTest.rows(routes).startsWith("泰山经典一日游|"), 10));
        Host.tap(spot.findViewById(R.id.tvSpotD_route));
        // The route button leads to the navigation guide; asksFor is checked before the started
        // guide screen is taken.
        assertTrue(Host.asksFor(BNGuideActivity.class));
        assertEquals(BNGuideActivity.class, Host.openStarted().getClass());
    }

    /** A food place's details, like and collect, map, navigation and nearby recommendations. */
    @Test
    public void foodDetails() throws Exception {
        // Logging in before the main screen opens makes the food row open its details directly.
        Host.login("13800000000", "123456");
        MainActivity main = HomeTest.startMain();
        Activity food = openFromHome(main, 2, "泰山煎饼铺");
        assertTrue(Host.runUntil(() -> page(food).contains("当前温度"), 10));
        likeAndCollect(food, R.id.food_start_lay, R.id.food_collect_lay, "0个赞", "1个赞");
        Host.tap(food.findViewById(R.id.tvFoodD_map));
        // The map screen receives the place's name as TITLENAME, and the nearby search receives it
        // as SearchWord.
        assertEquals("泰山煎饼铺", Host.openStarted().getIntent().getStringExtra("TITLENAME"));
        Host.tap(food.findViewById(R.id.food_recom_lay));
        assertEquals("泰山煎饼铺", Host.openStarted().getIntent().getStringExtra("SearchWord"));
        Host.tap(food.findViewById(R.id.tvFoodD_route));
        assertTrue(Host.asksFor(BNGuideActivity.class));
        assertEquals(BNGuideActivity.class, Host.openStarted().getClass());
    }

    /** The food page listens for the navigator being ready once, however often it reloads, and stops when it is closed. */
    @Test
    public void foodListensForTheNavigatorOnce() throws Exception {
        Host.login("13800000000", "123456");
        // Built directly with FOODID m1 instead of through the home tab, so the controller can
        // later drive it through pause, stop and destroy; setup() creates, starts and resumes it.
        ActivityController<FoodDetailsActivity> food = Robolectric.buildActivity(FoodDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FoodDetailsActivity.class).putExtra("FOODID", "m1")).setup();
        assertTrue(Host.runUntil(() -> page(food.get()).contains("0个赞"), 10));
        // A like makes the page load again, which is the reload the receiver count must survive.
        Host.tap(food.get().findViewById(R.id.food_start_lay));
        assertTrue(Host.runUntil(() -> page(food.get()).contains("1个赞"), 10));
        // Exactly one receiver from this screen is still registered after the reload, so loading
        // again does not register another.
        assertEquals(1, naviReadyReceivers(FoodDetailsActivity.class));
        food.pause().stop().destroy();
        // Once the activity is destroyed, none of its receivers remain registered with the
        // application.
        assertEquals(0, naviReadyReceivers(FoodDetailsActivity.class));
    }

    static long naviReadyReceivers(Class<?> screen) {
        // Counts the application's receivers that match the com.navi.ready action and whose class
        // is nested in the given screen, such as an anonymous or inner receiver declared there.
        return shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("com.navi.ready")).stream()
                .filter(receiver -> receiver.getClass().getEnclosingClass() == screen).count();
    }

    /** A route's stops in order on the map with driving routes, its lead guide, like and collect, a stop, navigation, my trips. */
    @Test
    public void routeDetails() throws Exception {
        Host.login("13800000000", "123456");
        MainActivity main = HomeTest.startMain();
        // Tab 0 is the route list.
        Activity route = openFromHome(main, 0, "泰山经典一日游");
        assertTrue(Host.runUntil(() -> page(route).contains("个赞"), 10));
        RecyclerView stops = route.findViewById(R.id.rvRouteD_jing_dian);
        // The Baidu map instance is read from the screen so its overlays can be counted.
        com.baidu.mapapi.map.BaiduMap map = (com.baidu.mapapi.map.BaiduMap) field(route, "mBaidumap");
        // four numbered stops, a driving route between each two
        assertTrue(Host.runUntil(() -> map.getOverlays().stream().filter(o -> o instanceof com.baidu.mapapi.map.Marker).count() == 4, 10));
        // The stop list numbers its rows NO.1 to NO.4, matching the four markers.
        assertTrue(page(route).contains("|NO.1|1 岱庙|") && page(route).contains("|NO.4|4 豆腐宴农家院|"));
        // from 岱庙 to the next stop, 泰山煎饼铺
        assertTrue(page(route), page(route).contains("|距离下个景点距您698m|"));
        // Four stops give three legs, each with one polyline: 4 − 1 = 3.
        assertEquals(3, map.getOverlays().stream().filter(o -> o instanceof com.baidu.mapapi.map.Polyline).count());
        // Still four markers once the lines are drawn, so drawing the legs adds no markers.
        assertEquals(4, map.getOverlays().stream().filter(o -> o instanceof com.baidu.mapapi.map.Marker).count());
        likeAndCollect(route, R.id.route_detail_start_lay, R.id.route_detail_collect_lay, "0个赞", "1个赞");

        // The route's narration uses the same toggle as the spot's: the toast and playing state on
        // the first tap, stopped on the second.
        Host.tap(route.findViewById(R.id.jiangjie_play_lay));
        assertEquals("开始讲解", ShadowToast.getTextOfLatestToast());
        assertTrue(((PlayAudio) field(route, "playAudio")).mediaPlayer.isPlaying());
        Host.tap(route.findViewById(R.id.jiangjie_play_lay));
        assertFalse(((PlayAudio) field(route, "playAudio")).mediaPlayer.isPlaying());

        // Row 1 is the second stop, 泰山煎饼铺, so it opens the food details with FOODID m1.
        Host.tap(HomeTest.row(stops, 1));
        Activity stop = Host.openStarted();
        assertEquals("m1", stop.getIntent().getStringExtra("FOODID"));
        Host.tap(route.findViewById(R.id.tvRouteD_set_out));
        assertTrue(Host.asksFor(BNGuideActivity.class));
        assertEquals(BNGuideActivity.class, Host.openStarted().getClass());
        Host.tap(route.findViewById(R.id.route_detail_my_journey_lay));
        MainActivity journeys = (MainActivity) Host.openStarted();
        // My trips opens the main screen on tab 1 and finishes the route screen.
        assertEquals(1, ((android.widget.TabHost) journeys.findViewById(R.id.tabhost)).getCurrentTab());
        assertTrue(route.isFinishing());
    }

    /** A like that cannot reach the server leaves no wait dialog over a spot, a food place or a route. */
    @Test
    public void likeWithoutServerClosesTheWait() throws Exception {
        Host.login("13800000000", "123456");
        // One screen of each kind, each opened directly by its id extra, paired with its like
        // button in likes below.
        Intent[] screens = {
                new Intent(RuntimeEnvironment.getApplication(), SpotDetailsActivity.class).putExtra("SPOTID", "s2"),
                new Intent(RuntimeEnvironment.getApplication(), FoodDetailsActivity.class).putExtra("FOODID", "m1"),
                new Intent(RuntimeEnvironment.getApplication(), RouteDetailsActivity.class).putExtra("ROUTEID", "r1")};
        int[] likes = {R.id.spot_start_lay, R.id.food_start_lay, R.id.route_detail_start_lay};
        for (int i = 0; i < screens.length; i++) {
            // Each round loads its screen from the working server, because the previous round left
            // the URL at a closed port.
            BaseHuiApp.APP_SERVER_URL = "http://127.0.0.1:" + server.port() + "/";
            Activity screen = Host.open(screens[i]);
            assertTrue(Host.runUntil(() -> page(screen).contains("0个赞"), 10));
            // Port 0 picks a free loopback port; closing it right after leaves a port with no
            // listener, so the like request fails to connect.
            ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
            BaseHuiApp.APP_SERVER_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
            closed.close();
            Host.tap(screen.findViewById(likes[i]));
            // Waits until Host.answered reports that the screen has handled the failed request,
            // before the dialog is checked.
            assertTrue(Host.runUntil(() -> Host.answered(screen), 10));
            // The screen's wait dialog, kept in its field dialog, must be closed after the
            // failure; the assertion message names the screen that failed.
            assertFalse(screen.getClass().getSimpleName(), ((Dialog) field(screen, "dialog")).isShowing());
        }
    }

    /** The video at the top of a spot and of a food place plays from its start button; leaving the screen releases it. */
    @Test
    public void video() throws Exception {
        // on Wi-Fi, so the players start without asking first; a video's first frame tells the spot's player that it plays
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Each video lasts 1 000 ms, prepares without delay and reports its first rendered frame
        // at an offset of 1 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo video = new ShadowMediaPlayer.MediaInfo(1_000, 0);
            video.scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            return video;
        });
        Host.login("13800000000", "123456");
        MainActivity main = HomeTest.startMain();
        // The first spot row whose texts start with 泰山 is the spot that has a video.
        Activity spot = openFromHome(main, 1, "泰山");
        JZVideoPlayerStandard spotVideo = (JZVideoPlayerStandard) field(spot, "player_list_video");
        assertTrue(Host.runUntil(() -> spotVideo.getVisibility() == View.VISIBLE, 10));
        // The player's URL is the current server URL followed by files/video.mp4.
        assertEquals(BaseHuiApp.APP_SERVER_URL + "files/video.mp4", spotVideo.getCurrentUrl());
        Host.tap(spotVideo.startButton);
        // Robolectric draws no frames, so a TextureView never gets its surface: handed over here as the renderer would
        JZMediaManager.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 64, 64);
        // The player reaches its playing state after the rendering-start info scheduled above.
        assertTrue(Host.runUntil(() -> spotVideo.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING, 10));
        assertTrue(JZMediaManager.isPlaying());
        // back: the screen finishes, and Android pauses it
        spot.onBackPressed();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(spot);
        // After back and the pause the player is back in its normal state, and the media stops
        // playing shortly after.
        assertEquals(JZVideoPlayer.CURRENT_STATE_NORMAL, spotVideo.currentState);
        assertTrue(Host.runUntil(() -> !JZMediaManager.isPlaying(), 10));

        // The food screen uses the other player library (JC rather than JZ), so the same steps are
        // checked through that library's manager.
        Activity food = openFromHome(main, 2, "泰山煎饼铺");
        JCVideoPlayerStandard foodVideo = (JCVideoPlayerStandard) field(food, "player_list_video");
        assertTrue(Host.runUntil(() -> foodVideo.getVisibility() == View.VISIBLE, 10));
        assertEquals(BaseHuiApp.APP_SERVER_URL + "files/video.mp4", foodVideo.url);
        Host.tap(foodVideo.startButton);
        // The same surface handover as for the spot's player, through JCMediaManager's texture
        // view.
        JCMediaManager.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 64, 64);
        assertTrue(Host.runUntil(() -> foodVideo.currentState == JCVideoPlayer.CURRENT_STATE_PLAYING, 10));
        assertTrue(JCMediaManager.instance().mediaPlayer.isPlaying());
        food.onBackPressed();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(food);
        assertEquals(JCVideoPlayer.CURRENT_STATE_NORMAL, foodVideo.currentState);
        assertTrue(Host.runUntil(() -> !JCMediaManager.instance().mediaPlayer.isPlaying(), 10));
    }
}
