/*
 * Closed set of wallet screen states, so a when over them needs no else branch.
 */
package com.renmero.mobile.android.feature.wallet.ui

sealed class WalletViewState {

    object Empty : WalletViewState()
    /**
     * List elements are star-typed, so each item needs a cast before use.
     */
    data class ShowPaymentMethods(val paymentMethods: List<*>) : WalletViewState()
    data class ShowError(val error: Throwable) : WalletViewState()
    object Loading : WalletViewState()
}
