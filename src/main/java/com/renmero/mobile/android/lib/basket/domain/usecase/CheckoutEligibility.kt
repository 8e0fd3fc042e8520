/*
 * Three outcomes of a checkout eligibility check: eligible, not eligible with a checkout group
 * type, or failed with its throwable.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase

public sealed class CheckoutEligibility {
    public object Eligible : CheckoutEligibility()

    public data class NotEligible(val checkoutGroupType: String) : CheckoutEligibility()

    public data class Error(val throwable: Throwable) : CheckoutEligibility()
}
