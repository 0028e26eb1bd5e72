/*
 * Checks that FragmentTabHost switches tabs by hiding and showing fragments instead of replacing
 * them. HostActivity reuses the main screen's layout for its tabhost and contentLayout, but adds
 * two test tabs. Each tab's fragment records every onHiddenChanged argument. The test switches to
 * tab 1 and back to 0, idling the main looper after each switch so that pending fragment
 * transactions run. It then checks that the same instances remain, that each has the right hidden
 * flag, that there are exactly two fragments, and what each one recorded.
 */
package com.norridor.gomyvillage.MainManager.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norridor.gomyvillage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Tabs are switched with hide/show: each tab's fragment is added once and hears onHiddenChanged. */
@RunWith(RobolectricTestRunner.class)
public class FragmentTabHostTest {

    /**
     * A bare View stands in for the tab's content. hiddenChanges keeps each onHiddenChanged value
     * in call order.
     */
    public static class TabFragment extends Fragment {
        final List<Boolean> hiddenChanges = new ArrayList<>();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new View(getContext());
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            hiddenChanges.add(hidden);
        }
    }

    /**
     * A subclass, so the second tab has its own class but records in the same way.
     */
    public static class OtherTabFragment extends TabFragment {
    }

    public static class HostActivity extends FragmentActivity {
        FragmentTabHost tabHost;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // activity_main supplies the tabhost and the contentLayout container that setup needs.
            setContentView(R.layout.activity_main);
            tabHost = (FragmentTabHost) findViewById(R.id.tabhost);
            // setup must run before addTab. contentLayout is the container the fragments' views go
            // into.
            tabHost.setup(this, getSupportFragmentManager(), R.id.contentLayout);
            tabHost.addTab(tabHost.newTabSpec("首页").setIndicator(new TextView(this)), TabFragment.class, null);
            tabHost.addTab(tabHost.newTabSpec("行程").setIndicator(new TextView(this)), OtherTabFragment.class, null);
        }
    }

    @Test
    public void switchesTabsByHideAndShow() {
        // setup drives the activity to the resumed state, which adds the first tab's fragment.
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        TabFragment home = (TabFragment) activity.getSupportFragmentManager().findFragmentByTag("首页");
        assertFalse(home.isHidden());
        // The fragment's view sits directly in contentLayout.
        assertSame(activity.findViewById(R.id.contentLayout), home.getView().getParent());

        activity.tabHost.setCurrentTab(1);
        // Idling runs the switch's pending fragment transaction before the flags are read.
        shadowOf(Looper.getMainLooper()).idle();
        TabFragment journey = (TabFragment) activity.getSupportFragmentManager().findFragmentByTag("行程");
        assertTrue(home.isHidden());
        // Still added while hidden, so the tab's state survives the switch.
        assertTrue(home.isAdded());

        activity.tabHost.setCurrentTab(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The same instance is returned, so going back did not create a new fragment.
        assertSame(home, activity.getSupportFragmentManager().findFragmentByTag("首页"));
        assertFalse(home.isHidden());
        assertTrue(journey.isHidden());
        // Two fragments in total, one per tab, with nothing added twice.
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
        // Home went hidden and then shown again. The other tab was added visible and then only
        // hidden, so it has a single entry.
        assertEquals("[true, false]", home.hiddenChanges.toString());
        assertEquals("[true]", journey.hiddenChanges.toString());
    }
}
