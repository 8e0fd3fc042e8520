package com.renmero.mobile.android.feature.addresslist.delivery

import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation

/**
 * Actions of the delivery address list and its selection sheet. Every member has an empty default
 * body, so a listener overrides only what it handles.
 */
interface DeliveryAddressListCallback {
    /**
     * The sheet's confirm button passes the location alone: a pick by the user, not the initial
     * fallback, and not known to match the default delivery address.
     */
    fun onDeliveryLocationSelected(
        location: DeliveryLocation,
        isAddressMatchedWithDefaultDDID: Boolean = false,
        initialCall: Boolean = false,
    ) {}

    fun onAddAddressClick() {}

    fun onManageAddressesClick() {}

    fun onCloseClick() {}

    fun onRetryClick() {}

    fun onDismissed() {}

    fun onSecondaryActionClicked() {}
}
