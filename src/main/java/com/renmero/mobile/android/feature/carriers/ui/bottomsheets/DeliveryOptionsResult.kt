/*
 * Outcome of loading delivery options: either the loaded DeliveryOptions or a Failure singleton
 * that carries no detail.
 */
package com.renmero.mobile.android.feature.carriers.ui.bottomsheets

import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions

internal sealed class DeliveryOptionsResult {
    data class Success(val deliveryOptions: DeliveryOptions) : DeliveryOptionsResult()

    data object Failure : DeliveryOptionsResult()
}
