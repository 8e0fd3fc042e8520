/*
 * Builds the span reports for checkout voucher redemption. Every report shares one registered span
 * name, so start and finish calls refer to the same span.
 */
package com.renmero.mobile.android.feature.voucher.performancemonitoring;

import com.renmero.mobile.android.lib.performancemonitoring.ErrorAttributes;
import com.renmero.mobile.android.lib.performancemonitoring.SpanId;
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport;

public final class VoucherPerformanceEvents {
    public static final VoucherPerformanceEvents INSTANCE = new VoucherPerformanceEvents();
    /**
     * Registered once when the class loads; both reports reuse this value.
     */
    public static final String REDEEM_EVENT_NAME = SpanId.registerSpanId("checkout_voucher_redeem");

    public final SpanReport redeemErrorEvent(String message, Throwable throwable) {
        // Adds error attributes built from the message and throwable.
        return new SpanReport(REDEEM_EVENT_NAME, null, ErrorAttributes.INSTANCE.buildErrorAttributes(message, throwable), 2, null);
    }

    public final SpanReport redeemEvent() {
        return new SpanReport(REDEEM_EVENT_NAME, null, null, 6, null);
    }
}
