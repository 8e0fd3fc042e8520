package com.renmero.mobile.android.feature.wallet.ui

/**
 * One-off events for the remove screen, carrying no data.
 */
sealed class RemovePaymentMethodEvent {
    data object ShowAddPaymentMethod : RemovePaymentMethodEvent()
}
