package com.renmero.mobile.android.feature.wallet.performancemonitoring;

import com.renmero.mobile.android.lib.performancemonitoring.ErrorAttributes;
import com.renmero.mobile.android.lib.performancemonitoring.SpanId;
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport;

import java.util.Map;

import kotlin.collections.r0;
import kotlin.x;

/**
 * Builds start and error reports for the add_payment_method span. TRACE_NAME is registered once,
 * at class initialisation.
 */
public final class AddPaymentMethodTraceFactory {
    public static final AddPaymentMethodTraceFactory INSTANCE = new AddPaymentMethodTraceFactory();
    public static final String TRACE_NAME = SpanId.registerSpanId("add_payment_method");

    public final String getTraceName() {
        return TRACE_NAME;
    }

    public final SpanReport createAddPaymentMethodTrace(String paymentProvider) {
        paymentProvider.getClass();
        return new SpanReport(TRACE_NAME, r0.f(x.a("paymentProvider", paymentProvider)), null, 4, null);
    }

    /**
     * paymentMethodType is optional, and when it is null the attribute map stays empty. Network
     * and exception go only to the error attributes.
     */
    public final SpanReport createAddPaymentMethodError(String network, Throwable exception, String paymentMethodType) {
        Map attrs = r0.c();
        if (paymentMethodType != null) {
            attrs.put("paymentMethodType", paymentMethodType);
        }
        return new SpanReport(TRACE_NAME, r0.b(attrs), ErrorAttributes.INSTANCE.buildErrorAttributes(network, exception), null);
    }
}
