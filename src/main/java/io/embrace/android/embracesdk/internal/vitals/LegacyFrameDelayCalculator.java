/*
 * Frame-delay calculator for devices below API 31, which have no per-frame deadline. The adjusted
 * delay subtracts a fixed offset, changeable through setOffset and multiplied by scale, from each
 * frame's total duration.
 */
package io.embrace.android.embracesdk.internal.vitals;

import android.view.FrameMetrics;

import java.util.Objects;

import kotlin.ranges.RangesKt;

public final class LegacyFrameDelayCalculator implements FrameMetricsCalculator {
    public long offset;
    public final double scale;

    public LegacyFrameDelayCalculator(long offset, double scale) {
        this.offset = offset;
        this.scale = scale;
    }

    @Override
    public void setOffset(long offset) {
        this.offset = offset;
    }

    @Override
    public long computeDelay(final FrameMetrics frameMetrics) {
        return DefaultFrameCalculations.delayFromRaw(this, frameMetrics);
    }

    @Override
    public long computeAdjustedDelay(FrameMetrics frameMetrics) {
        Objects.requireNonNull(frameMetrics);
        if (FrameMetricsUtils.isAnimating(frameMetrics)) return 0L;
        // The product is truncated toward zero; e.g. offset 16,000,000 and scale 1.5 give
        // 24,000,000, so a 30,000,000 ns frame yields 6,000,000 and a 20,000,000 ns frame yields
        // 0.
        long scaledOffset = (long) (offset * scale);
        return RangesKt.coerceAtLeast(frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION) - scaledOffset, 0L);
    }

    @Override
    public long getRawDuration(FrameMetrics frameMetrics) {
        Objects.requireNonNull(frameMetrics);
        return frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION);
    }
}
