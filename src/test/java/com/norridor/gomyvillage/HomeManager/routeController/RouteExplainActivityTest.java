package com.norridor.gomyvillage.HomeManager.routeController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norridor.gomyvillage.HomeManager.controller.detailController.RouteDetailsActivity;
import com.norridor.gomyvillage.Host;
import com.norridor.gomyvillage.JourneyManager.Trips;
import com.norridor.gomyvillage.R;
import com.norridor.stubserver.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RouteExplainActivityTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Trips.locate();
        Host.login("13800000000", "123456");
        Trips.playableNarration();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A route's narration lists the stops that have one; a tap plays that stop's, a tap while playing pauses. */
    @Test
    public void stopsNarrationPlaysAndSwitches() throws Exception {
        Activity explain = explainOfRouteR1();
        RecyclerView rows = Trips.rows(explain, R.id.rv_route_explain, 2);
        Trips.assertShows(explain, "泰山经典一日游 | 历史 | 建筑 | 古树 | 岱庙 | 距离下个景点距您6.97km | 历史 | 登山 | 泰山 | 这是最后一个景点了哦");

        Host.tap(rows.getChildAt(0));
        assertTrue(Host.runUntil(Trips::narrationPlays, 5));
        assertEquals(R.mipmap.zanting, Trips.image(rows.getChildAt(0).findViewById(R.id.jiangjie_play_stop_img)));
        Host.tap(rows.getChildAt(1));
        assertFalse(Trips.narrationPlays());
        assertEquals(R.mipmap.ic_play_white, Trips.image(rows.getChildAt(0).findViewById(R.id.jiangjie_play_stop_img)));
        Host.tap(rows.getChildAt(1));
        assertTrue(Host.runUntil(Trips::narrationPlays, 5));
        assertEquals(R.mipmap.zanting, Trips.image(rows.getChildAt(1).findViewById(R.id.jiangjie_play_stop_img)));
    }

    /** A row that showed a stop with two tags shows all three of the next stop it is reused for. */
    @Test
    public void reusedRowShowsEveryTag() throws Exception {
        Activity explain = explainOfRouteR1();
        RecyclerView rows = Trips.rows(explain, R.id.rv_route_explain, 2);
        // as the list does when it reuses a row on scrolling: 泰山 (历史, 登山), then 岱庙
        RecyclerView.ViewHolder row = rows.getChildViewHolder(rows.getChildAt(0));
        rows.getAdapter().bindViewHolder(row, 1);
        rows.getAdapter().bindViewHolder(row, 0);
        Trips.assertShows(row.itemView, "历史 | 建筑 | 古树 | 岱庙 | ");
    }

    /** The narration screen, opened from route r1's details as the user opens it. */
    private static Activity explainOfRouteR1() throws Exception {
        Activity details = Host.open(new Intent(RuntimeEnvironment.getApplication(), RouteDetailsActivity.class).putExtra("ROUTEID", "r1"));
        TextView title = details.findViewById(R.id.route_detail_title);
        Host.runUntil(() -> title.getText().length() > 0, 10);
        Host.tap(details.findViewById(R.id.ivRouteD_explain_more));
        return Host.openStarted();
    }
}
