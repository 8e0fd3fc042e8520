package com.renmero.mobile.android.feature.wallet.ui

/**
 * What RemovePaymentMethodViewModel sends the remove sheet once a removal request ends: the sheet
 * hides and hands event on to its caller.
 */
sealed class RemovePaymentMethodResult {
    data class Dismissed(val event: RemovePaymentMethodEvent) : RemovePaymentMethodResult()
}
