/*
 * Builds the shared pieces of the dialogs in code: panel gives a padded white LinearLayout, text
 * gives a centred dark TextView, button gives a padded text with its own colours, and row lays
 * buttons side by side. Every size passes through dp, which scales density-independent pixels to
 * the screen. The dialog classes combine these pieces into a panel that becomes their content
 * view.
 */
package com.norridor.huibase.Utils.DialogToast;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of the dialogs in this package, built in code: white panels, dark text and
 * buttons in the app's green (confirm) or grey (cancel).
 */
class DialogViews {

    static final int GREEN = Color.rgb(0x00, 0x9a, 0x45);
    static final int GREY = Color.rgb(0xee, 0xee, 0xee);
    static final int DARK_TEXT = Color.rgb(0x33, 0x33, 0x33);

    /**
     * Rounds dp times the screen density; for example, 16dp at density 2.75 gives 44 pixels.
     */
    static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    static LinearLayout panel(Context context, int orientation) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(orientation);
        panel.setBackgroundColor(Color.WHITE);
        int padding = dp(context, 16);
        panel.setPadding(padding, padding, padding, padding);
        return panel;
    }

    static TextView text(Context context, int textSizeSp) {
        TextView text = new TextView(context);
        text.setTextColor(DARK_TEXT);
        // The int size is read in sp, so it follows the user's font scale.
        text.setTextSize(textSizeSp);
        text.setGravity(Gravity.CENTER);
        return text;
    }

    static TextView button(Context context, int background, int textColor) {
        // Starts from a 16sp text so that buttons share its centring, then overrides the text
        // colour.
        TextView button = text(context, 16);
        button.setBackgroundColor(background);
        button.setTextColor(textColor);
        int padding = dp(context, 10);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    /** Adds the views side by side with equal widths and a gap. */
    static LinearLayout row(Context context, TextView... buttons) {
        LinearLayout row = new LinearLayout(context);
        row.setPadding(0, dp(context, 16), 0, 0);
        for (int i = 0; i < buttons.length; i++) {
            // Width 0 with weight 1 gives each button an equal share of the row; two buttons each
            // get half of what is left after the 12dp gap.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            if (i > 0) {
                // Only the buttons after the first get a left margin, so the gap sits between
                // buttons and not at the start of the row.
                lp.leftMargin = dp(context, 12);
            }
            row.addView(buttons[i], lp);
        }
        return row;
    }
}
