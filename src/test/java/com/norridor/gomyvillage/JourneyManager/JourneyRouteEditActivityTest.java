package com.norridor.gomyvillage.JourneyManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Polyline;
import com.baidu.navisdk.adapter.BNGuideActivity;
import com.norridor.gomyvillage.Host;
import com.norridor.gomyvillage.R;
import com.norridor.huibase.BaseModel.MyJourneyModel;
import com.norridor.huibase.BaseViewManager.BaseHuiApp;
import com.norridor.stubserver.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JourneyRouteEditActivityTest {

    private AppServer server;
    private ActivityController<? extends Activity> details;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Trips.locate();
        Trips.playableNarration();
        // a trip of route r1 (岱庙, 泰山煎饼铺, 泰山, 豆腐宴农家院) that keeps 泰山煎饼铺 and 泰山
        Trips.addTrip("m1", "s1");
        Activity main = Trips.journeyTab(1).get();
        Host.tap(((RecyclerView) main.findViewById(R.id.rvJourney_list)).getChildAt(0));
        details = Trips.openStarted();
        TextView title = details.get().findViewById(R.id.route_detail_title);
        Host.runUntil(() -> title.getText().length() > 0, 10);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Activity openEdit() throws Exception {
        Host.tap(details.get().findViewById(R.id.tvRouteD_edit_route));
        Activity edit = Host.openStarted();
        Trips.rows(edit, R.id.rv_route_edit, 4);
        Trips.assertShows(edit, "起点 | 泰山煎饼铺 | 终点 | 泰山 | 2个景点 | 1个导游讲解点");
        return edit;
    }

    /** Edit which stops the trip keeps and save them on the server; its narration screen plays the stops' narration. */
    @Test
    public void editedStopsAreSavedAndNarrated() throws Exception {
        Activity edit = openEdit();
        RecyclerView rows = edit.findViewById(R.id.rv_route_edit);
        // from 岱庙 to the next stop, 泰山煎饼铺
        Trips.assertShows(rows.getChildAt(0), "岱庙 | 距离下个景点距您698m");
        Host.tap(rows.getChildAt(0).findViewById(R.id.route_chose_lay));
        Host.tap(rows.getChildAt(2).findViewById(R.id.route_chose_lay));
        Trips.assertShows(edit, "起点 | 岱庙 | 终点 | 泰山煎饼铺 | ");
        Host.tap(edit.findViewById(R.id.fix_my_route));
        assertTrue(Host.runUntil(() -> "行程已更新".equals(ShadowToast.getTextOfLatestToast()), 10));

        details.pause();
        edit.finish();
        details.resume();
        assertTrue(Host.runUntil(() -> Trips.texts(details.get()).contains("NO.1 | 1 岱庙 | "), 10));
        Trips.assertShows(details.get(), "NO.2 | 2 泰山煎饼铺 | ");

        Host.tap(details.get().findViewById(R.id.ivRouteD_explain_more));
        Activity explain = Host.openStarted();
        RecyclerView narrations = Trips.rows(explain, R.id.rv_route_explain, 2);
        Trips.assertShows(explain, "泰山经典一日游 | 历史 | 建筑 | 古树 | 岱庙 | ");
        Host.tap(narrations.getChildAt(0));
        assertTrue(Host.runUntil(Trips::narrationPlays, 5));
        Host.tap(narrations.getChildAt(1));
        assertFalse(Trips.narrationPlays());
        Host.tap(narrations.getChildAt(1));
        assertTrue(Host.runUntil(Trips::narrationPlays, 5));
        // a row reused as on scrolling: 泰山 (历史, 登山), then 岱庙 with all three tags
        RecyclerView.ViewHolder row = narrations.getChildViewHolder(narrations.getChildAt(0));
        narrations.getAdapter().bindViewHolder(row, 1);
        narrations.getAdapter().bindViewHolder(row, 0);
        Trips.assertShows(row.itemView, "历史 | 建筑 | 古树 | 岱庙 | ");
    }

    /** A stop added back to the trip joins the map's driving route at once. */
    @Test
    public void addedStopJoinsTheMapRoute() throws Exception {
        Activity edit = openEdit();
        RecyclerView rows = edit.findViewById(R.id.rv_route_edit);
        MapView map = edit.findViewById(R.id.map_frag_detail);
        assertTrue(Host.runUntil(() -> map.getMap().getOverlays().stream().filter(o -> o instanceof Polyline).count() == 1, 5));
        Host.tap(rows.getChildAt(0).findViewById(R.id.route_chose_lay));
        assertTrue(Host.runUntil(() -> map.getMap().getOverlays().stream().filter(o -> o instanceof Polyline).count() == 2, 5));
    }

    /** Previewing a trip whose stop has lost its picture on the server: the navigator still guides it. */
    @Test
    public void previewGoesOnWithoutAStopsPicture() throws Exception {
        Activity edit = openEdit();
        Field stops = edit.getClass().getDeclaredField("listProduct");
        stops.setAccessible(true);
        ((MyJourneyModel.DataDTO.JingQuListDTO) ((List<?>) stops.get(edit)).get(1)).setF_MainImg(BaseHuiApp.APP_SERVER_URL + "files/gone.png");
        Host.tap(edit.findViewById(R.id.tvRouteEdit_preview));
        assertTrue(Host.asksFor(BNGuideActivity.class));
    }

    /** The edit screen with the trip's two kept stops unchosen. */
    private Activity openEditWithNoStopKept() throws Exception {
        Activity edit = openEdit();
        RecyclerView rows = edit.findViewById(R.id.rv_route_edit);
        Host.tap(rows.getChildAt(1).findViewById(R.id.route_chose_lay));
        Host.tap(rows.getChildAt(2).findViewById(R.id.route_chose_lay));
        return edit;
    }

    /** Previewing with no stop kept: the screen asks for one. */
    @Test
    public void previewWithoutStopsAsksForOne() throws Exception {
        Activity edit = openEditWithNoStopKept();
        Host.tap(edit.findViewById(R.id.tvRouteEdit_preview));
        assertEquals("请至少保留一个景点", ShadowToast.getTextOfLatestToast());
    }

    /** Saving a trip with no stop kept: the server refuses it with its message. */
    @Test
    public void tripWithoutStopsIsRefused() throws Exception {
        Activity edit = openEditWithNoStopKept();
        Host.tap(edit.findViewById(R.id.fix_my_route));
        assertTrue(Host.runUntil(() -> "请至少保留一个景点".equals(ShadowToast.getTextOfLatestToast()), 10));
    }
}
