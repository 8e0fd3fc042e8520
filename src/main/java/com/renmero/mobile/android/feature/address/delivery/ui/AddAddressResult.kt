package com.renmero.mobile.android.feature.address.delivery.ui

import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress

/**
 * One-shot result of the add address screen: AlreadyApplied carries the saved address, which the
 * screen hands back to its caller.
 */
sealed interface AddAddressResult {
    data class AlreadyApplied(val address: DeliveryAddress) : AddAddressResult
}
