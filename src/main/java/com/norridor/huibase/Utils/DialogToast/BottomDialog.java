package com.norridor.huibase.Utils.DialogToast;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A full-width sheet at the bottom of the screen: a title and one row per choice. Tapping a row
 * calls the listener with its text and index and closes the sheet.
 */
public class BottomDialog extends Dialog {

    private OnItemClickListener onItemClickListener;

    public BottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Builds and shows the sheet. */
    public void showBottomDialogView(final List<String> items, String title) {
        Context context = getContext();
        LinearLayout panel = DialogViews.panel(context, LinearLayout.VERTICAL);
        TextView titleView = DialogViews.text(context, 14);
        titleView.setText(title);
        panel.addView(titleView);
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TextView row = DialogViews.text(context, 16);
            row.setText(items.get(i));
            int padding = DialogViews.dp(context, 12);
            row.setPadding(0, padding, 0, padding);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClickListener(items.get(index), index);
                    }
                    dismiss();
                }
            });
            panel.addView(row);
        }
        setContentView(panel);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        show();
    }

    /** May be set after the sheet is shown. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(String infoStr, int index);
    }
}
