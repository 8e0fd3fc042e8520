/*
 * Serializable funding instrument for multi-payment data; the two Boolean flags have no defaults,
 * so decoding fails when either is missing.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class MultiPaymentFundingInstrumentDto(
    val fundingInstrumentId: String?,
    val updatable: Boolean,
    val nonSaved: Boolean,
    val cardType: String?,
    val lastFourDigits: String?,
    val expiryMonth: String?,
    val expiryYear: String?,
    val emailAddress: String?,
)
