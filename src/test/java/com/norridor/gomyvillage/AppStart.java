package com.norridor.gomyvillage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norridor.stubserver.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as its host would (not a test: run it with the README's start command).
 * Robolectric creates HuiApp from the manifest and opens the manifest's launcher activity; the stand-in
 * server runs on a free port of 127.0.0.1 and the app's server setting points at it. Every screen the app
 * reaches is printed (activity name and texts) and drawn to target/screens/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        AppServer server = Host.startServer();
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity splash = Host.open(launch);
            // the splash asks the server for its advert; on a first start the privacy dialog follows
            Host.runUntil(() -> privacyDialog() != null || isCounting(splash), 20);
            show(splash);
            Dialog privacy = privacyDialog();
            if (privacy != null) {
                show("privacy dialog", privacy.getWindow().getDecorView());
                privacy.getWindow().findViewById(R.id.tvPrivacy_agree).performClick();
            }
            // the countdown runs out and the splash opens the main screen
            Host.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 10);
            Activity main = Host.openStarted();
            // the home page's requests answer and its lists fill
            RecyclerView parts = main.findViewById(R.id.rvHome_part);
            Host.runUntil(() -> parts.getAdapter() != null && parts.getAdapter().getItemCount() > 0, 20);
            show(main);
            // what the app asks over it (on a first start: the location consent)
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    show("dialog over " + main.getClass().getSimpleName(), dialog.getWindow().getDecorView());
                }
            }
        } finally {
            server.stop();
        }
    }

    private static Dialog privacyDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow().findViewById(R.id.tvPrivacy_agree) != null) {
                return dialog;
            }
        }
        return null;
    }

    private static boolean isCounting(Activity splash) {
        TextView pass = splash.findViewById(R.id.tvSplash_pass);
        return pass.getVisibility() != View.VISIBLE;
    }

    private static void show(Activity activity) throws Exception {
        show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    private static void show(String name, View root) throws Exception {
        System.out.println("== " + name);
        printTexts(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth() > 0 ? root.getWidth() : 720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight() > 0 ? root.getHeight() : 1440, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, name.replace(' ', '_') + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   -> " + png.getPath());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
