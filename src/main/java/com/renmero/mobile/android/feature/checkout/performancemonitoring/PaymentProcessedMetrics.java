/*
 * Builds the span reports for the payment-processed event, whose name is registered once in the
 * static initializer. The start report records the payment mode, the group and the flow variant.
 * The failure report carries only error attributes under the same event name, so it can close the
 * span CheckoutPerformanceMonitor started.
 */
package com.renmero.mobile.android.feature.checkout.performancemonitoring;

import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper;
import com.renmero.mobile.android.lib.performancemonitoring.ErrorAttributes;
import com.renmero.mobile.android.lib.performancemonitoring.SpanId;
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentProcessedMetrics {
    public static final PaymentProcessedMetrics INSTANCE = new PaymentProcessedMetrics();
    public static final String EVENT_NAME;

    public final SpanReport createFailureMetric(final String errorMessage, final Throwable errorCause) {
        return new SpanReport(EVENT_NAME, null, ErrorAttributes.INSTANCE.buildErrorAttributes(errorMessage, errorCause), 2, null);
    }

    public final SpanReport createProcessedMetric(final PaymentMode payType, final String paymentGroup, final PaymentProcessedMetricsHelper.PaymentFlow paymentFlowVariant) {
        Intrinsics.checkNotNullParameter(payType, "payType");
        Intrinsics.checkNotNullParameter(paymentGroup, "paymentGroup");
        Intrinsics.checkNotNullParameter(paymentFlowVariant, "paymentFlowVariant");
        // paymentType holds the PaymentMode enum constant name, and variant is the text returned
        // by the flow's getVariant. All three inputs are null-checked, so no attribute can be
        // null.
        return new SpanReport(EVENT_NAME, MapsKt.mapOf(TuplesKt.to("paymentType", payType.name()), TuplesKt.to("group", paymentGroup), TuplesKt.to("variant", paymentFlowVariant.getVariant())), null, 4, null);
    }

    /**
     * Gives callers the registered event name without reaching the static field directly.
     */
    public final String getEventName() {
        return PaymentProcessedMetrics.EVENT_NAME;
    }

    static {
        EVENT_NAME = SpanId.registerSpanId("payment_processed");
    }
}
