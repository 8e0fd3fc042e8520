/*
 * Builds SpanReport objects for the add-card span. The span name, TRACE_NAME, is registered as
 * "add_card_data" through SpanId.registerSpanId when the class initializes.
 * PaymentPerformanceLogger uses the start report when it opens the span and the error report when
 * it finishes it.
 */
package com.renmero.mobile.android.feature.wallet.performancemonitoring;

import com.renmero.mobile.android.lib.performancemonitoring.ErrorAttributes;
import com.renmero.mobile.android.lib.performancemonitoring.SpanId;
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class AddCardTraceFactory {
    public static final AddCardTraceFactory INSTANCE = new AddCardTraceFactory();
    public static final String TRACE_NAME = SpanId.registerSpanId("add_card_data");

    /**
     * Returns the add-payment-method trace name, not this class's TRACE_NAME.
     * PaymentPerformanceLogger passes this value when it starts the add-card span.
     */
    public final String getTraceName() {
        return AddPaymentMethodTraceFactory.INSTANCE.getTraceName();
    }

    public final SpanReport createAddCardTrace(String paymentProvider) {
        paymentProvider.getClass();
        return new SpanReport(TRACE_NAME, MapsKt.mapOf(TuplesKt.to("paymentProvider", paymentProvider)), null, 4, null);
    }

    public final SpanReport createAddCardError(String network, Throwable exception) {
        return new SpanReport(TRACE_NAME, null, ErrorAttributes.INSTANCE.buildErrorAttributes(network, exception), 2, null);
    }
}
