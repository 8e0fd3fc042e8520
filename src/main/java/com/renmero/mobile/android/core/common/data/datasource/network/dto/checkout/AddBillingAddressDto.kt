/*
 * Serializable pairing of customer details and address details, where neither field may be null.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto.checkout

import kotlinx.serialization.Serializable

@Serializable
data class AddBillingAddressDto(
    val customerDetails: CustomerDetailsDto,
    val addressDetails: AddressDetailsDto,
)
