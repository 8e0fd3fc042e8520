/*
 * Callback that hands each buffer reservation message from the basket to the activity to display.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import com.renmero.mobile.core.basket.domain.model.Basket

internal class ReservationMessageHandler(private val activity: CheckoutSummaryActivity) : (Basket.BufferReservationMessage) -> Unit {

    override fun invoke(state: Basket.BufferReservationMessage) {
        activity.showReservationMessage(state)
    }
}
