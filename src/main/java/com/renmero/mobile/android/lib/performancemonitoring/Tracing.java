/*
 * Declares span tracing keyed by SpanReport: start a span under an optional parent name, finish
 * it, ask whether a named span is running, and record metrics as SpanEvents.
 */
package com.renmero.mobile.android.lib.performancemonitoring;


public interface Tracing {
    // Fills in the default arguments selected by the bit mask.
    static void startSpan$default(Tracing tracing, SpanReport spanReport, String parent, boolean detached, int mask, Object handler) {
        // Bit 2 sets parent to null and bit 4 forces detached to false, so mask 6 starts an
        // attached span with no parent.
        if (handler == null) {
            tracing.startSpan(spanReport, (mask & 2) != 0 ? null : parent, (mask & 4) != 0 ? false : detached);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startSpan-fKvqfVA");
    }

    void finishSpan(SpanReport span);

    boolean isTracing(String span);

    void recordMetric(String name, SpanEvent event);

    void startSpan(SpanReport span, String parent, boolean detached);
}
