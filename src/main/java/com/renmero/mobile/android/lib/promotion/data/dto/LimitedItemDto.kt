/*
 * Serializable entry for one limited product, with its missing amount and a reason string.
 */
package com.renmero.mobile.android.lib.promotion.data.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.ProductDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name replaces the default class path in the descriptor and any polymorphic
 * type tag.
 */
@Serializable
@SerialName("com.renmero.mobile.android.lib.promotion.data.dto.AddPromotionResultDto.LimitedItemDto")
internal data class LimitedItemDto(
    val product: ProductDto,
    val missingAmount: Int,
    val unavailableReason: String
)
