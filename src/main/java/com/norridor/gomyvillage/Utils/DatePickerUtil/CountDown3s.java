package com.norridor.gomyvillage.Utils.DatePickerUtil;

import android.content.Context;
import android.widget.TextView;

/**
 * Function: 通用倒计时<br>
 */
public class CountDown3s extends android.os.CountDownTimer {

    private TextView mTextView;
    private Context mContext;

    public OnCountDownFinishListener onFinishListener;

    public void setOnCountDownFinishListener(OnCountDownFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    /**
     * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
     *                          until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDown3s(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.mContext = context;
    }

    /**
     * Fixed three-second countdown with one-second ticks.
     */
    public CountDown3s(Context context, TextView textView) {
        super(3000, 1000);
        this.mTextView = textView;
        this.mContext = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Under one second left, the count would read 0, so the listener runs instead. It can run
        // again from onFinish, so it must tolerate a second call.
        if (millisUntilFinished < 1000){
            if (onFinishListener != null) {
                onFinishListener.onCountDownFinish();
            }
        }else {
            // Integer division truncates, e.g. 2500 ms left shows "2s 跳过".
            mTextView.setText((millisUntilFinished / 1000) + "s 跳过");
        }
    }

    @Override
    public void onFinish() {
        // The listener is optional; when it is null, finishing does nothing.
        if (onFinishListener != null) {
            onFinishListener.onCountDownFinish();
        }
    }

    public interface OnCountDownFinishListener {
        void onCountDownFinish();
    }

}
