package com.renmero.mobile.android.lib.performancemonitoring;

import java.util.List;

import kotlin.collections.CollectionsKt;


public interface PerformanceTracer {
    // Fills in the default arguments selected by the bit mask.
    static void startSpan$default(PerformanceTracer performanceTracer, PerformanceSpanName performanceSpanName, List attributes, PerformanceSpanName parent, boolean detached, int mask, Object handler) {
        if (handler == null) {
            performanceTracer.startSpan(performanceSpanName, (mask & 2) != 0 ? CollectionsKt.emptyList() : attributes, (mask & 4) != 0 ? null : parent, (mask & 8) != 0 ? false : detached);
            return;
        }
        // Reached only with a non-null handler, and startSpan is not called on this path.
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startSpan");
    }

    // Fills in the default arguments selected by the bit mask.
    static void endSpan$default(PerformanceTracer performanceTracer, PerformanceSpanName performanceSpanName, List attributes, SpanError error, int mask, Object handler) {
        // Bit 2 replaces attributes with CollectionsKt.emptyList() and bit 4 makes error null. For example, mask 4
        // ends the span with the given attributes and no error.
        if (handler == null) {
            performanceTracer.endSpan(performanceSpanName, (mask & 2) != 0 ? CollectionsKt.emptyList() : attributes, (mask & 4) != 0 ? null : error);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: endSpan");
    }

    void addEvent(PerformanceSpanName span, SpanEventData event);

    void endSpan(PerformanceSpanName span, List attributes, SpanError error);

    void startSpan(PerformanceSpanName span, List attributes, PerformanceSpanName parent, boolean detached);
}
