/*
 * Builds span reports for the 3DS-processed metric through one shared singleton. The static
 * initializer creates INSTANCE and registers the metric name, and every report reuses that name.
 * errorMetric carries error attributes and no attribute map. paymentMetric carries a map of
 * payment type, group and variant. currentGroup supplies the group value from
 * PerformanceGroupProvider.
 */
package com.renmero.mobile.android.feature.checkout.performancemonitoring;

import com.renmero.mobile.android.lib.checkout.performancemonitoring.experiment.PaymentFlow;
import com.renmero.mobile.android.lib.performancemonitoring.ErrorAttributes;
import com.renmero.mobile.android.lib.performancemonitoring.SpanId;
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ThreeDsPerformanceTracker {
    public static final String metricName;
    public static final ThreeDsPerformanceTracker INSTANCE;

    public final SpanReport errorMetric(String errorMessage, Throwable error) {
        return new SpanReport(metricName, null, ErrorAttributes.INSTANCE.buildErrorAttributes(errorMessage, error), 2, null);
    }

    public final SpanReport paymentMetric(PaymentMode paymentMode, String group, PaymentFlow paymentFlow) {
        // paymentType is the enum constant's name, e.g. SELECTOR_EXTERNAL. A null paymentMode or
        // paymentFlow throws NullPointerException here, before any report is built.
        return new SpanReport(metricName, MapsKt.mapOf(TuplesKt.to("paymentType", paymentMode.name()), TuplesKt.to("group", group), TuplesKt.to("variant", paymentFlow.getVariant())), null, 4, null);
    }

    public final String currentGroup() {
        return PerformanceGroupProvider.INSTANCE.create();
    }

    static {
        ThreeDsPerformanceTracker performanceTracker = new ThreeDsPerformanceTracker();
        INSTANCE = performanceTracker;
        metricName = SpanId.registerSpanId("3ds_processed");
    }
}
