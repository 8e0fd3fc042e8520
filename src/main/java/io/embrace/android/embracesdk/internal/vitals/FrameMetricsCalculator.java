/*
 * Contract for turning one FrameMetrics sample into a raw duration, a delay and an adjusted delay.
 * It also holds a factory that picks the implementation by OS level, and static helpers that
 * implementations share.
 */
package io.embrace.android.embracesdk.internal.vitals;

import android.os.Build;
import android.view.FrameMetrics;

import java.util.Objects;

public interface FrameMetricsCalculator {
    FrameMetricsCalculatorFactory FACTORY = FrameMetricsCalculatorFactory.instance;

    void setOffset(long offset);

    long computeDelay(FrameMetrics frameMetrics);

    long computeAdjustedDelay(FrameMetrics frameMetrics);

    long getRawDuration(FrameMetrics frameMetrics);

    final class FrameMetricsCalculatorFactory {
        public static final FrameMetricsCalculatorFactory instance = new FrameMetricsCalculatorFactory();

        public FrameMetricsCalculator create(long initialOffset, double scaleFactor) {
            // DEADLINE, read by FrameDelayCalculator, exists only from API 31, so older devices
            // get LegacyFrameDelayCalculator, the only one that uses initialOffset.
            return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    ? new FrameDelayCalculator(scaleFactor)
                    : new LegacyFrameDelayCalculator(initialOffset, scaleFactor);
        }
    }

    abstract class DefaultFrameCalculations {
        public static long delayFromRaw(
                FrameMetricsCalculator calc, FrameMetrics metrics) {
            Objects.requireNonNull(metrics);
            // Delay is the calculator's raw duration minus the frame's TOTAL_DURATION metric.
            return calc.getRawDuration(metrics) - metrics.getMetric(FrameMetrics.TOTAL_DURATION);
        }

        public static void resetBaseline(FrameMetricsCalculator calc, long baseline) {
        }
    }
}
