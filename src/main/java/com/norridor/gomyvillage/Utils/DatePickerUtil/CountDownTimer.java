package com.norridor.gomyvillage.Utils.DatePickerUtil;

import android.content.Context;
import android.widget.TextView;

/**
 * Function: 通用倒计时<br>
 */
public class CountDownTimer extends android.os.CountDownTimer {
    private String message = "重新获取";
    private TextView mTextView;
    private Context mContext;

    /**
     * Sixty-second countdown with one-second ticks.
     */
    public CountDownTimer(Context context, TextView textView) {
        super(60000, 1000);
        this.mTextView = textView;
        this.mContext = context;
    }

    /**
     * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
     *                          until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDownTimer(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.mContext = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Kept unclickable on every tick so taps are ignored while counting down.
        mTextView.setClickable(false);
        // Truncates, e.g. 59500 ms left shows "59 s".
        mTextView.setText(millisUntilFinished / 1000 + " s");
    }

    @Override
    public void onFinish() {
        // Restores the retry label and re-enables taps once time is up.
        mTextView.setText(message);
        mTextView.setClickable(true);
        this.cancel();
    }

}
