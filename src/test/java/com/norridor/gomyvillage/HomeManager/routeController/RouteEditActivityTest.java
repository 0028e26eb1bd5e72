/*
 * Exercises the route editing screen reached from route r1's details: choosing and dropping stops,
 * picking a start, the driving lines on the Baidu map, saving as a trip, previewing in the
 * navigator, and opening a stop's own page. Every test starts from setUp, which starts the stub
 * server, calls Trips.locate, logs in, and opens RouteDetailsActivity for r1, waiting for its
 * title; tearDown stops the server. openEdit taps the edit link on that details screen and returns
 * the started activity. details therefore stays open beneath the editor, and the first test
 * returns to it.
 */
package com.norridor.gomyvillage.HomeManager.routeController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.navisdk.adapter.BNGuideActivity;
import com.norridor.gomyvillage.HomeManager.controller.detailController.FoodDetailsActivity;
import com.norridor.gomyvillage.HomeManager.controller.detailController.RouteDetailsActivity;
import com.norridor.gomyvillage.Host;
import com.norridor.gomyvillage.JourneyManager.Trips;
import com.norridor.gomyvillage.R;
import com.norridor.huibase.BaseViewManager.BaseHuiApp;
import com.norridor.stubserver.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RouteEditActivityTest {

    private AppServer server;
    /**
     * The r1 details screen the editor is opened from, kept so a test can come back to it after
     * finishing the editor.
     */
    private Activity details;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Trips.locate();
        Host.login("13800000000", "123456");
        // route r1 (岱庙, 泰山煎饼铺, 泰山, 豆腐宴农家院) from a list row, as FragmentRouteList opens it
        details = Host.open(new Intent(RuntimeEnvironment.getApplication(), RouteDetailsActivity.class).putExtra("ROUTEID", "r1"));
        TextView title = details.findViewById(R.id.route_detail_title);
        // The wait's result is not asserted; it only gives the details request time to fill the
        // screen before edit is tapped.
        Host.runUntil(() -> title.getText().length() > 0, 10);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Activity openEdit() throws Exception {
        Host.tap(details.findViewById(R.id.tvRouteD_edit_route));
        return Host.openStarted();
    }

    /** Choose the stops, the start and the end, see the distances, save it as my trip: it is on the 行程 tab. */
    @Test
    public void customisedRouteIsSavedAsMyTrip() throws Exception {
        Activity edit = openEdit();
        // Trips.rows is given the expected count of four, one per stop of r1.
        RecyclerView rows = Trips.rows(edit, R.id.rv_route_edit, 4);
        Trips.assertShows(edit, "起点 | 岱庙 | 终点 | 豆腐宴农家院 | 4个景点 | 2个导游讲解点 | ");
        Trips.assertShows(rows.getChildAt(0), "岱庙 | 距离下个景点距您698m");
        MapView map = edit.findViewById(R.id.map_frag_detail);
        // Four chosen stops give three Polyline overlays, one per leg between neighbouring stops.
        assertTrue(Host.runUntil(() -> map.getMap().getOverlays().stream().filter(o -> o instanceof Polyline).count() == 3, 5));

        // Row 3 (豆腐宴农家院) is dropped. Row 1's navigation icon then opens a sheet whose photo_camera
        // item makes 泰山煎饼铺 the start, as the next header check shows.
        Host.tap(rows.getChildAt(3).findViewById(R.id.route_chose_lay));
        Host.tap(rows.getChildAt(1).findViewById(R.id.ivRouteEdit_navigation));
        Dialog sheet = ShadowDialog.getLatestDialog();
        Host.tap(sheet.findViewById(R.id.photo_camera));
        Trips.assertShows(edit, "起点 | 泰山煎饼铺 | 终点 | 泰山 | ");
        // With the header now running from 泰山煎饼铺 to 泰山, one leg and so one polyline is left.
        assertTrue(Host.runUntil(() -> map.getMap().getOverlays().stream().filter(o -> o instanceof Polyline).count() == 1, 5));

        Host.tap(edit.findViewById(R.id.add_my_route));
        // Saving answers after a request, so the toast is polled for rather than read once.
        assertTrue(Host.runUntil(() -> "已添加到我的行程".equals(ShadowToast.getTextOfLatestToast()), 10));

        edit.finish();
        // With the editor finished, details is in front again. Its my-journey link opens the main
        // screen on tab 1, where the saved trip must be the only row, 7.0 hours, 6.4 km and two
        // spots.
        Host.tap(details.findViewById(R.id.route_detail_my_journey_lay));
        Activity main = Host.openStarted();
        TabHost tabs = main.findViewById(R.id.tabhost);
        assertEquals(1, tabs.getCurrentTab());
        Trips.rows(main, R.id.rvJourney_list, 1);
        Trips.assertShows(main, "泰山经典一日游 | 7.0小时/总长6.4公里/2个景点");
    }

    /** A stop left out and chosen again is back on the map's driving route at once. */
    @Test
    public void stopChosenAgainIsBackOnTheMap() throws Exception {
        Activity edit = openEdit();
        RecyclerView rows = Trips.rows(edit, R.id.rv_route_edit, 4);
        MapView map = edit.findViewById(R.id.map_frag_detail);
        assertTrue(Host.runUntil(() -> map.getMap().getOverlays().stream().filter(o -> o instanceof Polyline).count() == 3, 5));
        Host.tap(rows.getChildAt(3).findViewById(R.id.route_chose_lay));
        // Dropping the last stop takes the polyline count from 3 to 2, and choosing it again
        // brings it back to 3.
        assertTrue(Host.runUntil(() -> map.getMap().getOverlays().stream().filter(o -> o instanceof Polyline).count() == 2, 5));
        Host.tap(rows.getChildAt(3).findViewById(R.id.route_chose_lay));
        assertTrue(Host.runUntil(() -> map.getMap().getOverlays().stream().filter(o -> o instanceof Polyline).count() == 3, 5));
    }

    /** Saving when the server cannot be reached: the screen says so and its wait dialog closes. */
    @Test
    public void saveWithoutServerClosesTheWait() throws Exception {
        Activity edit = openEdit();
        Trips.rows(edit, R.id.rv_route_edit, 4);
        // Binding port 0 on loopback gets a free port from the system. The socket is closed right
        // after its port is written into APP_SERVER_URL, so the save request meets a port with
        // nothing listening.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        BaseHuiApp.APP_SERVER_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        closed.close();
        Host.tap(edit.findViewById(R.id.add_my_route));
        assertTrue(Host.runUntil(() -> Host.answered(edit), 10));
        // dialog is looked up on the superclass because getDeclaredField sees only fields declared
        // by that exact class. After the failed request it must no longer be showing.
        Field dialog = edit.getClass().getSuperclass().getDeclaredField("dialog");
        dialog.setAccessible(true);
        assertFalse(((Dialog) dialog.get(edit)).isShowing());
    }

    /** Preview the customised route: the navigator plans it from here through the chosen stops and guides it. */
    @Test
    public void previewNavigatesTheChosenStops() throws Exception {
        Activity edit = openEdit();
        RecyclerView rows = Trips.rows(edit, R.id.rv_route_edit, 4);
        // Dropping 岱庙 leaves three stops. The guide's start, 117.1293, 36.1999, is the same
        // current position that the spot preview test below lists as 当前位置 36.1999,117.1293,
        // longitude first here and latitude first there.
        Host.tap(rows.getChildAt(0).findViewById(R.id.route_chose_lay));
        Host.tap(edit.findViewById(R.id.tvRouteEdit_preview));
        // The waypoint toast is checked right after the tap, and then the navigator's guide
        // activity must have been requested.
        assertTrue(ShadowToast.showedToast("途经点添加中"));
        assertTrue(Host.asksFor(BNGuideActivity.class));
        Activity guide = Host.openStarted();
        assertTrue(guide instanceof BNGuideActivity);
        Trips.assertShows(guide, "起点  117.1293, 36.1999 | 途经点1  117.123, 36.199 | 途经点2  117.1046, 36.2546 | 终点  117.1102, 36.2301 | 结束导航");
    }

    /** The edit screen with each of its four stops unchosen. */
    private Activity openEditWithNoStopChosen() throws Exception {
        Activity edit = openEdit();
        RecyclerView rows = Trips.rows(edit, R.id.rv_route_edit, 4);
        // All four stops start chosen (the header counts 4个景点), so one tap on each row's choice
        // toggle leaves none chosen.
        for (int i = 0; i < 4; i++) {
            Host.tap(rows.getChildAt(i).findViewById(R.id.route_chose_lay));
        }
        return edit;
    }

    /** Saving with no stop chosen: the server refuses it, and the screen shows its message. */
    @Test
    public void tripWithoutStopsIsRefused() throws Exception {
        Activity edit = openEditWithNoStopChosen();
        Host.tap(edit.findViewById(R.id.add_my_route));
        // This message comes back from the server, so it is polled for.
        assertTrue(Host.runUntil(() -> "请至少选择一个景点".equals(ShadowToast.getTextOfLatestToast()), 10));
    }

    /** Previewing with no stop chosen: the screen asks for one. */
    @Test
    public void previewWithoutStopsAsksForOne() throws Exception {
        Activity edit = openEditWithNoStopChosen();
        Host.tap(edit.findViewById(R.id.tvRouteEdit_preview));
        // Read without waiting: the toast is already shown when the tap returns.
        assertEquals("请至少选择一个景点", ShadowToast.getTextOfLatestToast());
    }

    /** A stop's row opens its page by its type: food to the food page; a spot to the spot page, whose map is RoutPreviewActivity. */
    @Test
    public void stopRowsOpenTheirPages() throws Exception {
        Activity edit = openEdit();
        RecyclerView rows = Trips.rows(edit, R.id.rv_route_edit, 4);
        Host.tap(rows.getChildAt(1));
        // getNextStartedActivity takes the food intent without launching it, so only its target
        // class and FOODID m1 are checked.
        Intent food = shadowOf(edit).getNextStartedActivity();
        assertEquals(FoodDetailsActivity.class.getName(), food.getComponent().getClassName());
        assertEquals("m1", food.getStringExtra("FOODID"));

        Host.tap(rows.getChildAt(0));
        Activity spot = Host.openStarted();
        TextView name = spot.findViewById(R.id.spot_detail_title);
        // The spot page fills its title after loading, so the name is polled.
        assertTrue(Host.runUntil(() -> "岱庙".contentEquals(name.getText()), 10));
        Host.tap(spot.findViewById(R.id.tvSpotD_map));
        Activity preview = Host.openStarted();
        List<String> markers = new ArrayList<>();
        // Every overlay on the preview map is cast to Marker, so only markers are expected: the
        // spot, then the current location, each as icon text plus latitude,longitude.
        for (Overlay overlay : ((MapView) preview.findViewById(R.id.common_map_view)).getMap().getOverlays()) {
            Marker marker = (Marker) overlay;
            markers.add(marker.getIcon().getText() + " " + marker.getPosition().latitude + "," + marker.getPosition().longitude);
        }
        assertEquals(Arrays.asList("岱庙 36.195,117.129", "当前位置 36.1999,117.1293"), markers);
    }
}
