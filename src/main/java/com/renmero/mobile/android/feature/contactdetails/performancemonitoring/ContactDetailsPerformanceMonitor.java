/*
 * Turns SpanEvent and BreadcrumbEvent values into tracing and log calls, logging each event at
 * debug level first. startSpan builds a SpanReport carrying the event's attributes as strings and
 * passes it to Tracing.startSpan$default, while endSpan builds one with error attributes from the
 * throwable and passes it to finishSpan. Both span paths go through toSpanData, and
 * leaveBreadcrumb records a breadcrumb made of the event's prefix and name.
 */
package com.renmero.mobile.android.feature.contactdetails.performancemonitoring;

import javax.inject.Inject;
import com.renmero.mobile.android.core.util.Logs;
import com.renmero.mobile.android.feature.contactdetails.performancemonitoring.breadcrumb.BreadcrumbEvent;
import com.renmero.mobile.android.feature.contactdetails.performancemonitoring.span.SpanEvent;
import com.renmero.mobile.android.lib.performancemonitoring.ErrorAttributes;
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport;
import com.renmero.mobile.android.lib.performancemonitoring.Tracing;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;

public final class ContactDetailsPerformanceMonitor {
    public final Tracing monitor;

    @Inject
    public ContactDetailsPerformanceMonitor(Tracing tracing) {
        tracing.getClass();
        monitor = tracing;
    }

    // Bit 2 of the mask means the throwable argument was omitted.
    public static void endSpanDefault(
            ContactDetailsPerformanceMonitor contactDetailsPerformanceMonitor, SpanEvent spanEvent, Throwable th, int mask,
            Object obj) {
        if ((mask & 2) != 0) {
            th = null;
        }
        contactDetailsPerformanceMonitor.endSpan(spanEvent, th);
    }

    public final void leaveBreadcrumb(BreadcrumbEvent breadcrumbEvent) {
        breadcrumbEvent.getClass();
        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
        logger.d("ContactDetailsPerformanceMonitor: breadcrumb " + breadcrumbEvent);
        // The breadcrumb text is the event prefix, a colon and a space, then the event name, so
        // prefix P and name N give "P: N"; the full event appears only in the debug line.
        Logs.logBreadcrumb(logger, breadcrumbEvent.getPrefix() + ": " + breadcrumbEvent.getEventName());
    }

    /** endSpan with no error, as endSpanDefault gives it. */
    public final void endSpan(SpanEvent spanEvent) {
        endSpan(spanEvent, null);
    }

    public final void endSpan(SpanEvent spanEvent, Throwable th) {
        spanEvent.getClass();
        timber.log.Timber.Forest.d("ContactDetailsPerformanceMonitor: end span " + spanEvent);
        // With activeSpan false the report has no attributes and its error map comes from
        // buildErrorAttributes(null, th), which is called even when th is null.
        monitor.finishSpan(toSpanData(spanEvent, false, th));
    }

    public final void startSpan(SpanEvent spanEvent) {
        spanEvent.getClass();
        timber.log.Timber.Forest.d("ContactDetailsPerformanceMonitor: start span " + spanEvent);
        // Mask 2 makes toSpanDataDefault pass a null throwable, and since activeSpan is true the
        // error map is empty in any case.
        Tracing.startSpan$default(monitor, toSpanDataDefault(this, spanEvent, true, null, 2, null), null, false, 6, null);
    }

    // Attributes are only attached when a span starts; errors only when it ends.
    public final SpanReport toSpanData(SpanEvent spanEvent, boolean activeSpan, Throwable th) {
        Map spanData;
        String name = spanEvent.getName();
        if (activeSpan) {
            Map attributes = spanEvent.getAttributes();
            // The map is sized with MapsKt.mapCapacity for the attribute count, and LinkedHashMap
            // keeps the attributes in their iteration order.
            Map stringAttributes = new LinkedHashMap<>(MapsKt.mapCapacity(attributes.size()));
            for (Map.Entry entry : (Set<Map.Entry>) attributes.entrySet()) {
                // Every value becomes its toString(), so an attribute value of 3 is reported as
                // "3" and a null value throws NullPointerException.
                stringAttributes.put(entry.getKey(), entry.getValue().toString());
            }
            spanData = stringAttributes;
        } else {
            spanData = MapsKt.emptyMap();
        }
        Map error = (activeSpan) ? MapsKt.emptyMap() : ErrorAttributes.INSTANCE.buildErrorAttributes(null, th);
        return new SpanReport(name, spanData, error, null);
    }

    // Bit 2 of the mask means the throwable argument was omitted.
    public static SpanReport toSpanDataDefault(ContactDetailsPerformanceMonitor contactDetailsPerformanceMonitor, SpanEvent spanEvent, boolean z, Throwable th, int mask, Object obj) {
        if ((mask & 2) != 0) {
            th = null;
        }
        return contactDetailsPerformanceMonitor.toSpanData(spanEvent, z, th);
    }
}
