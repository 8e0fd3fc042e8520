/*
 * Reduces four payment flags to one PaymentMode. Either using flag counts as a selector, and the
 * checks run in a fixed priority order.
 */
package com.renmero.mobile.android.feature.checkout.performancemonitoring.mapper;

import com.renmero.mobile.android.feature.checkout.performancemonitoring.PaymentMode;
import javax.inject.Inject;

public final class PaymentPerformanceTypeMapper {

    @Inject
    public PaymentPerformanceTypeMapper() {
    }

    public final PaymentMode mapPerformanceType(boolean isExternal, boolean isNative, boolean using, boolean using2) {
        int isUsing = (using || using2) ? 1 : 0;
        // Priority order is selector plus external, then native, then selector, then external,
        // else INTERNAL. For example, external and native with no selector gives NATIVE_INTERNAL.
        return (isUsing != 0 && isExternal) ? PaymentMode.SELECTOR_EXTERNAL : isNative ? PaymentMode.NATIVE_INTERNAL : isUsing != 0 ? PaymentMode.SELECTOR_INTERNAL : isExternal ? PaymentMode.EXTERNAL : PaymentMode.INTERNAL;
    }
}
