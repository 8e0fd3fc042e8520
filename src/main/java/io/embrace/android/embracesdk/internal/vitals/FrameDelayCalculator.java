/*
 * Frame-delay calculator chosen from API 31, where FrameMetrics.DEADLINE exists. The adjusted
 * delay is how far a frame's total duration runs past its deadline, with the deadline scaled by
 * factor.
 */
package io.embrace.android.embracesdk.internal.vitals;

import android.view.FrameMetrics;

import java.util.Objects;

import kotlin.ranges.RangesKt;

public final class FrameDelayCalculator implements FrameMetricsCalculator {
    public final double factor;

    public FrameDelayCalculator(double factor) {
        this.factor = factor;
    }

    @Override
    public void setOffset(long offset) {
        DefaultFrameCalculations.resetBaseline(this, offset);
    }

    @Override
    public long computeDelay(FrameMetrics frameMetrics) {
        return DefaultFrameCalculations.delayFromRaw(this, frameMetrics);
    }

    @Override
    public long computeAdjustedDelay(FrameMetrics frameMetrics) {
        Objects.requireNonNull(frameMetrics);
        // A frame whose FIRST_DRAW_FRAME metric is 1 counts as having no delay.
        if (FrameMetricsUtils.isAnimating(frameMetrics)) return 0L;
        // Values are nanoseconds; e.g. total 20,000,000, deadline 16,666,666 and factor 1.0 give
        // 3,333,334, and a frame under its scaled deadline gives 0, not a negative value.
        return RangesKt.coerceAtLeast(frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION) - (long) ((double) frameMetrics.getMetric(FrameMetrics.DEADLINE) * factor), 0L);
    }

    @Override
    public long getRawDuration(FrameMetrics frameMetrics) {
        Objects.requireNonNull(frameMetrics);
        return frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION);
    }
}
