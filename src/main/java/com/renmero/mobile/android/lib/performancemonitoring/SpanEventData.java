package com.renmero.mobile.android.lib.performancemonitoring;

/**
 * An event recorded on a running span (PerformanceTracer.addEvent).
 */
public interface SpanEventData {
}
