/*
 * Posts, delays and cancels Runnables, so InputIdleTracker needs no concrete thread or Handler.
 */
package io.embrace.android.embracesdk.internal.vitals;

public interface Scheduler {
    void post(Runnable runnable);

    void postDelayed(long delayMillis, Runnable runnable);

    void cancel(Runnable runnable);
}
