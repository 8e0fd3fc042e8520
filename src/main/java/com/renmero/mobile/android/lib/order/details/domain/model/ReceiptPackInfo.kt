/*
 * Holds optional weight and typical weight as plain strings, not parsed quantities.
 */
package com.renmero.mobile.android.lib.order.details.domain.model

data class ReceiptPackInfo(
    val weight: String?,
    val typicalWeight: String?,
)
