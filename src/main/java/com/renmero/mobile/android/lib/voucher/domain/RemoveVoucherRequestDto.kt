/*
 * Serializable holder of a nullable list of payment check ids.
 */
package com.renmero.mobile.android.lib.voucher.domain

import kotlinx.serialization.Serializable

@Serializable
data class RemoveVoucherRequestDto(val paymentCheckIds: List<String>?)
