/*
 * Serializable card holder details; every field, including the nested address, may be null.
 */
package com.renmero.mobile.android.core.common.data.payment

import kotlinx.serialization.Serializable

@Serializable
data class CardHolderContextDto(
    val email: String?,
    val fullName: String?,
    val firstName: String?,
    val lastName: String?,
    val phoneNumber: String?,
    val address: AddressDto?,
) {
    /**
     * Address serialized as a nested object within the holder, with every part nullable.
     */
    @Serializable
    data class AddressDto(
        val countryCode: String?,
        val postalCode: String?,
        val cityCode: String?,
        val addressLine1: String?,
        val addressName: String?,
    )
}
