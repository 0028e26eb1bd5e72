/*
 * Creates three activities through Robolectric's lifecycle and checks what AppManager reports
 * about them, which HuiApp updates on each create and destroy. getActivity returns the most
 * recently created live activity of a class and falls back to an older one once the newer one is
 * destroyed. It returns null when none is left. finishAllActivity finishes what remains and leaves
 * nothing to find.
 */
package com.norridor.gomyvillage.BaseViewManager;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.norridor.gomyvillage.MainManager.controller.HuiApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** HuiApp keeps AppManager filled as activities are created and destroyed. */
@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    public static class FirstActivity extends Activity {
    }

    public static class SecondActivity extends Activity {
    }

    @Test
    public void findsTheLatestLiveActivityOfAClass() {
        AppManager manager = AppManager.getAppManager();
        // The singleton and HuiApp's static field are the same instance, so what HuiApp records as
        // activities come and go is exactly what this test reads.
        assertSame(manager, HuiApp.appManager);

        ActivityController<FirstActivity> older = Robolectric.buildActivity(FirstActivity.class).create();
        ActivityController<SecondActivity> second = Robolectric.buildActivity(SecondActivity.class).create();
        ActivityController<FirstActivity> newer = Robolectric.buildActivity(FirstActivity.class).create();
        assertSame(newer.get(), manager.getActivity(FirstActivity.class));

        newer.destroy();
        assertSame(older.get(), manager.getActivity(FirstActivity.class));
        older.destroy();
        assertNull(manager.getActivity(FirstActivity.class));
        assertSame(second.get(), manager.getActivity(SecondActivity.class));

        manager.finishAllActivity();
        assertTrue(second.get().isFinishing());
        assertNull(manager.getActivity(SecondActivity.class));
    }
}
