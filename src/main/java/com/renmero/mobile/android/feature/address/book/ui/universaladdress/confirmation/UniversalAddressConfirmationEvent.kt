package com.renmero.mobile.android.feature.address.book.ui.universaladdress.confirmation

import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress

/**
 * What the confirmation view model hands the activity once: the confirmed address to return to
 * the caller.
 */
sealed interface UniversalAddressConfirmationEvent {
    data class ReturnAddress(val deliveryAddress: DeliveryAddress) : UniversalAddressConfirmationEvent
}
