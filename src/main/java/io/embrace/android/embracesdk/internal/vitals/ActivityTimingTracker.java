/*
 * Filters activity creation and resume events before forwarding them, with their uptime
 * timestamps, to a VitalsSink. Its only state is a flag that starts true and is cleared by the
 * first creation call. Resumes are forwarded without filtering.
 */
package io.embrace.android.embracesdk.internal.vitals;

import java.util.Objects;

public final class ActivityTimingTracker {
    public final VitalsSink sink;
    public boolean firstActivityPending;

    public ActivityTimingTracker(VitalsSink sink) {
        this.sink = Objects.requireNonNull(sink);
        this.firstActivityPending = true;
    }

    // The first created activity and activities restored from saved state are not recorded.
    public void trackActivityCreated(String name, boolean hasSavedState, long uptimeMillis) {
        Objects.requireNonNull(name);
        boolean skip = firstActivityPending || hasSavedState;
        // Cleared on every call, including skipped ones, so only the first creation is dropped for
        // being first; e.g. two calls without saved state record only the second.
        firstActivityPending = false;
        if (!skip) {
            sink.recordActivityCreated(name, uptimeMillis);
        }
    }

    public void trackActivityResumed(String name, long uptimeMillis) {
        Objects.requireNonNull(name);
        sink.recordActivityResumed(name, uptimeMillis);
    }
}
