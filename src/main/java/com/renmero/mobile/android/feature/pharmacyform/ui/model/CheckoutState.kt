/*
 * Closed hierarchy of checkout outcomes, one success case and two basket errors, so a when over
 * them can cover every case without an else branch.
 */
package com.renmero.mobile.android.feature.pharmacyform.ui.model

sealed class CheckoutState {

    sealed class CheckoutResult : CheckoutState() {

        data class Success(
            val fallbackMessage: String? = null,
        ) : CheckoutResult()

        sealed class BasketError : CheckoutResult() {

            data class BasketBelowMinimum(val checkoutGroupType: String) : BasketError()

            data object InitializationError : BasketError()
        }
    }
}
