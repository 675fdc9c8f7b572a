/*
 * Counts down on a main-thread Handler, one tick per second. startCountDown resets the seconds
 * left to the value from setMaxTime, shows it, tells the listener it started and schedules the
 * first tick. Each tick decrements, redraws and reschedules itself until zero. setMaxTime must
 * come before startCountDown. Detaching removes the pending tick, so onEnd does not arrive after
 * the view leaves its window.
 */
package com.zx.amall.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * 阅读倒计时: shows the seconds left as mm:ss, counts down once a second from setMaxTime and calls
 * the listener's onEnd when it reaches zero.
 */
public class KeepCountdownView extends AppCompatTextView {

    public interface CountdownListener {
        void onStart();

        void onEnd();
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private CountdownListener mListener;
    private int mMaxTime;
    /**
     * Seconds left; for example, 125 shows as "02:05".
     */
    private int mLeftTime;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // With maxTime 3, ticks at 1, 2 and 3 seconds show 00:02, 00:01 and 00:00, and onEnd
            // comes on the third.
            mLeftTime--;
            showTime();
            if (mLeftTime > 0) {
                mHandler.postDelayed(this, 1000);
            } else if (mListener != null) {
                mListener.onEnd();
            }
        }
    };

    public KeepCountdownView(Context context) {
        super(context);
    }

    public KeepCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeepCountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param maxTime seconds to count down from
     */
    public void setMaxTime(int maxTime) {
        mMaxTime = maxTime;
        mLeftTime = maxTime;
        showTime();
    }

    public void startCountDown() {
        // Removes any pending tick, so a second start restarts the count instead of running two
        // chains that each decrement.
        mHandler.removeCallbacks(mTick);
        mLeftTime = mMaxTime;
        showTime();
        if (mListener != null) {
            mListener.onStart();
        }
        mHandler.postDelayed(mTick, 1000);
    }

    public void setCountdownListener(CountdownListener listener) {
        mListener = listener;
    }

    private void showTime() {
        setText(String.format(Locale.CHINA, "%02d:%02d", mLeftTime / 60, mLeftTime % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, the posted tick would keep running and keep calling the listener after the
        // view is gone.
        mHandler.removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
