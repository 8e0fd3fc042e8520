/*
 * Builds the span reports for the checkout-summary-rendered event, whose name is registered once
 * when the class loads. The start report records the payment mode, three feature-flag states and
 * the navigation path that led to the summary. Its event name also serves as the parent name for
 * the basket-idle span.
 */
package com.renmero.mobile.android.feature.checkout.performancemonitoring;

import com.renmero.mobile.android.lib.checkout.navigation.CheckoutSummaryParams;
import com.renmero.mobile.android.lib.performancemonitoring.ErrorAttributes;
import com.renmero.mobile.android.lib.performancemonitoring.SpanId;
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SummaryRenderedMetrics {
    public static final SummaryRenderedMetrics INSTANCE = new SummaryRenderedMetrics();
    public static final String EVENT_NAME;

    public final SpanReport createFailureMetric(final String errorMessage, final Throwable errorCause) {
        return new SpanReport(EVENT_NAME, null, ErrorAttributes.INSTANCE.buildErrorAttributes(errorMessage, errorCause), 2, null);
    }

    public final SpanReport createRenderedMetric(final PaymentMode payType, final boolean showExtendedTnC, final boolean isBillingManagementEnabled, final boolean isOrderItemsEnabled, final CheckoutSummaryParams.PreviousNavigationStep navigationPath) {
        Intrinsics.checkNotNullParameter(payType, "payType");
        String path;
        // An enum name is never null, so this falls back to "CHECKOUT_WALK" only when
        // navigationPath itself is null. Otherwise the path is the constant name of the previous
        // navigation step.
        if (navigationPath == null || (path = navigationPath.name()) == null) {
            path = "CHECKOUT_WALK";
        }
        // Each boolean is stored as "true" or "false" under keys that differ from the parameter
        // names. For example, isBillingManagementEnabled goes under useBillingAddress. The mask 4
        // defaults only the error attributes.
        return new SpanReport(EVENT_NAME, MapsKt.mapOf(TuplesKt.to("paymentType", payType.name()), TuplesKt.to("useExtendedTnC", String.valueOf(showExtendedTnC)), TuplesKt.to("useBillingAddress", String.valueOf(isBillingManagementEnabled)), TuplesKt.to("useOrderItems", String.valueOf(isOrderItemsEnabled)), TuplesKt.to("path", path)), null, 4, null);
    }

    /**
     * BasketIdleMetrics.getParentEventName returns this value, which links the basket-idle span to
     * this event.
     */
    public final String getEventName() {
        return SummaryRenderedMetrics.EVENT_NAME;
    }

    static {
        EVENT_NAME = SpanId.registerSpanId("checkout_summary_rendered");
    }
}
