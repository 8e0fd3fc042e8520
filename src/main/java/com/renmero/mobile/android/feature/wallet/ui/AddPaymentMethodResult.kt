package com.renmero.mobile.android.feature.wallet.ui

/**
 * What the add-payment-method screen hands back to the wallet: WalletViewModel reloads the wallet
 * on Success or Added and does nothing more on Cancelled.
 */
sealed class AddPaymentMethodResult {
    object Success : AddPaymentMethodResult()
    object Added : AddPaymentMethodResult()
    object Cancelled : AddPaymentMethodResult()
}
