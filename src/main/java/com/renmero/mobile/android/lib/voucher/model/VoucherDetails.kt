/*
 * Holds a voucher's id and description, without serialization; removingFromSummaryData is false
 * unless a caller passes it.
 */
package com.renmero.mobile.android.lib.voucher.model

data class VoucherDetails(
    val id: String,
    val description: String,
    val removingFromSummaryData: Boolean = false
)
