package com.renmero.mobile.android.feature.wallet.ui

/**
 * One-off events for the remove screen, carrying no data: how the remove sheet ended (Close when
 * cancelled or dismissed, Success or Failure after a removal request).
 */
sealed class RemovePaymentMethodEvent {
    data object ShowAddPaymentMethod : RemovePaymentMethodEvent()
    data object Close : RemovePaymentMethodEvent()
    data object Success : RemovePaymentMethodEvent()
    data object Failure : RemovePaymentMethodEvent()
}
