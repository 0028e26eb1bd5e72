package com.norridor.gomyvillage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.norridor.huibase.BaseViewManager.BaseHuiApp;
import com.norridor.stubserver.AppServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The host's part shared by the start and the tests: the stand-in server, the main looper, started screens. */
public final class Host {

    private Host() {
    }

    /** Starts the stand-in server on a free port of 127.0.0.1 and points the app's server setting at it. */
    public static AppServer startServer() throws java.io.IOException {
        AppServer server = AppServer.start(0);
        BaseHuiApp.APP_SERVER_URL = "http://127.0.0.1:" + server.port() + "/";
        BaseHuiApp.APP_SERVER_SUO_URL = BaseHuiApp.APP_SERVER_URL;
        return server;
    }

    /** Runs the main looper (the request threads answer meanwhile) until the condition holds; false when time ran out. */
    public static boolean runUntil(BooleanSupplier condition, int seconds) {
        long end = System.nanoTime() + seconds * 1_000_000_000L;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    /** Opens the screen that the app asked for last (the intent its caller built), as Android would. */
    public static Activity openStarted() throws ClassNotFoundException {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            throw new IllegalStateException("no screen was started");
        }
        return open(next);
    }

    public static Activity open(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }
}
