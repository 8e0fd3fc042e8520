/*
 * Holds a checkout's delivery slot, method and a nested address.
 */
package com.renmero.mobile.android.lib.checkout.data

import kotlinx.serialization.Serializable

@Serializable
data class StartCheckoutResultDeliveryDto(
    val slotId: String,
    val address: AddressDto,
    val deliveryMethod: String,
) {

    /**
     * Only addressId is required; absent optional fields decode as null.
     */
    @Serializable
    data class AddressDto(
        val addressId: String,
        val details: String? = null,
        val additionalInfo: String? = null,
        val addressNickname: String? = null,
    )
}
