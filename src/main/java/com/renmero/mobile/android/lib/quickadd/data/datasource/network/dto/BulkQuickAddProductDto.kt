/*
 * Serializable per-product payload pairing a product id with two quantities and an optional
 * unsuccessful-change record.
 */
package com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class BulkQuickAddProductDto(
    val productId: String,
    val productQuantity: Int,
    val productUpdateQuantity: Int,
    val unsuccessfulChange: BulkQuickAddUnsuccessfulChangeDto?,
)
