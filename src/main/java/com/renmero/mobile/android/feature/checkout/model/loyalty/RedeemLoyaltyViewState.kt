/*
 * Holds the loyalty-redemption display state, with canRedeem derived from two of its fields.
 */
package com.renmero.mobile.android.feature.checkout.model.loyalty

data class RedeemLoyaltyViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val loyaltyBalance: String = "",
    val orderDiscount: String = "",
    val alertMessage: String? = null,
    val isRedeemable: Boolean = false,
    val progress: RedeemLoyaltyProgress? = null
) {
    /**
     * True only when isRedeemable is set and progress is null; for example, a non-null progress
     * gives false.
     */
    val canRedeem = isRedeemable && progress == null
}
