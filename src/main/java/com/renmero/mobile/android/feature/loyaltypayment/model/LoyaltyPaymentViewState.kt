/*
 * Holds the loyalty payment screen state as preformatted strings that stay empty until set;
 * errorMessage stays null when there is no error.
 */
package com.renmero.mobile.android.feature.loyaltypayment.model

internal data class LoyaltyPaymentViewState(
    val isLoading: Boolean = false,
    val balance: String = "",
    val orderAmount: String = "",
    val orderDiscount: String = "",
    val minMonetaryPayment: String = "",
    val pointsToUse: String = "",
    val errorMessage: String? = null,
)
