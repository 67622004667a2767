/*
 * Runs a countdown of whole seconds on the view's own message queue. tryStart reports onStart with
 * the full count and posts mTick, which fires every 1000 ms, lowers the count and reports
 * onProgress until the count reaches zero; it then reports onCompleted and allows another start.
 * The text is left to the callback.
 */
package com.fennedex.android.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text button with a retry countdown (for example "resend the code"): tryStart runs the countdown
 * once, reporting the seconds left each second; while it runs, further starts are ignored.
 */
public class LimitRetryTextView extends TextView {

    public interface CallBack {
        void onStart(TextView tv, long seconds);

        void onProgress(TextView tv, long seconds);

        void onCompleted(TextView tv);
    }

    private CallBack mCallBack;
    private long mMillisecond;
    private long mSecondsLeft;
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // For 60000 ms: onStart(60), then onProgress from 59 down to 1, and onCompleted at the
            // 60th tick.
            mSecondsLeft--;
            if (mSecondsLeft > 0) {
                if (mCallBack != null) mCallBack.onProgress(LimitRetryTextView.this, mSecondsLeft);
                postDelayed(this, 1000);
            } else {
                mRunning = false;
                if (mCallBack != null) mCallBack.onCompleted(LimitRetryTextView.this);
            }
        }
    };

    public LimitRetryTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /** The length of the next countdown. */
    public void setMillisecond(long millisecond) {
        mMillisecond = millisecond;
    }

    public void tryStart() {
        // Below 1000 ms there is no whole second to count, so nothing starts and no callback is
        // made.
        if (mRunning || mMillisecond < 1000) {
            return;
        }
        mRunning = true;
        // Integer division drops the remainder: 2500 ms counts 2 seconds.
        mSecondsLeft = mMillisecond / 1000;
        if (mCallBack != null) mCallBack.onStart(this, mSecondsLeft);
        postDelayed(mTick, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching stops the ticks without onCompleted; a later tryStart begins from the full
        // length again.
        removeCallbacks(mTick);
        mRunning = false;
        super.onDetachedFromWindow();
    }
}
