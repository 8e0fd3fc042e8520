/*
 * Declares the one-off results of the carrier slot-booking flow that the screen acts on, with each
 * subclass carrying just the data its next step needs.
 */
package com.renmero.mobile.android.feature.carriers.ui

import android.net.Uri
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.ui.model.BookSlotDestination
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData

/**
 * Being sealed, its subclasses must stay in this package and module. The slot page
 * (BookSlotFragment) handles each: where the booking flow goes next.
 */
sealed class CarrierBookSlotEvent {

    data object NavigateToDeliveryPass : CarrierBookSlotEvent()

    /**
     * Both flags default to false, so NavigateBackToBasket() is a plain return with no error and
     * no address change.
     */
    data class NavigateBackToBasket(val unknownError: Boolean = false, val newAddress: Boolean = false) : CarrierBookSlotEvent()

    data class NavigateToMethodSelector(
        val shippingGroup: ShippingGroupData?,
        val isCheckingOut: Boolean,
        val isEditOrder: Boolean,
    ) : CarrierBookSlotEvent()

    /**
     * Carries an optional fallbackUrl beside the uri, while LaunchUrl carries the uri alone.
     */
    data class LaunchUri(val uri: Uri, val fallbackUrl: Uri?) : CarrierBookSlotEvent()

    data class LaunchUrl(val uri: Uri) : CarrierBookSlotEvent()

    data class OpenSlotConfirmationScreen(
        val bookSlotResponse: BookSlotResponse,
        val selectedAddress: DeliveryAddress,
    ) : CarrierBookSlotEvent()

    /**
     * Both booking events carry the BookSlotResponse. This one adds a BookSlotDestination and a
     * nullable minimum-not-met value, while OpenSlotConfirmationScreen pairs the response with the
     * selected address.
     */
    data class FinishWithBookedSlot(
        val bookSlotResponse: BookSlotResponse,
        val destination: BookSlotDestination,
        val checkoutGroupTypeMinimumNotMet: String?,
    ) : CarrierBookSlotEvent()
}
