package com.renmero.mobile.android.feature.instantshop.data.datasource.network.dto

import com.renmero.mobile.core.basket.data.datasource.network.dto.LightCartDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.PricingNotificationDto
import kotlinx.serialization.Serializable

/**
 * Decoding fails without cart or addedProducts; pricingNotifications accepts null, which callers
 * must handle.
 */
@Serializable
internal data class AddInstantShopResponseDto(
    val cart: LightCartDto,
    val addedProducts: List<AddedInstantProductDto>,
    val pricingNotifications: List<PricingNotificationDto>?,
)
