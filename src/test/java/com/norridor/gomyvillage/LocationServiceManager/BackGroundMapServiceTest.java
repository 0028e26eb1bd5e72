/*
 * Tests the location permission flow of MainActivity and the background location service that it
 * starts, driving permissions and service starts by hand through Robolectric shadows. setUp opens
 * the main screen and confirms the first-start location dialog, after which the screen has asked
 * for permissions. Robolectric only records that request, so each test answers it by calling
 * onRequestPermissionsResult itself. A granted request queues BackGroundMapService, which the test
 * builds and starts; the fix it stores is read back through CommonPreferences.
 */
package com.norridor.gomyvillage.LocationServiceManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.norridor.gomyvillage.Host;
import com.norridor.gomyvillage.MainManager.Shown;
import com.norridor.gomyvillage.MainManager.controller.MainActivity;
import com.norridor.huibase.Utils.CommonPreferences;
import com.norridor.stubserver.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BackGroundMapServiceTest {

    private AppServer server;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        // No login runs before this, and the screen is opened straight from an intent.
        main = Host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // the home page asks for the location on the first start
        Shown.tapInDialog("确认");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Granting the location starts the background service, which stores the place the location reports. */
    @Test
    public void grantedLocationIsStoredByTheService() {
        // The permission request made after setUp's 确认 tap; without that tap there would be none
        // to answer.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Granting on the application shadow makes later permission checks pass; the array passed
        // next is all zeros, which is PERMISSION_GRANTED.
        shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);

        // Robolectric does not run a started service; it only queues its intent, which the service
        // is then built from.
        Intent started = shadowOf(main.getApplication()).getNextStartedService();
        assertEquals(BackGroundMapService.class.getName(), started.getComponent().getClassName());
        // startCommand(0, 1) passes flags 0 and start id 1.
        Robolectric.buildService(BackGroundMapService.class, started).create().startCommand(0, 1);
        CommonPreferences preferences = new CommonPreferences(main);
        // The fix is handed over on the main looper, so runUntil idles it until a latitude other
        // than 0 is stored.
        assertTrue(Host.runUntil(() -> preferences.getMapLatitude() != 0, 5));
        // The fix is checked to within 1e-6, for both latitude and longitude.
        assertEquals(36.1999, preferences.getMapLatitude(), 1e-6);
        assertEquals(117.1293, preferences.getMapLongitude(), 1e-6);
        assertEquals("泰安市", preferences.getMapCityName());
        // getFistLoginTag reads true after the service has stored its fix.
        assertTrue(preferences.getFistLoginTag());
    }

    /** The alarm's tick stops the fix asked for before it, so once the service is stopped no fix is stored. */
    @Test
    public void stoppedServiceStoresNoFix() {
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);

        Intent started = shadowOf(main.getApplication()).getNextStartedService();
        // the start, the alarm's first tick and the stop, all before the looper hands over the first fix
        BackGroundMapService service = Robolectric.buildService(BackGroundMapService.class, started).create().get();
        service.onStartCommand(started, 0, 1);
        // No alarm fires in the test, so the tick is handed to each receiver registered for
        // SAVE_HISTORY_DATA_ACTION.
        Intent tick = new Intent("SAVE_HISTORY_DATA_ACTION");
        for (BroadcastReceiver receiver : shadowOf(main.getApplication()).getReceiversForIntent(tick)) {
            receiver.onReceive(service, tick);
        }
        // The looper has not run since the start, so any fix is still waiting when the service is
        // destroyed.
        service.onDestroy();
        // Only now does the looper run; a fix handed over here would store a latitude.
        shadowOf(Looper.getMainLooper()).idle();
        // A delta of 0 demands exactly the unset value, 0.
        assertEquals(0, new CommonPreferences(main).getMapLatitude(), 0);
    }

    /** Denying the location shows the prompt to allow it in the settings, and no service starts. */
    @Test
    public void deniedLocationShowsTheSettingsPrompt() {
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Every entry is set to PERMISSION_DENIED, which is -1, because the zero-filled default
        // would read as granted.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        assertNotNull(Shown.dialog("温馨提示: "));
        // Null means no service intent was queued.
        assertNull(shadowOf(main.getApplication()).getNextStartedService());
    }
}
