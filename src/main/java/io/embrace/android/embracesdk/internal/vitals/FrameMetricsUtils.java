package io.embrace.android.embracesdk.internal.vitals;

import android.view.FrameMetrics;

import java.util.Objects;

public abstract class FrameMetricsUtils {
    // True when the frame is the first draw frame of its window.
    public static boolean isAnimating(FrameMetrics frameMetrics) {
        Objects.requireNonNull(frameMetrics);
        // FIRST_DRAW_FRAME is 1 for that frame and 0 for every other frame.
        return frameMetrics.getMetric(FrameMetrics.FIRST_DRAW_FRAME) == 1L;
    }
}
