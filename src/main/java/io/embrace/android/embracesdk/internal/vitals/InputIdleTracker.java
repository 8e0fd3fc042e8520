/*
 * Detects when touch input has gone quiet. onTouch records the newest event time and, if not
 * already tracking, posts a delayed check through the Scheduler. checkIdle then either reports
 * idle through IdleCallback and stops tracking, or posts itself again until the threshold has
 * passed. The threshold is read again from ThresholdProvider on every schedule and check, and
 * start clears the state and cancels a pending check.
 */
package io.embrace.android.embracesdk.internal.vitals;

import android.os.SystemClock;

import java.util.Objects;

import kotlin.ranges.RangesKt;

public final class InputIdleTracker {

    public interface ThresholdProvider {
        long getThresholdMillis();
    }

    public interface IdleCallback {
        void onIdle(long lastEventTime);
    }

    public final Scheduler scheduler;
    public final ThresholdProvider thresholdProvider;
    public final IdleCallback idleCallback;
    public final Runnable checkRunnable;
    public boolean tracking;
    public long lastEventTime;

    public InputIdleTracker(Scheduler scheduler, ThresholdProvider thresholdProvider, IdleCallback idleCallback) {
        this.scheduler = Objects.requireNonNull(scheduler);
        this.thresholdProvider = Objects.requireNonNull(thresholdProvider);
        this.idleCallback = Objects.requireNonNull(idleCallback);
        // One Runnable instance, so Scheduler.cancel in start gets the same object that
        // postDelayed queued.
        this.checkRunnable = () -> checkIdle();
    }

    public void start() {
        this.tracking = false;
        this.lastEventTime = 0L;
        this.scheduler.cancel(checkRunnable);
    }

    // Reports idle once the threshold has passed since the last event, otherwise checks again later.
    public void checkIdle() {
        if (!tracking) return;
        if (getUptimeMillis() - lastEventTime >= thresholdProvider.getThresholdMillis()) {
            tracking = false;
            idleCallback.onIdle(lastEventTime);
        } else scheduleCheck();
    }

    public long getLastEventTime() {
        return lastEventTime;
    }

    public void onTouch(long eventTime) {
        // Keeps the larger time, so an older, out-of-order event time never moves the idle
        // deadline back.
        if (eventTime > lastEventTime) lastEventTime = eventTime;
        if (!tracking) {
            tracking = true;
            scheduleCheck();
        }
    }

    public void refresh() {
        if (tracking) scheduleCheck();
    }

    public void scheduleCheck() {
        long threshold = thresholdProvider.getThresholdMillis();
        // Time left until idle; e.g. last event 1000, threshold 500 and now 1200 give 300, and a
        // deadline already passed gives 0.
        long delay = RangesKt.coerceAtLeast((lastEventTime + threshold - getUptimeMillis()), 0L);
        scheduler.postDelayed(delay, checkRunnable);
    }

    public long getUptimeMillis() {
        return SystemClock.uptimeMillis();
    }
}
