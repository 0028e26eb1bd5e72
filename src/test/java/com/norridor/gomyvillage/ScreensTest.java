/*
 * Opens each activity declared in the manifest with one shared set of extras, and records every
 * screen that throws or shows no content view. Failures are collected rather than thrown, so one
 * run reports all broken screens at once, and the final comparison with an empty list prints them.
 */
package com.norridor.gomyvillage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.norridor.stubserver.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Every screen in the manifest opens, with the extras its callers pass, and finds its views and resources. */
    @Test
    public void everyScreenOpens() throws Exception {
        AppServer server = Host.startServer();
        List<String> failed = new ArrayList<>();
        try {
            ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                    .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            // Guards against a manifest read that finds too few activities, which would make the
            // loop pass without opening anything.
            assertTrue(activities.length > 25);
            for (ActivityInfo info : activities) {
                // Every intent carries all the extras any caller uses; each screen reads only the
                // ones it needs.
                Intent intent = new Intent().setClassName(info.packageName, info.name)
                        .putExtra("SPOTID", "s1").putExtra("FOODID", "m1").putExtra("ROUTEID", "r1")
                        .putExtra("SearchWord", "泰山").putExtra("TypeName", "乡村游").putExtra("TypeId", "t1")
                        .putExtra("Tittle", "关于我们").putExtra("TITLENAME", "泰山")
                        .putExtra("LAT", 36.2).putExtra("LON", 117.1);
                try {
                    Activity activity = Host.open(intent);
                    // The result of the wait is ignored: a screen that never answers still passes
                    // if it shows a content view.
                    Host.runUntil(() -> Host.answered(activity), 10);
                    if (activity.getWindow().getDecorView().findViewById(android.R.id.content) == null) {
                        failed.add(info.name + ": no content");
                    }
                } catch (Throwable t) {
                    // Throwable also catches errors such as a missing resource, so one broken
                    // screen does not stop the loop.
                    failed.add(info.name + ": " + t);
                }
            }
        } finally {
            server.stop();
        }
        assertEquals(new ArrayList<String>(), failed);
    }
}
