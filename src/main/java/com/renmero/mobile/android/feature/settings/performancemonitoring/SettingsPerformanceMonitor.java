/*
 * Implements the monitor on top of an injected Tracing instance, and logs each call through Timber
 * before acting on it. Starting and ending a span both build a SpanReport through buildReport from
 * the span's name. The start report carries the span's attributes as strings, and the end report
 * carries only error attributes. Events go straight to Tracing as metrics keyed by span name, and
 * breadcrumbs skip Tracing and go to the log.
 */
package com.renmero.mobile.android.feature.settings.performancemonitoring;

import com.renmero.mobile.android.core.util.Logs;
import com.renmero.mobile.android.feature.settings.performancemonitoring.breadcrumb.Breadcrumb;
import com.renmero.mobile.android.feature.settings.performancemonitoring.event.PerformanceEvent;
import com.renmero.mobile.android.feature.settings.performancemonitoring.span.PerformanceSpan;
import com.renmero.mobile.android.lib.performancemonitoring.ErrorAttributes;
import com.renmero.mobile.android.lib.performancemonitoring.SpanEvent;
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport;
import com.renmero.mobile.android.lib.performancemonitoring.Tracing;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import timber.log.Timber;
import javax.inject.Inject;

public final class SettingsPerformanceMonitor implements PerformanceMonitor {
    public final Tracing tracing;

    @Inject
    public SettingsPerformanceMonitor(Tracing tracing) {
        this.tracing = tracing;
    }

    @Override
    public void startSpan(PerformanceSpan span) {
        Timber.Forest.d("SettingsPerformanceMonitor: start span " + span);
        // Mask 2 leaves the error out of the report, and mask 6 marks the last two Tracing
        // arguments as not supplied.
        Tracing.startSpan$default(tracing, buildReport$default(this, span, true, null, 2, null), null, false, 6, null);
    }

    @Override
    public void endSpan(PerformanceSpan span, Throwable error) {
        Timber.Forest.d("SettingsPerformanceMonitor: end span " + span);
        // A null error still goes through ErrorAttributes, so the end report takes its error map
        // from there and never repeats the span's attributes.
        tracing.finishSpan(buildReport(span, false, error));
    }

    @Override
    public void addEvent(PerformanceSpan span, PerformanceEvent event) {
        Timber.Forest.d("SettingsPerformanceMonitor: add event " + event.getName() + " to span " + span);
        // No report is built here: the event is attached by span name alone, and its attribute map
        // is passed through as a raw Map.
        tracing.recordMetric(span.getName(), new SpanEvent(event.getName(), (Map) event.getAttributes(), null));
    }

    @Override
    public void recordBreadcrumb(Breadcrumb breadcrumb) {
        Timber.Forest.d("SettingsPerformanceMonitor: breadcrumb " + breadcrumb);
        Logs.logBreadcrumb(Timber.Forest, breadcrumb.getCategory() + ": " + breadcrumb.getMessage());
    }

    /**
     * sendAttributes picks which half of the report is filled. true gives the span attributes,
     * each value turned to its toString form, and an empty error map. false gives an empty
     * attribute map and error attributes built from error. Example: [(is_logged_in, true)] with
     * true yields {is_logged_in="true"}. Pair values must be non-null or toString throws
     * NullPointerException, and a repeated key keeps the later value.
     */
    public final SpanReport buildReport(PerformanceSpan span, boolean sendAttributes, Throwable error) {
        Map linkedHashMap;
        String name = span.getName();
        if (sendAttributes) {
            Pair[] attributes = span.getAttributes();
            linkedHashMap = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(attributes.length), 16));
            for (Pair pair : attributes) {
                Pair converted = TuplesKt.to(pair.getFirst(), pair.getSecond().toString());
                linkedHashMap.put(converted.getFirst(), converted.getSecond());
            }
        } else {
            linkedHashMap = MapsKt.emptyMap();
        }
        return new SpanReport(name, linkedHashMap, sendAttributes ^ true ? ErrorAttributes.INSTANCE.buildErrorAttributes(null, error) : MapsKt.emptyMap(), null);
    }

    public static SpanReport buildReport$default(SettingsPerformanceMonitor settingsPerformanceMonitor, PerformanceSpan performanceSpan, boolean z, Throwable th, int i, Object obj) {
        if ((i & 2) != 0) {
            th = null;
        }
        return settingsPerformanceMonitor.buildReport(performanceSpan, z, th);
    }

}
