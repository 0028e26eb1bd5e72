/*
 * Shows a bottom-anchored dialog with a phone number that, when tapped, closes the dialog and
 * places a call to that number, and a cancel entry that only closes it. The dialog is built on the
 * first showDialogView call and kept in the dialog field, so later calls just show the same one
 * again.
 */
package com.norridor.gomyvillage.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norridor.gomyvillage.R;

/**
 * Bottom sheet "contact customer service": tvService_phone calls the number it shows.
 * The caller holds CALL_PHONE before showing it.
 */
public class DialogPhoneService {

    private Activity mActivity;
    private Dialog dialog;

    public DialogPhoneService(Activity activity) {
        mActivity = activity;
    }

    public void showDialogView() {
        // Built only once; the listeners below refer to this same dialog field, so reusing it
        // keeps them working.
        if (dialog == null) {
            View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_phone_service, null);
            dialog = new Dialog(mActivity, R.style.BottomDialog);
            dialog.setContentView(dialogView);
            dialog.setCanceledOnTouchOutside(true);
            // Full width and content height, pinned to the bottom edge.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.BottomAnimation);

            final TextView tvService_phone = dialogView.findViewById(R.id.tvService_phone);
            tvService_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The number is read from the text view at tap time, so its current text is
                    // dialled, e.g. "400123" becomes "tel:400123"; the dialog is dismissed first
                    // so it is gone when the call screen opens.
                    mActivity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tvService_phone.getText())));
                }
            });
            dialogView.findViewById(R.id.tvService_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }
}
