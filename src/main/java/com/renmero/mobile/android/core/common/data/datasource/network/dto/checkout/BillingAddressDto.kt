/*
 * Serializable billing address in which the id, customer details and address details may each be
 * null.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto.checkout

import kotlinx.serialization.Serializable

@Serializable
data class BillingAddressDto(
    val billingAddressId: String?,
    val customerDetails: CustomerDetailsDto?,
    val addressDetails: AddressDetailsDto?,
)
