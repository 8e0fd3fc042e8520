/*
 * Receives what this package observes: touch phases and window focus from WindowCallbackWrapper,
 * pause and resume from the lifecycle callbacks, activity timings from ActivityTimingTracker, and
 * per-frame values.
 */
package io.embrace.android.embracesdk.internal.vitals;

public interface VitalsSink {
    void startInputTracking();

    void endInputTracking();

    void onInputUp(long eventTime);

    void onInputMove();

    void onWindowFocused();

    void pauseTracking();

    void resumeTracking();

    void recordActivityCreated(String name, long uptimeMillis);

    void recordActivityResumed(String name, long uptimeMillis);

    /**
     * Called by FrameMetricsListener with the calculator's three results for one frame, in
     * FrameMetrics nanoseconds.
     */
    void recordFrameMetrics(long rawDuration, long delay, long adjustedDelay);
}
