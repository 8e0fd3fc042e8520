/*
 * Callback that passes each basket WaonPoints value to the activity to display.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import com.renmero.mobile.core.basket.domain.model.Basket

internal class WaonPointsHandler(private val activity: CheckoutSummaryActivity) : (Basket.WaonPoints) -> Unit {

    override fun invoke(waonPoints: Basket.WaonPoints) {
        activity.showWaonPoints(waonPoints)
    }
}
