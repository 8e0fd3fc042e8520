/*
 * Keeps one open trace per span name in a map, starting traces through the performance monitor and
 * closing them when a span report arrives. startSpan first closes any trace already open under the
 * same name, then looks up the optional parent trace by name, starts the new trace, adds the
 * shared attributes and then the span's own, and stores it. recordMetric and finishSpan act only
 * on names found in the map. The overridden methods are synchronized on the tracker so map changes
 * happen under one lock; stopSpan takes no lock of its own.
 */
package com.renmero.mobile.android.feature.performancemonitoring;

import com.renmero.mobile.android.core.util.Logs;
import com.renmero.mobile.android.feature.performancemonitoring.mapper.SpanAttributesMapper;
import com.renmero.mobile.android.lib.performancemonitoring.FailureStatus;
import com.renmero.mobile.android.lib.performancemonitoring.PerformanceMonitor;
import com.renmero.mobile.android.lib.performancemonitoring.PerformanceTrace;
import com.renmero.mobile.android.lib.performancemonitoring.SpanEvent;
import com.renmero.mobile.android.lib.performancemonitoring.SpanId;
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport;
import com.renmero.mobile.android.lib.performancemonitoring.Tracing;

import timber.log.Timber;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class PerformanceSpanTracker implements Tracing {

    /**
     * Span name to its open trace; an entry is added only after a trace starts and is removed in
     * stopSpan.
     */
    public final Map<String, PerformanceTrace> activeSpans;
    public final SpanAttributesMapper attributesMapper;
    public final PerformanceMonitor tracer;

    @javax.inject.Inject

    public PerformanceSpanTracker(SpanAttributesMapper attributesMapper, PerformanceMonitor tracer) {
        this.attributesMapper = attributesMapper;
        this.tracer = tracer;
        this.activeSpans = new LinkedHashMap();
    }

    @Override
    public synchronized boolean isTracing(String spanName) {
        return this.activeSpans.get(spanName) != null;
    }

    @Override
    public synchronized void recordMetric(String spanName, SpanEvent event) {
        Timber.Forest.tag("SpanTrace").v("AddEvent: %s %s %s", spanName, event.getName(), event.getAttributes());
        PerformanceTrace performanceTrace = this.activeSpans.get(spanName);
        if (performanceTrace != null) {
            // The metric value is passed as null, so only the event name and attributes are
            // recorded; events for names not in the map are logged and dropped.
            performanceTrace.putMetric(event.getName(), (Long) null, event.getAttributes());
        }
    }

    @Override
    public synchronized void finishSpan(SpanReport span) {
        Timber.Forest.tag("SpanTrace").v("End: " + span, new Object[0]);
        // A report with any errors closes as FAILURE; with an empty error map the status is null.
        stopSpan(span.getName(), span.getAttributes(), span.getErrors(), !span.getErrors().isEmpty() ? FailureStatus.FAILURE : null);
    }

    @Override
    public synchronized void startSpan(SpanReport span, String str, boolean z) {
        PerformanceTrace performanceTrace;
        Timber.Forest forest = Timber.Forest;
        forest.tag("SpanTrace").v("Start: " + span, new Object[0]);
        // Starting a name that is already open closes the old trace with UNKNOWN status and empty
        // attribute maps before the new one replaces it.
        if (this.activeSpans.get(span.getName()) != null) {
            Logs.logBreadcrumb(forest, span.getName() + " is tried to be started while there is an active span. Active span is being stopped.");
            stopSpan(span.getName(), MapsKt.emptyMap(), MapsKt.emptyMap(), FailureStatus.UNKNOWN);
        }
        // A null parent name, or one not in the map, gives a trace with no parent.
        if (str != null) {
            performanceTrace = this.activeSpans.get(str);
        } else {
            performanceTrace = null;
        }
        PerformanceTrace startTrace = this.tracer.startTrace(span.getName(), performanceTrace, z);
        // If the monitor returns null, nothing is stored, so later metrics and finishes for this
        // name are ignored.
        if (startTrace != null) {
            startTrace.start();
            startTrace.putAttributes(this.attributesMapper.buildAttributes());
            startTrace.putAttributes(span.getAttributes());
            this.activeSpans.put(span.getName(), startTrace);
        }
    }

    /**
     * Adds both maps as attributes, sends the status only if the trace reports it has started, and
     * removes the entry in every case so the name can be started again.
     */
    public final void stopSpan(String str, Map<String, String> map, Map<String, String> map2, FailureStatus failureStatus) {
        PerformanceTrace performanceTrace = this.activeSpans.get(str);
        if (performanceTrace != null) {
            performanceTrace.putAttributes(map);
            performanceTrace.putAttributes(map2);
            if (performanceTrace.isStarted()) {
                performanceTrace.addListener(failureStatus);
            }
            this.activeSpans.remove(str);
        }
    }
}
