/*
 * Checks the 我的 tab and the tab switching of the main screen. The logged-in test enters through
 * Shown.mineTab, which logs in against the stub server and waits for the user's name. The
 * logged-out tests open MainActivity directly. Each started screen is read and taken off the
 * application's queue through Shown.started. Rows are tapped through Shown.tapRow, which climbs
 * from the matching text to the RecyclerView's child.
 */
package com.norridor.gomyvillage.MainManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TabHost;
import android.widget.TextView;

import com.norridor.gomyvillage.Host;
import com.norridor.gomyvillage.LoginManager.controller.LoginActivity;
import com.norridor.gomyvillage.MainManager.controller.MainActivity;
import com.norridor.gomyvillage.MainManager.controller.WebContentActivity;
import com.norridor.gomyvillage.MineManager.controller.CollectActivity;
import com.norridor.gomyvillage.MineManager.controller.FeedbackActivity;
import com.norridor.gomyvillage.MineManager.controller.SettingActivity;
import com.norridor.gomyvillage.R;
import com.norridor.stubserver.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Started and stopped around each test, and it supplies the user and advert data the tab
     * shows.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The 我的 tab shows the user, its advert opens its page, each entry opens its screen. */
    @Test
    public void mineTabShowsTheUserTheAdvertAndTheEntries() throws Exception {
        Activity main = Shown.mineTab();
        assertEquals("乡村游客", ((TextView) main.findViewById(R.id.tvMine_name)).getText().toString());
        assertEquals("爱旅行", ((TextView) main.findViewById(R.id.tvMine_tag)).getText().toString());
        // The advert's click listener is set only once the advert has loaded, so the test waits
        // for it before tapping.
        assertTrue(Host.runUntil(() -> main.findViewById(R.id.ivMine_adv).hasOnClickListeners(), 10));
        Host.tap(main.findViewById(R.id.ivMine_adv));
        Intent advert = Shown.started();
        assertEquals(WebContentActivity.class.getName(), advert.getComponent().getClassName());
        // The advert page's URL must end with the stub advert's id, F_Id=ad4.
        assertTrue(advert.getStringExtra("WebUrl").endsWith("F_Id=ad4"));

        // entries and screens are matched by index: the row at entries[i] must start screens[i].
        String[] entries = {"我的收藏", "意见反馈", "平台设置"};
        Class<?>[] screens = {CollectActivity.class, FeedbackActivity.class, SettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            Shown.tapRow(main.getWindow().getDecorView(), entries[i]);
            // Shown.started takes each intent off the queue, so every loop pass sees only the
            // start its own tap caused.
            assertEquals(screens[i].getName(), Shown.started().getComponent().getClassName());
        }
        // 我的行程 opens the main screen again on its 行程 tab
        Shown.tapRow(main.getWindow().getDecorView(), "我的行程");
        Activity journey = Host.openStarted();
        assertTrue(journey instanceof MainActivity);
        // Tab index 1 is 行程, so 我的行程 reopens the main screen on that tab.
        assertEquals(1, ((TabHost) journey.findViewById(R.id.tabhost)).getCurrentTab());
    }

    /** Logged out, the header and every entry lead to the login. */
    @Test
    public void loggedOutEntriesOpenTheLogin() throws Exception {
        // Opened without a login, so the header and the rows lead to the login screen instead of
        // their own screens.
        Activity main = Host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Shown.tab(main, 2);
        Host.tap(main.findViewById(R.id.tvMine_personal));
        assertEquals(LoginActivity.class.getName(), Shown.started().getComponent().getClassName());
        Shown.tapRow(main.getWindow().getDecorView(), "平台设置");
        assertEquals(LoginActivity.class.getName(), Shown.started().getComponent().getClassName());
    }

    /** The three tabs switch; the first back only warns, the second leaves. */
    @Test
    public void tabsSwitchAndBackTwiceLeaves() throws Exception {
        Activity main = Host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TabHost tabs = main.findViewById(R.id.tabhost);
        // The tabs are visited in the order 1, 2, 0, so each one is entered from a different tab.
        for (int index : new int[]{1, 2, 0}) {
            Shown.tab(main, index);
            assertEquals(index, tabs.getCurrentTab());
        }
        assertNotNull(main.findViewById(R.id.contentLayout));
        // The first back press only shows a warning toast and keeps the screen. The second press,
        // right after it, finishes it.
        main.onBackPressed();
        assertEquals("再按一次退出", Shown.toast());
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
