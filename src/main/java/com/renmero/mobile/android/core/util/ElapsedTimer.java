/*
 * Measures time since construction on the elapsed-realtime clock and formats durations as
 * milliseconds below one second, otherwise as seconds.
 */
package com.renmero.mobile.android.core.util;

import android.os.SystemClock;

public final class ElapsedTimer {
    public final long startTime = elapsedRealtime();

    public static String format$default(ElapsedTimer elapsedTimer, long j, int i, Object obj) {
        // Bit 1 of the mask means no duration was passed, so the time since construction is used.
        if ((i & 1) != 0) {
            j = elapsedTimer.elapsedMillis();
        }
        return elapsedTimer.format(j);
    }

    public final long elapsedMillis() {
        return elapsedRealtime() - this.startTime;
    }

    public final long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public final String formatMillis(long j) {
        return j + "ms";
    }

    public final String formatSeconds(long j) {
        return ((double) j) / 1000.0d + "s";
    }

    public final String format(long j) {
        // Negative values and values of 1000 or more use seconds: 999 gives 999ms, 1500 gives 1.5s
        // and -5 gives -0.005s.
        if (j < 0 || j >= 1000) {
            return formatSeconds(j);
        }
        return formatMillis(j);
    }
}
