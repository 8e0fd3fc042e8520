package com.renmero.mobile.android.feature.checkout.performancemonitoring;

/**
 * How the payment was taken, as PaymentPerformanceTypeMapper tells it from the selector flags.
 */
public enum PaymentMode {
    NATIVE_INTERNAL,
    SELECTOR_EXTERNAL,
    SELECTOR_INTERNAL,
    EXTERNAL,
    INTERNAL
}
