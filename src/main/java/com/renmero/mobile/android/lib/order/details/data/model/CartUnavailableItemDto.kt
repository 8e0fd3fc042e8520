/*
 * Serializable record of a cart product that cannot be fully supplied, with its missing amount; a
 * payload without a reason decodes as UNKNOWN.
 */
package com.renmero.mobile.android.lib.order.details.data.model

import com.renmero.mobile.android.core.common.data.datasource.network.dto.ProductDto
import kotlinx.serialization.Serializable

@Serializable
public data class CartUnavailableItemDto(
    val product: ProductDto,
    val missingAmount: Int,
    val unavailableReason: UnavailableReason = UnavailableReason.UNKNOWN,
)
