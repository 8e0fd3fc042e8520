/*
 * Serializable payload of a voucher code and a nullable consent flag, with no payment check IDs.
 */
package com.renmero.mobile.android.lib.voucher.model

import kotlinx.serialization.Serializable

@Serializable
data class AddVoucherV3Dto(val voucherCode: String, val consentProvided: Boolean?)
