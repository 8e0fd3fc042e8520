package com.renmero.mobile.android.lib.address.domain.analytics

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod

/**
 * Reports what the customer does on the delivery selector pages (delivery method, address and
 * slot choice). The members are the ones the pages call.
 */
interface DeliverySelectorPageViewReporter {
    fun reportPageView(
        isSearchEnabled: Boolean,
        isLocationEnabled: Boolean = false,
        locationErrorMessage: String? = null,
    )

    fun reportDeliveryMethod(deliveryMethod: DeliveryMethod)

    fun reportAddressSelected(deliveryMethod: DeliveryMethod, addressId: String)

    fun trackAddressSelection(deliveryMethod: DeliveryMethod, addressId: String)

    fun reportAddAddressClicked(deliveryMethod: DeliveryMethod)

    fun reportSlotsGridChange()

    fun reportConfirm()

    fun reportClose()
}
