package com.norridor.gomyvillage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.norridor.gomyvillage.LoginManager.controller.LoginActivity;
import com.norridor.huibase.Utils.CommonPreferences;

import com.norridor.huibase.BaseAsyncManager.AsyncTaskManager;
import com.norridor.huibase.BaseViewManager.BaseHuiApp;
import com.norridor.stubserver.AppServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;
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

    /** Whether every request that this screen or fragment (and a screen's fragments) sent has had its answer. */
    public static boolean answered(Object asker) {
        try {
            Field requests = AsyncTaskManager.class.getDeclaredField("requests");
            requests.setAccessible(true);
            for (Object pending : ((Map<?, ?>) requests.get(AsyncTaskManager.getInstance(null))).values()) {
                if (pending == asker || pending instanceof Fragment && ((Fragment) pending).getActivity() == asker) {
                    return false;
                }
            }
            return true;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the screen that the app asked for last is this one; false when time ran out. */
    public static boolean asksFor(Class<? extends Activity> screen) {
        return runUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && screen.getName().equals(next.getComponent().getClassName());
        }, 10);
    }

    /** Opens the screen that the app asked for last (the intent its caller built), as Android would. */
    public static Activity openStarted() throws ClassNotFoundException {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            throw new IllegalStateException("no screen was started");
        }
        return open(next);
    }

    /** Logs in on the app's own login screen (name, password, agreement, 登录) and waits for the user to be stored. */
    public static void login(String account, String password) throws ClassNotFoundException {
        Activity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.etLogin_name)).setText(account);
        ((EditText) login.findViewById(R.id.etLogin_pwd)).setText(password);
        tap(login.findViewById(R.id.llLogin_agree));
        tap(login.findViewById(R.id.tvLogin_login));
        CommonPreferences preferences = new CommonPreferences(login);
        if (!runUntil(() -> !preferences.getUserId().isEmpty(), 10)) {
            throw new IllegalStateException("login failed: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static long lastTap;
    private static long lastRealTap = System.nanoTime() - 2_000_000_000L;

    /**
     * A user's tap: the app's double-tap guards need a moment between two taps. They keep the last tap in static
     * fields, which outlive a test while the clock starts anew with each one, so the wait counts from the last tap.
     * OnMultiClickListener reads the real clock and takes one tap a second: two taps are a second apart there too.
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(1100, lastTap + 1100 - SystemClock.uptimeMillis())));
        lastTap = SystemClock.uptimeMillis();
        for (long now = System.nanoTime(); now < lastRealTap + 1_050_000_000L; now = System.nanoTime()) {
            LockSupport.parkNanos(lastRealTap + 1_050_000_000L - now);
        }
        lastRealTap = System.nanoTime();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Activity open(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }
}
