/*
 * Tests the trips tab of the main screen against a local AppServer, through the app's own login
 * screen and taps. Each test gets a new server and a stored location fix, and setUp stores one
 * trip for the seed user, so the logged-in tab lists one row. The logged-out test opens
 * MainActivity directly instead and finds no trip, although one is stored. Started screens are
 * read from Robolectric's record of intents and are never opened.
 */
package com.norridor.gomyvillage.JourneyManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TabHost;

import androidx.recyclerview.widget.RecyclerView;

import com.norridor.gomyvillage.HomeManager.controller.searchFragment.SearchActivity;
import com.norridor.gomyvillage.Host;
import com.norridor.gomyvillage.LoginManager.controller.LoginActivity;
import com.norridor.gomyvillage.MainManager.controller.MainActivity;
import com.norridor.gomyvillage.MainManager.controller.WebContentActivity;
import com.norridor.gomyvillage.R;
import com.norridor.stubserver.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JourneyFragmentTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // Host.startServer also points BaseHuiApp's server URLs at this server, so it must run
        // before anything that sends a request.
        server = Host.startServer();
        Trips.locate();
        // Posts a trip of route r1 for user u1 that keeps s2, m1 and s1; it is the single row the
        // first test expects.
        Trips.addTrip("s2", "m1", "s1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The 行程 tab lists my trips from the server; its advert and its search box open their screens. */
    @Test
    public void myTripsAdvertAndSearch() throws Exception {
        // journeyTab(1) logs in, switches to tab 1, waits for exactly one row and then for the
        // main screen's requests to be answered.
        Activity main = Trips.journeyTab(1).get();
        Trips.assertShows(main, "泰山经典一日游 | 9.0小时/总长7.1公里/3个景点");

        Host.tap(main.findViewById(R.id.journey_top_img));
        // getNextStartedActivity removes the intent it returns, so the read after the second tap
        // gets the search screen and not the advert again.
        Intent advert = shadowOf(main).getNextStartedActivity();
        assertEquals(WebContentActivity.class.getName(), advert.getComponent().getClassName());
        assertEquals("http://api.example/page/xingchengadvnews.html?F_Id=ad3", advert.getStringExtra("WebUrl"));
        Host.tap(main.findViewById(R.id.llTop_search));
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Logged out: the tab shows nobody's trips, and 我的行程 on the 我的 tab asks to log in. */
    @Test
    public void loggedOutShowsNoTripsAndAsksToLogIn() throws Exception {
        // No login runs here, so no user id is stored before the screen loads.
        Activity main = Host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TabHost tabs = main.findViewById(R.id.tabhost);
        Host.tap(tabs.getTabWidget().getChildTabViewAt(1));
        // The empty view is looked up through the list's parent, where it sits beside the list.
        View empty = ((View) main.findViewById(R.id.rvJourney_list).getParent()).findViewById(R.id.llEmpty_bg);
        // The result is ignored; a timeout shows up in the next assertion, with the real
        // visibility.
        Host.runUntil(() -> empty.getVisibility() == View.VISIBLE, 10);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.rvJourney_list)).getChildCount());

        Host.tap(tabs.getTabWidget().getChildTabViewAt(2));
        // Tab 2 is 我的; its list must reach five rows before row 1, 我的行程, is tapped.
        RecyclerView mine = Trips.rows(main, R.id.rvMine_part, 5);
        Host.tap(mine.getChildAt(1));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
