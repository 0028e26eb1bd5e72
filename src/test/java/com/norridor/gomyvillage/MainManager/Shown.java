package com.norridor.gomyvillage.MainManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norridor.gomyvillage.Host;
import com.norridor.gomyvillage.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the user sees in the tests of the account, the 我的 tab and the start: dialogs, texts, toasts, tabs. */
public final class Shown {

    private Shown() {
    }

    /** The showing dialog that has a view with this text, or null. */
    public static Dialog dialog(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && view(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Taps the button with the server out of reach: the screen's request gets its answer, its wait closes and it says so. */
    public static void tapFailsAndClosesItsWait(Activity screen, View button) {
        Host.tap(button);
        assertTrue(Host.runUntil(() -> Host.answered(screen), 10));
        assertNull(dialog("请稍候…"));
        assertEquals(screen.getString(R.string.network_error), toast());
    }

    /** The first visible view under root whose text is this text, or null. */
    public static View view(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = view(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view with this text in the showing dialog that has it. */
    public static void tapInDialog(String text) {
        Host.tap(view(dialog(text).getWindow().getDecorView(), text));
    }

    /** Taps the list row (the RecyclerView's child) that shows this text. */
    public static void tapRow(View root, String text) {
        View row = view(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        Host.tap(row);
    }

    /** Logs in, opens the main screen from the login's intent and shows its 我的 tab. */
    public static Activity mineTab() throws Exception {
        Host.login("13800000000", "123456");
        Activity main = Host.openStarted();
        tab(main, 2);
        TextView name = main.findViewById(R.id.tvMine_name);
        Host.runUntil(() -> !"点击登录".contentEquals(name.getText()), 10);
        return main;
    }

    /** The view of the main screen's 我的 tab. */
    public static View mine(Activity main) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("我的").getView();
    }

    /** The screen the app asked for last, taken off the list. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the latest toast is this text. */
    public static boolean toasted(String text) {
        return Host.runUntil(() -> text.equals(toast()), 10);
    }

    /** Taps the indicator of the main screen's tab with this index (0 首页, 1 行程, 2 我的). */
    public static void tab(Activity main, int index) {
        TabHost tabs = main.findViewById(R.id.tabhost);
        Host.tap(tabs.getTabWidget().getChildTabViewAt(index));
    }
}
