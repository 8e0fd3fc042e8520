/*
 * Serializable request body naming a product and the quantity to add.
 */
package com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.AnalyticsMetadataDto
import kotlinx.serialization.Serializable

/**
 * Both optional fields default to null, so callers may leave them out.
 */
@Serializable
internal data class QuickCartRequest(
    val productId: String,
    val productQuantity: Int,
    val orderId: String? = null,
    val meta: AnalyticsMetadataDto? = null
)
