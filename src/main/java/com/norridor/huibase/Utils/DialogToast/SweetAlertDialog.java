/*
 * Builds a titleless dialog that holds a spinner with a text to its right. setTitleText returns
 * the dialog, so setting the text and showing can be chained.
 */
package com.norridor.huibase.Utils.DialogToast;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The wait dialog: a spinner and a title, shown while a request runs.
 */
public class SweetAlertDialog extends Dialog {

    private final TextView titleView;

    public SweetAlertDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the dialog do not close it; Back is not blocked here because
        // setCancelable is never called.
        setCanceledOnTouchOutside(false);
        titleView = DialogViews.text(context, 16);
        // The left padding alone makes the gap between the spinner and the text.
        titleView.setPadding(DialogViews.dp(context, 12), 0, 0, 0);
        LinearLayout panel = DialogViews.panel(context, LinearLayout.HORIZONTAL);
        panel.setGravity(Gravity.CENTER_VERTICAL);
        panel.addView(new ProgressBar(context));
        panel.addView(titleView);
        setContentView(panel);
    }

    public SweetAlertDialog setTitleText(String text) {
        titleView.setText(text);
        return this;
    }
}
