/*
 * Builds the span reports for the basket-idle event. Its event name is registered once in the
 * static initializer. The parent name it exposes is the summary-rendered event, so the tracker can
 * start this span beneath that one.
 */
package com.renmero.mobile.android.feature.checkout.performancemonitoring;

import com.renmero.mobile.android.feature.checkout.domain.model.CheckoutResultType;
import com.renmero.mobile.android.lib.performancemonitoring.ErrorAttributes;
import com.renmero.mobile.android.lib.performancemonitoring.SpanId;
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class BasketIdleMetrics {
    public static final BasketIdleMetrics INSTANCE = new BasketIdleMetrics();
    public static final String EVENT_NAME;

    /**
     * CheckoutPerformanceTracker.trackBasketIdle passes this value as the parent argument of
     * startSpan.
     */
    public final String getParentEventName() {
        return SummaryRenderedMetrics.INSTANCE.getEventName();
    }

    public final SpanReport createFailureMetric(final CheckoutResultType result, final String errorMessage, final Throwable errorCause) {
        // String.valueOf turns a null result into the text "null". That happens when
        // trackBasketIdleFailure$default masks the checkoutResult argument.
        return new SpanReport(EVENT_NAME, MapsKt.mapOf(TuplesKt.to("basketIdle", String.valueOf(result))), ErrorAttributes.INSTANCE.buildErrorAttributes(errorMessage, errorCause), null);
    }

    public final SpanReport createMetric() {
        // The mask 6 with the trailing null leaves the attribute and error slots of SpanReport to
        // their defaults.
        return new SpanReport(EVENT_NAME, null, null, 6, null);
    }

    static {
        EVENT_NAME = SpanId.registerSpanId("basket_idle");
    }
}
