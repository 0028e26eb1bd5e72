/*
 * Builds all its views once, in the constructor: a message above a single green button placed in a
 * row. setMessage and setYesOnclickListener only change that text and the stored listener, so they
 * work before or after show. A tap reads the listener field at that moment.
 */
package com.norridor.huibase.Utils.DialogToast;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with one confirm button. The button only calls the listener, which dismisses the
 * dialog itself; Back cancels it.
 */
public class SelfOneButtonDialog extends Dialog {

    private final TextView messageView;
    private final TextView yesView;
    private onYesOnclickListener yesOnclickListener;

    public SelfOneButtonDialog(Context context) {
        super(context);
        // requestWindowFeature has to run before the setContentView call at the end of the
        // constructor; called after it, the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        messageView = DialogViews.text(context, 16);
        yesView = DialogViews.button(context, DialogViews.GREEN, Color.WHITE);
        yesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing and the dialog stays open.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        LinearLayout panel = DialogViews.panel(context, LinearLayout.VERTICAL);
        panel.addView(messageView);
        panel.addView(DialogViews.row(context, yesView));
        setContentView(panel);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * The button text and the listener are set together; passing a null listener leaves the button
     * without effect.
     */
    public void setYesOnclickListener(String yesText, onYesOnclickListener listener) {
        yesView.setText(yesText);
        yesOnclickListener = listener;
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }
}
