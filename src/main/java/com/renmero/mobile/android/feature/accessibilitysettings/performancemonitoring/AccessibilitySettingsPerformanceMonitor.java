/*
 * Logs accessibility settings breadcrumbs and spans through Timber, and reports span starts and
 * ends to the injected Tracing. startSpan and endSpan both build their SpanReport with buildSpan.
 * A start report carries the span's attributes with string values and no error attributes. An end
 * report carries no span attributes, plus error attributes built from the given throwable. The
 * static Default helpers null the error argument when bit 2 of the mask is set and then delegate;
 * their marker argument is ignored.
 */
package com.renmero.mobile.android.feature.accessibilitysettings.performancemonitoring;

import com.renmero.mobile.android.core.util.Logs;
import com.renmero.mobile.android.feature.accessibilitysettings.performancemonitoring.breadcrumb.BreadcrumbEvent;
import com.renmero.mobile.android.feature.accessibilitysettings.performancemonitoring.span.PerformanceSpan;
import com.renmero.mobile.android.lib.performancemonitoring.ErrorAttributes;
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport;
import com.renmero.mobile.android.lib.performancemonitoring.Tracing;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

public final class AccessibilitySettingsPerformanceMonitor {
    public final Tracing monitor;

    @javax.inject.Inject

    public AccessibilitySettingsPerformanceMonitor(final Tracing monitor) {
        super();
        this.monitor = monitor;
    }

    public static void endSpanDefault(AccessibilitySettingsPerformanceMonitor instance, PerformanceSpan span, Throwable error, int mask, Object marker) {
        if ((mask & 2) != 0) {
            error = null;
        }

        instance.endSpan(span, error);
    }

    public static SpanReport buildSpanDefault(AccessibilitySettingsPerformanceMonitor instance, PerformanceSpan span, boolean isStart, Throwable error, int mask, Object marker) {
        if ((mask & 2) != 0) {
            error = null;
        }

        return instance.buildSpan(span, isStart, error);
    }

    public final void recordBreadcrumb(final BreadcrumbEvent event) {
        timber.log.Timber.Forest Timber = timber.log.Timber.Forest;
        Timber.d("AccessibilitySettingsPerformanceMonitor: breadcrumb " + event);
        Logs.logBreadcrumb(Timber, event.getCategory() + ": " + event.getMessage());
    }

    public final void endSpan(final PerformanceSpan span, final Throwable t) {
        timber.log.Timber.Forest Timber = timber.log.Timber.Forest;
        Timber.d("AccessibilitySettingsPerformanceMonitor: end span " + span);
        monitor.finishSpan(buildSpan(span, false, t));
    }

    public final void startSpan(final PerformanceSpan span) {
        timber.log.Timber.Forest Timber = timber.log.Timber.Forest;
        Timber.d("AccessibilitySettingsPerformanceMonitor: start span " + span);
        // Mask 2 sets the error to null, so the start report is built with no throwable.
        SpanReport span2 = AccessibilitySettingsPerformanceMonitor.buildSpanDefault(this, span, true, null, 2, null);
        Tracing.startSpan$default(monitor, span2, null, false, 6, null);
    }

    /**
     * The name always comes from the span; isStart decides which of the two maps is filled and
     * which is left empty.
     */
    public final SpanReport buildSpan(PerformanceSpan span, boolean isStart, Throwable t) {
        String name = span.getName();
        Map map;
        if (isStart) {
            Pair[] attributes = span.getAttributes();
            // The map is sized for the attribute count but never below 16. For three attributes,
            // mapCapacity gives 4, which is raised to 16.
            final int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(attributes.length), 16);
            map = new LinkedHashMap<>(capacity);
            for (final Pair attribute : attributes) {
                // Each value is stored as its toString in attribute order. A repeated key keeps
                // its first position but takes the later value.
                Pair to = TuplesKt.to(attribute.getFirst(), attribute.getSecond().toString());
                map.put(to.getFirst(), to.getSecond());
            }
        } else {
            map = MapsKt.emptyMap();
        }
        // The throwable is passed on as given, null included, and only end reports get error
        // attributes.
        Map errorAttributes = !isStart ? ErrorAttributes.INSTANCE.buildErrorAttributes(null, t) : MapsKt.emptyMap();
        return new SpanReport(name, map, errorAttributes, null);
    }
}
