/*
 * Builds SpanReport objects for the add-payment-method span. Its name, "add_payment_method", is
 * registered once through SpanId.registerSpanId at class initialization. The start report carries
 * the payment provider as an attribute. The error report carries ErrorAttributes built from the
 * network and the exception.
 */
package com.renmero.mobile.android.feature.wallet.performancemonitoring;

import com.renmero.mobile.android.lib.performancemonitoring.ErrorAttributes;
import com.renmero.mobile.android.lib.performancemonitoring.SpanId;
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class AddPaymentMethodTraceFactory {
    public static final AddPaymentMethodTraceFactory INSTANCE = new AddPaymentMethodTraceFactory();
    public static final String TRACE_NAME = SpanId.registerSpanId("add_payment_method");

    public final String getTraceName() {
        return TRACE_NAME;
    }

    public final SpanReport createAddPaymentMethodTrace(String paymentProvider) {
        paymentProvider.getClass();
        return new SpanReport(TRACE_NAME, MapsKt.mapOf(TuplesKt.to("paymentProvider", paymentProvider)), null, 4, null);
    }

    public final SpanReport createAddPaymentMethodError(String network, Throwable exception, String paymentMethodType) {
        // paymentMethodType is added only when non-null. A null type therefore yields an empty
        // attribute map rather than a null entry.
        Map attrs = MapsKt.createMapBuilder();
        if (paymentMethodType != null) {
            attrs.put("paymentMethodType", paymentMethodType);
        }
        return new SpanReport(TRACE_NAME, MapsKt.build(attrs), ErrorAttributes.INSTANCE.buildErrorAttributes(network, exception), null);
    }
}
