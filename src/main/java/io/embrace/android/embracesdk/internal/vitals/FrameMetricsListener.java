/*
 * Per-window frame metrics callback. For each frame it asks the shared FrameMetricsCalculator for
 * raw duration, delay and adjusted delay, in that order, and passes all three to the VitalsSink in
 * one call.
 */
package io.embrace.android.embracesdk.internal.vitals;

import android.view.FrameMetrics;
import android.view.Window;

import java.util.Objects;

public final class FrameMetricsListener implements Window.OnFrameMetricsAvailableListener {
    public final VitalsSink sink;
    public final FrameMetricsCalculator calculator;

    public FrameMetricsListener(VitalsSink sink, FrameMetricsCalculator calculator) {
        this.sink = Objects.requireNonNull(sink);
        this.calculator = Objects.requireNonNull(calculator);
    }

    @Override
    public void onFrameMetricsAvailable(Window window, FrameMetrics metrics, int dropCount) {
        Objects.requireNonNull(window);
        Objects.requireNonNull(metrics);
        // Any Throwable from the calculator or the sink is swallowed, so that frame is not
        // recorded and the exception never reaches the framework's metrics callback.
        try {
            long duration = calculator.getRawDuration(metrics);
            long delay = calculator.computeDelay(metrics);
            long adjustedDelay = calculator.computeAdjustedDelay(metrics);
            sink.recordFrameMetrics(duration, delay, adjustedDelay);
        } catch (Throwable ignored) {
        }
    }
}
