/*
 * Forwards MessageLogger calls to the given PerformanceMonitor: text goes to clearTrace,
 * throwables to recordException, and structured messages to recordPayload.
 */
package com.renmero.mobile.android.feature.performancemonitoring;

import com.renmero.mobile.android.core.util.LogPriority;
import com.renmero.mobile.android.core.util.MessageLogger;
import com.renmero.mobile.android.lib.performancemonitoring.PerformanceMonitor;

import java.util.Map;

import kotlin.text.Charsets;

public final class PerformanceMonitoringAdapter implements MessageLogger {
    public final PerformanceMonitor tracer;

    public PerformanceMonitoringAdapter(PerformanceMonitor tracer) {
        this.tracer = tracer;

    }

    @Override
    public void logText(String text) {
        tracer.clearTrace(text);
    }

    @Override
    public void logThrowable(Throwable error) {
        tracer.recordException(error);

    }

    @Override
    public void logMessage(String messageType, LogPriority priority, Map properties, String message) {
        PerformanceMonitor performanceMonitor = tracer;
        byte[] bytes = null;
        // The message is sent as UTF-8 bytes; a null message passes null rather than an empty
        // array.
        if (message != null) {
            bytes = message.getBytes(Charsets.UTF_8);
        }

        performanceMonitor.recordPayload(messageType, priority, properties, bytes);

    }
}
