package com.norridor.gomyvillage.JourneyManager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norridor.gomyvillage.Host;
import com.norridor.gomyvillage.LocationServiceManager.BackGroundMapService;
import com.norridor.gomyvillage.R;
import com.norridor.huibase.BaseViewManager.BaseHuiApp;
import com.norridor.huibase.Utils.CommonPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The routes' and trips' tests: the place the phone is at, a trip on the server, what a screen shows. */
public final class Trips {

    private Trips() {
    }

    /** The app's location service takes its fix (the location stand-in reports 泰安市泰山区). */
    public static void locate() {
        Robolectric.buildService(BackGroundMapService.class).create().startCommand(0, 1);
        CommonPreferences preferences = new CommonPreferences(RuntimeEnvironment.getApplication());
        Host.runUntil(() -> preferences.getMapLatitude() != 0, 10);
    }

    /** A trip of the seed user on the stand-in server (as RouteEditActivity saves it): route r1 with these stops shown. */
    public static void addTrip(String... stops) throws Exception {
        StringBuilder list = new StringBuilder();
        for (String stop : stops) {
            list.append(list.length() == 0 ? "" : ",").append("{\"f_JingQuId\":\"").append(stop).append("\"}");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(BaseHuiApp.APP_SERVER_URL + "api/JingQuLuXian/AddXingCheng").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"f_CustId\":\"u1\",\"f_LuXianId\":\"r1\",\"jingquList\":[" + list + "]}").getBytes(StandardCharsets.UTF_8));
        }
        JsonObject reply = JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        if (!"success".equals(reply.get("state").getAsString())) {
            throw new IllegalStateException(reply.toString());
        }
    }

    /** Opens the screen that the app asked for last, as Host.openStarted(), and keeps its controller to leave and come back. */
    public static ActivityController<? extends Activity> openStarted() throws ClassNotFoundException {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
    }

    /** Logs the seed user in and opens the 行程 tab of the main screen that the login starts; its list shows this many trips. */
    public static ActivityController<? extends Activity> journeyTab(int trips) throws ClassNotFoundException {
        Host.login("13800000000", "123456");
        ActivityController<? extends Activity> main = openStarted();
        Host.tap(((TabHost) main.get().findViewById(R.id.tabhost)).getTabWidget().getChildTabViewAt(1));
        rows(main.get(), R.id.rvJourney_list, trips);
        Host.runUntil(() -> Host.answered(main.get()), 10);
        return main;
    }

    private static final List<MediaPlayer> PLAYERS = new ArrayList<>();

    /** The narration file that the seed's stops share can be played; the players the app makes are kept. */
    public static void playableNarration() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(BaseHuiApp.APP_SERVER_URL + "files/guide.wav"),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        PLAYERS.clear();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> PLAYERS.add(player));
    }

    /** Whether a player of the app plays the narration file now. */
    public static boolean narrationPlays() {
        for (MediaPlayer player : PLAYERS) {
            if (player.isPlaying() && shadowOf(player).getDataSource().equals(DataSource.toDataSource(BaseHuiApp.APP_SERVER_URL + "files/guide.wav"))) {
                return true;
            }
        }
        return false;
    }

    /** The texts of the shown views under root, joined by " | ". */
    public static String texts(View root) {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Fails unless the shown texts under root hold these, one after another. */
    public static void assertShows(View root, String texts) {
        if (!texts(root).contains(texts)) {
            throw new AssertionError("expected \"" + texts + "\" in: " + texts(root));
        }
    }

    public static void assertShows(Activity activity, String texts) {
        assertShows(activity.getWindow().getDecorView(), texts);
    }

    /** Runs until the list shows this many rows. */
    public static RecyclerView rows(Activity activity, int id, int count) {
        RecyclerView list = activity.findViewById(id);
        if (!Host.runUntil(() -> list.getChildCount() == count, 10)) {
            throw new AssertionError("rows: " + list.getChildCount() + " " + texts(list));
        }
        return list;
    }

    /** The drawable resource an image view shows. */
    public static int image(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }
}
