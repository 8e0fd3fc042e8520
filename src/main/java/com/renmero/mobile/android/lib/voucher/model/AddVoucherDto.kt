/*
 * Serializable payload of a voucher code, a nullable consent flag and a nullable list of payment
 * check IDs.
 */
package com.renmero.mobile.android.lib.voucher.model

import kotlinx.serialization.Serializable

@Serializable
data class AddVoucherDto(val voucherCode: String, val consentProvided: Boolean?, val paymentCheckIds: List<String>?)
