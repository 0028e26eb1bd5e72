/*
 * Checks that CommonPreferences values are read back under the names its callers use. Writes go
 * through separate instances, so each read shows the value was kept outside the object that wrote
 * it. Robolectric starts each test with a fresh application, so the defaults seen here are those
 * of empty storage.
 */
package com.norridor.huibase.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonPreferencesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesAreReadBackUnderTheNamesTheCallersUse() {
        // Each value is written through a new instance and read through another.
        new CommonPreferences(context).setFirstLogin(true);
        new CommonPreferences(context).saveUserLoginInfo("u1", "nick", "13800000000", "head.png");
        new CommonPreferences(context).saveMapLocationNames("浙江省", "杭州市", "西湖区");
        CommonPreferences preferences = new CommonPreferences(context);
        // The getter's spelling differs from the setter's; both must reach the same value.
        assertTrue(preferences.getFistLoginTag());
        assertEquals("13800000000", preferences.getUserLoginName());
        assertEquals("西湖区", preferences.getMapAreaName());
    }

    @Test
    public void locationIsExactAndZeroWhenUnknown() {
        CommonPreferences preferences = new CommonPreferences(context);
        // A longitude that was never saved reads as 0.0.
        assertEquals(0.0, preferences.getMapLongitude(), 0);
        preferences.saveMapLocationPoint(120.15507123456789, 30.274084, "西湖");
        // Delta 0: the double must come back with every digit, not rounded.
        assertEquals(120.15507123456789, preferences.getMapLongitude(), 0);
        assertEquals(30.274084, preferences.getMapLatitude(), 0);
        preferences.clearMapLocationPoint();
        assertEquals(0.0, preferences.getMapLatitude(), 0);
    }

    @Test
    public void logoutLeavesAnEmptyUserId() {
        CommonPreferences preferences = new CommonPreferences(context);
        // Empty before any login, not null.
        assertEquals("", preferences.getUserId());
        preferences.saveUserLoginInfo("u1", "nick", "acc", "head.png");
        preferences.userLogoutApp();
        assertEquals("", preferences.getUserId());
        // After logout the search history also reads as empty.
        assertEquals("", preferences.getHistorySearchTextInfo());
    }
}
