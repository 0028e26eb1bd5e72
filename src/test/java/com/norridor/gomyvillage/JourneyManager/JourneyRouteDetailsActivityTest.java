/*
 * Tests the trip details screen that a row of the trips tab opens: its stops and distances, its
 * map overlays, narration, navigation and deletion, against a local AppServer. setUp starts the
 * server, stores a location fix and registers the narration file as playable with Robolectric's
 * media player shadow, keeping every player the app creates. Each test then stores its own trip,
 * logs in through Trips.journeyTab and opens the first row with openTrip. Texts are checked as the
 * visible TextViews joined by " | ", so an expected string must follow the screen's order.
 */
package com.norridor.gomyvillage.JourneyManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Polyline;
import com.baidu.navisdk.adapter.BNGuideActivity;
import com.norridor.gomyvillage.Host;
import com.norridor.gomyvillage.R;
import com.norridor.huibase.BaseViewManager.BaseHuiApp;
import com.norridor.stubserver.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class JourneyRouteDetailsActivityTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Trips.locate();
        // Must follow startServer, because the registered file's address is built from
        // BaseHuiApp.APP_SERVER_URL.
        Trips.playableNarration();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the first trip of the 行程 tab, as a tap on its row does, once its details have loaded. */
    private static Activity openTrip(Activity main) throws Exception {
        // Row 0 is the only trip, since each test stores exactly one; the tap only queues the
        // details intent, which openStarted then opens.
        Host.tap(((RecyclerView) main.findViewById(R.id.rvJourney_list)).getChildAt(0));
        Activity details = Host.openStarted();
        TextView title = details.findViewById(R.id.route_detail_title);
        // The title fills in only once the details request is answered; a timeout shows up in a
        // later assertion.
        Host.runUntil(() -> title.getText().length() > 0, 10);
        return details;
    }

    /** A trip's stops, its driving route on the map, the distances, its narration and its navigation. */
    @Test
    public void tripDetailsNarrationAndNavigation() throws Exception {
        Trips.addTrip("s2", "s1", "m2");
        Activity details = openTrip(Trips.journeyTab(1).get());
        // Waits for all three stop rows before any text is read.
        Trips.rows(details, R.id.rvRouteD_jing_dian, 3);
        Trips.assertShows(details, "泰山经典一日游 | 4.8 | 545 | m | 距我 | 9.7 | 总里程 | 9.0小时 | 建议游玩 | 春秋两季");
        Trips.assertShows(details, "领队讲解-泰山经典一日游 | 总长9.7公里/3个景点/2个领队讲解");
        Trips.assertShows(details, "NO.1 | 1 岱庙 | 4.7 | 距您545m | 距离下个景点距您6.97km | NO.2 | 2 泰山 | 4.9 | 距您6.47km | 距离下个景点距您2.77km | NO.3 | 3 豆腐宴农家院");
        MapView map = details.findViewById(R.id.map_frag_detail);
        // Markers are polled for because they appear only after the route search, and the two
        // polylines are counted only once all three markers are there.
        assertTrue(Host.runUntil(() -> map.getMap().getOverlays().stream().filter(o -> o instanceof Marker).count() == 3, 5));
        assertEquals(2, map.getMap().getOverlays().stream().filter(o -> o instanceof Polyline).count());

        // The toast and the zanting image change at once, but playback starts only after the
        // player is prepared, so narrationPlays is polled.
        Host.tap(details.findViewById(R.id.jiangjie_play_lay));
        assertEquals("开始讲解", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.zanting, Trips.image(details.findViewById(R.id.jiangjie_play_stop_img)));
        assertTrue(Host.runUntil(Trips::narrationPlays, 5));

        Host.tap(details.findViewById(R.id.tvRouteD_set_out));
        // The guide intent is queued only after looper runs, so asksFor polls for up to ten
        // seconds.
        assertTrue(Host.asksFor(BNGuideActivity.class));
        Activity guide = Host.openStarted();
        assertTrue(guide instanceof BNGuideActivity);
        // The start point is the device fix that Trips.locate stored, longitude 117.1293 and
        // latitude 36.1999.
        Trips.assertShows(guide, "起点  117.1293, 36.1999 | 途经点1  117.129, 36.195 | 途经点2  117.1046, 36.2546 | 终点  117.1102, 36.2301");
    }

    /** The narration button plays the trip's first stop: a stop left out of the trip is not narrated. */
    @Test
    public void narrationIsOfTheTripsFirstStop() throws Exception {
        // A trip of m1 and s1 only: the narration file is playable, yet the tap only reports that
        // there is none.
        Trips.addTrip("m1", "s1");
        Activity details = openTrip(Trips.journeyTab(1).get());
        Host.tap(details.findViewById(R.id.jiangjie_play_lay));
        assertEquals("暂无景区讲解", ShadowToast.getTextOfLatestToast());
    }

    /** Delete a trip: its screen closes and the 行程 tab no longer lists it. */
    @Test
    public void deletedTripIsGoneFromTheList() throws Exception {
        Trips.addTrip("s2", "s1");
        // The controller is kept so that the main screen can be stopped and later brought back.
        ActivityController<? extends Activity> main = Trips.journeyTab(1);
        Activity details = openTrip(main.get());
        // Main is stopped while details is on top; after the restart below, the test expects the
        // list to be empty.
        main.pause().stop();
        Host.tap(details.findViewById(R.id.route_journey_delete_lay));
        // The screen closes only after the server answers, so isFinishing is polled.
        assertTrue(Host.runUntil(details::isFinishing, 10));
        main.restart().start().resume();
        View empty = ((View) main.get().findViewById(R.id.rvJourney_list).getParent()).findViewById(R.id.llEmpty_bg);
        assertTrue(Host.runUntil(() -> empty.getVisibility() == View.VISIBLE, 10));
        // With no trips, the empty view shows and the list itself is GONE.
        assertEquals(View.GONE, main.get().findViewById(R.id.rvJourney_list).getVisibility());
    }

    /** Deleting a trip that is already gone from the server (deleted elsewhere): the screen stays and shows the server's answer. */
    @Test
    public void refusedDeleteKeepsTheScreen() throws Exception {
        Trips.addTrip("s2", "s1");
        Activity details = openTrip(Trips.journeyTab(1).get());
        // Deletes the trip straight on the server, by the ROUTEID extra of the details intent, so
        // that the app's own delete later finds it gone.
        HttpURLConnection connection = (HttpURLConnection) new URL(BaseHuiApp.APP_SERVER_URL + "api/JingQuLuXian/DeleteXingCheng").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"f_XingChengId\":\"" + details.getIntent().getStringExtra("ROUTEID") + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response waits for the server to answer before the tap, so the delete is
        // done first.
        connection.getInputStream().close();
        Host.tap(details.findViewById(R.id.route_journey_delete_lay));
        // Polls Host.answered instead of isFinishing, because the screen is expected to stay open;
        // answered is true once no request from details is pending.
        assertTrue(Host.runUntil(() -> Host.answered(details), 10));
        assertFalse(details.isFinishing());
        assertEquals("行程不存在", ShadowToast.getTextOfLatestToast());
    }
}
