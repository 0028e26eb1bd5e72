/*
 * Built like the one-button dialog, with a grey cancel button added to the left of the green
 * confirm button. The constructor creates the message, cancel and confirm views and sets them as
 * content. Each button reads its own listener field when tapped, so listeners set after show take
 * effect at once. The setters only write text or fields; none of them shows or dismisses the
 * dialog.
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
 * A message with a cancel and a confirm button. The buttons only call their listeners, which
 * dismiss the dialog themselves.
 */
public class SelfTwoButtonDialog extends Dialog {

    private final TextView messageView;
    private final TextView yesView;
    private final TextView noView;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public SelfTwoButtonDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        messageView = DialogViews.text(context, 16);
        // A grey background with dark text marks cancel; confirm below uses green with white text.
        noView = DialogViews.button(context, DialogViews.GREY, DialogViews.DARK_TEXT);
        noView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener leaves the tap without effect, and the dialog does not close by
                // itself.
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
        yesView = DialogViews.button(context, DialogViews.GREEN, Color.WHITE);
        yesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        LinearLayout panel = DialogViews.panel(context, LinearLayout.VERTICAL);
        panel.addView(messageView);
        // The order of the arguments is the order on screen: cancel on the left, confirm on the
        // right, each taking half the width.
        panel.addView(DialogViews.row(context, noView, yesView));
        setContentView(panel);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /** Changes the message of a dialog that is reused. */
    public void setMessageStr(String message) {
        // Has the same effect as setMessage.
        messageView.setText(message);
    }

    /**
     * Changes only the text and keeps the listener given earlier to setYesOnclickListener.
     */
    public void setYesStr(String yesText) {
        yesView.setText(yesText);
    }

    public void setYesOnclickListener(String yesText, onYesOnclickListener listener) {
        yesView.setText(yesText);
        yesOnclickListener = listener;
    }

    public void setNoOnclickListener(String noText, onNoOnclickListener listener) {
        noView.setText(noText);
        noOnclickListener = listener;
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
