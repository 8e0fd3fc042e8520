package com.renmero.mobile.android.lib.rokt

/**
 * The checkout moments at which a Rokt placement is requested.
 */
sealed class RoktEvent {
    data class OrderConfirmation(val orderId: String) : RoktEvent()

    object OrderSummary : RoktEvent()
}
