package com.brinolor.shoppingguide.util.timer;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * ScheduledCountdown
 */

public abstract class ScheduledCountdownC {

    /**
     * Total countdown duration in millis.
     */
    private final long millisInFuture;

    /**
     * The interval in millis that the user receives callbacks
     */
    private final long countdownInterval;

    private long stopTime;

    private boolean cancelled = false;

    private boolean paused = false;

    public ScheduledCountdownC(long millisInFuture, long countDownInterval) {
        // Intervals over 1000 ms add 15 ms to the total. At 1000 ms or less the given duration is
        // used.
        this.millisInFuture = countDownInterval > 1000 ? millisInFuture + 15 : millisInFuture;
        this.countdownInterval = countDownInterval;
    }


    private synchronized ScheduledCountdownC startTimer(final long millisInFuture) {
        cancelled = false;

        // A zero or negative duration calls onFinish at once on the calling thread, with no ticks.
        // Otherwise the first tick is posted at once. elapsedRealtime ignores wall-clock changes.
        if (millisInFuture <= 0) {
            onFinish();
        } else {
            stopTime = SystemClock.elapsedRealtime() + millisInFuture;
            handler.sendMessage(handler.obtainMessage(1));
        }
        return this;
    }

    /**
     * Cancel the countdown.
     */
    public final synchronized void cancel() {
        cancelled = true;
        // The flag also stops a message already being dispatched, and calling start again clears
        // it.
        handler.removeMessages(1);
    }

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();

    public final synchronized void start() {
        startTimer(millisInFuture);
    }

    /**
     * Handler() binds to the Looper of the constructing thread, so callbacks run there. Message
     * "what" 1 is shared with cancel's removeMessages.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            synchronized (ScheduledCountdownC.this) {
                if (cancelled || paused) {
                    return;
                }

                final long millisLeft = stopTime
                        - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    onFinish();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + countdownInterval
                            - SystemClock.elapsedRealtime();

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0)
                        delay += countdownInterval;

                    sendMessageDelayed(obtainMessage(1), delay);
                }
            }
        }
    };
}
