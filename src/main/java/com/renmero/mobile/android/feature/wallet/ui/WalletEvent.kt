/*
 * Closed set of wallet events, each a singleton object carrying no data.
 */
package com.renmero.mobile.android.feature.wallet.ui

sealed class WalletEvent {

    object ShowAddPaymentMethod : WalletEvent()
    object ShowRemoveErrorMessage : WalletEvent()
    object ShowRemoveSuccessMessage : WalletEvent()
}
