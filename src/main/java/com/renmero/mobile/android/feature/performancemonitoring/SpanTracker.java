/*
 * Manages performance traces keyed by span name in a synchronized map. startSpan opens a trace,
 * optionally under the active trace of a parent name, and tags it with session and caller
 * attributes. addEvent adds metrics to an active trace, while endSpan and finishSpan remove the
 * trace and report its status. Tracking events become attributes through the AttributeMapper, and
 * any event it maps to null is skipped.
 */
package com.renmero.mobile.android.feature.performancemonitoring;

import com.renmero.mobile.android.core.util.Logs;
import com.renmero.mobile.android.feature.performancemonitoring.mapper.AttributeMapper;
import com.renmero.mobile.android.feature.performancemonitoring.mapper.SpanAttributesMapper;
import com.renmero.mobile.android.lib.performancemonitoring.PerformanceMonitor;
import com.renmero.mobile.android.lib.performancemonitoring.PerformanceSpanName;
import com.renmero.mobile.android.lib.performancemonitoring.PerformanceTrace;
import com.renmero.mobile.android.lib.performancemonitoring.PerformanceTracer;
import com.renmero.mobile.android.lib.performancemonitoring.SpanError;
import com.renmero.mobile.android.lib.performancemonitoring.FailureStatus;
import com.renmero.mobile.android.lib.performancemonitoring.PurposeDetails;
import com.renmero.mobile.android.lib.performancemonitoring.SpanEventData;
import com.renmero.mobile.android.lib.performancemonitoring.TrackingEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class SpanTracker implements PerformanceTracer {
    public final SpanAttributesMapper attributeMapper;
    public final PerformanceMonitor tracer;
    public final AttributeMapper spanAttributeMapper;
    /**
     * Insertion-ordered and wrapped by Collections.synchronizedMap, so each single get, put or
     * remove is synchronized. A name whose startTrace returned null is stored with a null value.
     */
    public final Map activeSpans = Collections.synchronizedMap(new LinkedHashMap<>());

    @Inject
    public SpanTracker(
            SpanAttributesMapper attributeMapper,
            PerformanceMonitor tracer,
            AttributeMapper spanAttributeMapper
    ) {
        this.attributeMapper = attributeMapper;
        this.tracer = tracer;
        this.spanAttributeMapper = spanAttributeMapper;
    }

    @Override
    public void startSpan(PerformanceSpanName spanName, List attributes, PerformanceSpanName parentSpanName, boolean includePerformanceData) {
        timber.log.Timber.Forest.v("SpanTrace Start: %s(%s)", spanName, attributes);

        // A second start for a name with a live trace first finishes the old trace with status
        // UNKNOWN and no extra attributes, so a name maps to at most one trace. A name mapped to
        // null does not count as live.
        if (activeSpans.get(spanName) != null) {
            Logs.logBreadcrumb(timber.log.Timber.Forest, spanName.getName() + " is tried to be started while there is an active span. Active span is being stopped.");
            finalizeDefault(this, spanName, FailureStatus.UNKNOWN, null, 4, null);
        }

        // The parent is used only while it has a trace in the map; an unknown or already finished
        // parent starts a root trace.
        PerformanceTrace traceSpan = parentSpanName != null ? (PerformanceTrace) activeSpans.get(parentSpanName) : null;
        PerformanceTrace res = tracer.startTrace(spanName.getName(), traceSpan, includePerformanceData);
        activeSpans.put(spanName, res);
        if (res != null) {
            // The trace is started before attributes are attached. Session attributes go first,
            // then the caller's.
            res.start();
            res.putAttributes(attributeMapper.buildAttributes());
            res.putAttributes(toAttributeMap(attributes));
        }
    }

    /**
     * Copies the caller's list before adding to it, so the caller's list is left unchanged. An
     * error sets status FAILURE and, if its message is non-null, adds an ErrorMessage event;
     * without an error the status is null. Example: an error with message "timeout" gives FAILURE
     * plus ErrorMessage("timeout").
     */
    @Override
    public void endSpan(PerformanceSpanName span, List attrsToApply, SpanError error) {
        timber.log.Timber.Forest.v("SpanTrace End: %s(%s) %s", span, attrsToApply, error != null ? " Error: " + error : "");
        List remainingEvents = CollectionsKt.toMutableList((Collection) attrsToApply);
        if (error != null) {
            String message = error.getMessage();
            if (message != null) {
                remainingEvents.add(new TrackingEvent.ErrorMessage(message));
            }
        }
        finishSpan(span, error != null ? FailureStatus.FAILURE : null, remainingEvents);
    }

    /**
     * Only PurposeDetails events are accepted; any other event fails the cast with
     * ClassCastException. Items become attributes, and the event name becomes a metric on the
     * active trace. For a span with no trace, the attributes are built and then discarded.
     */
    @Override
    public void addEvent(PerformanceSpanName span, SpanEventData event) {
        Iterable events = (Iterable) ((PurposeDetails) event).getItems();
        AttributeMapper mapper = spanAttributeMapper;
        Collection attributePairs = new ArrayList<>();

        for (TrackingEvent element : (Iterable<TrackingEvent>) events) {
            Pair attribute = mapper.toAttribute(element);
            if (attribute != null) {
                attributePairs.add(attribute);
            }
        }

        // When keys repeat, toMap keeps the last pair.
        Map spanAttributes = MapsKt.toMap(attributePairs);
        PerformanceTrace traceSpan = (PerformanceTrace) activeSpans.get(span);
        if (traceSpan != null) {
            traceSpan.putMetric(((PurposeDetails) event).getName(), null, spanAttributes);
        }
    }

    /**
     * Bit 2 of the mask replaces the status with null, and bit 4 replaces the attributes with
     * null. Example: mask 4 with UNKNOWN calls finishSpan(name, UNKNOWN, null).
     */
    public static void finalizeDefault(SpanTracker spanTracker, PerformanceSpanName performanceSpanName, FailureStatus status, List attributes, int mask, Object unused) {
        spanTracker.finishSpan(performanceSpanName, (mask & 2) != 0 ? null : status, (mask & 4) != 0 ? null : attributes);
    }

    /**
     * Removing the trace first means a repeated finish for the same name finds nothing and does
     * nothing. Attributes are attached only when a list is given. The status, which is null when
     * endSpan had no error, goes to addListener only for a started trace.
     */
    public void finishSpan(PerformanceSpanName performanceSpanName, FailureStatus status, List attributes) {
        timber.log.Timber.Forest.v("SpanTrace Finalize: %s(%s)", performanceSpanName, attributes);
        PerformanceTrace traceSpan = (PerformanceTrace) activeSpans.remove(performanceSpanName);
        if (traceSpan != null) {
            if (attributes != null) {
                traceSpan.putAttributes(toAttributeMap(attributes));
            }

            if (traceSpan.isStarted()) {
                traceSpan.addListener(status);
            }

            PerformanceTrace traceSpan2 = traceSpan;
        }
    }

    /**
     * Same event-to-attribute conversion as addEvent: events the mapper turns into null are
     * skipped, and later pairs win on repeated keys.
     */
    public Map toAttributeMap(List list) {
        Iterable events = (Iterable) list;
        AttributeMapper mapper = spanAttributeMapper;
        Collection attributePairs = new ArrayList<>();

        for (TrackingEvent element : (Iterable<TrackingEvent>) events) {
            Pair attribute = mapper.toAttribute(element);
            if (attribute != null) {
                attributePairs.add(attribute);
            }
        }

        return MapsKt.toMap(attributePairs);
    }
}
