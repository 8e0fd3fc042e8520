/*
 * Holds the below-minimum message and the percentage reached toward a minimum spend.
 */
package com.renmero.mobile.android.feature.checkout.model.loyalty

data class RedeemLoyaltyProgress(
    val belowMinMessage: String,
    val percentageTowardMin: Int,
) {
    val hasProgress: Boolean = percentageTowardMin > 0
}
