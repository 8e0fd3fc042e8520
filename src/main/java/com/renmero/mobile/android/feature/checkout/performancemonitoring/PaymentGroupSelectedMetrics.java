/*
 * Builds the span reports for the payment-group-selected event, whose name is registered once when
 * the class loads. The start report records who made the selection, which group was chosen and the
 * payment identifier. The failure report carries only error attributes.
 */
package com.renmero.mobile.android.feature.checkout.performancemonitoring;

import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroupType;
import com.renmero.mobile.android.lib.performancemonitoring.ErrorAttributes;
import com.renmero.mobile.android.lib.performancemonitoring.SpanId;
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentGroupSelectedMetrics {
    public static final PaymentGroupSelectedMetrics INSTANCE = new PaymentGroupSelectedMetrics();
    public static final String EVENT_NAME;

    public final SpanReport createFailureMetric(final String errorMessage, final Throwable errorCause) {
        return new SpanReport(EVENT_NAME, null, ErrorAttributes.INSTANCE.buildErrorAttributes(errorMessage, errorCause), 2, null);
    }

    public final SpanReport createSelectedMetric(final boolean fromUser, final PaymentMethodGroupType group, final String paymentIdentifier) {
        Intrinsics.checkNotNullParameter(group, "group");
        // Every value is turned into a string. fromUser becomes "true" or "false", the group
        // becomes its enum constant name, and a null paymentIdentifier becomes "null". The mask 4
        // leaves the error attributes to their default.
        return new SpanReport(EVENT_NAME, MapsKt.mapOf(TuplesKt.to("fromUser", String.valueOf(fromUser)), TuplesKt.to("group", group.name()), TuplesKt.to("paymentIdentifier", String.valueOf(paymentIdentifier))), null, 4, null);
    }

    static {
        EVENT_NAME = SpanId.registerSpanId("checkout_payment_group_selected");
    }
}
