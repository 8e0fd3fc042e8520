/*
 * Defines the closed set of one-off actions that the carrier slot-booking screen can ask for, such
 * as opening a link, moving to another screen or finishing with a booked slot. Because the class
 * is sealed, a `when` over it can cover every case without an else branch.
 */
package com.renmero.mobile.android.feature.carriers.ui

import android.net.Uri
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.ui.model.BookSlotDestination
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData

internal sealed class CarrierBookSlotEffect {

    /**
     * Holds an already-parsed Uri together with a separate map of extra parameters, unlike
     * LaunchUrl, which keeps only a raw string.
     */
    data class LaunchUri(val uri: Uri, val extraParameters: Map<String, String>) : CarrierBookSlotEffect()

    data class LaunchUrl(val uri: String) : CarrierBookSlotEffect()

    data object NavigateToDeliveryPass : CarrierBookSlotEffect()

    data class NavigateToMethodSelector(
        val shippingGroup: ShippingGroupData?,
        val isCheckingOut: Boolean,
        val isEditOrder: Boolean
    ) : CarrierBookSlotEffect()

    data class FinishWithBookedSlot(
        val bookSlotResponse: BookSlotResponse,
        val destination: BookSlotDestination,
        val checkoutGroupTypeMinimumNotMet: String?
    ) : CarrierBookSlotEffect()

    /**
     * Both flags default to false, so NavigateBackToBasket() with no arguments is a plain return;
     * as a data class, two instances with the same flags compare equal.
     */
    data class NavigateBackToBasket(
        val unknownError: Boolean = false,
        val newAddress: Boolean = false
    ) : CarrierBookSlotEffect()

    data class OpenSlotConfirmationScreen(
        val selectedAddress: DeliveryAddress,
        val bookSlotResponse: BookSlotResponse
    ) : CarrierBookSlotEffect()
}
